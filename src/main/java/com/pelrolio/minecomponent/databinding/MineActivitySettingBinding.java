/*
 * Gives typed access to the twelve views of the mine_activity_setting layout, whose root must be a
 * FrameLayout. inflate turns the layout into a view tree and passes it to bind. bind looks each
 * view up by id in a fixed order, then either returns a fully filled instance or throws, naming
 * the first id it could not find. Fields are final and set once in the private constructor, so an
 * instance only holds references to views that already exist.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain View, so whatever widget carries line_recommend is accepted without a type check.
   */
  @NonNull
  public final View lineRecommend;

  @NonNull
  public final RelativeLayout mineAbout;

  @NonNull
  public final RelativeLayout mineClear;

  @NonNull
  public final TextView mineExit;

  @NonNull
  public final RelativeLayout mineProblem;

  @NonNull
  public final RelativeLayout mineRlAgreementPolicy;

  @NonNull
  public final RelativeLayout mineRlRecommend;

  @NonNull
  public final RelativeLayout mineRlUserAgreement;

  @NonNull
  public final RelativeLayout mineUpdate;

  @NonNull
  public final ImageView mineUpdateImg;

  /**
   * An android.widget.Switch, so the view at sc_recommend must be that class or a subclass; any
   * other type fails the assignment cast in bind.
   */
  @NonNull
  public final Switch scRecommend;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MineActivitySettingBinding(@NonNull FrameLayout rootView, @NonNull View lineRecommend,
      @NonNull RelativeLayout mineAbout, @NonNull RelativeLayout mineClear,
      @NonNull TextView mineExit, @NonNull RelativeLayout mineProblem,
      @NonNull RelativeLayout mineRlAgreementPolicy, @NonNull RelativeLayout mineRlRecommend,
      @NonNull RelativeLayout mineRlUserAgreement, @NonNull RelativeLayout mineUpdate,
      @NonNull ImageView mineUpdateImg, @NonNull Switch scRecommend,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.lineRecommend = lineRecommend;
    this.mineAbout = mineAbout;
    this.mineClear = mineClear;
    this.mineExit = mineExit;
    this.mineProblem = mineProblem;
    this.mineRlAgreementPolicy = mineRlAgreementPolicy;
    this.mineRlRecommend = mineRlRecommend;
    this.mineRlUserAgreement = mineRlUserAgreement;
    this.mineUpdate = mineUpdate;
    this.mineUpdateImg = mineUpdateImg;
    this.scRecommend = scRecommend;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root has no container
   * layout params.
   */
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach stays false so the returned view is the FrameLayout root itself; passing attachToParent
   * true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is cast to FrameLayout until the constructor call. A root of another type therefore
   * passes every lookup and only then fails with ClassCastException.
   */
  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error then names.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view. With mine_exit and
      // version_name both missing, the break happens at mine_exit, and that is the only name in
      // the error.
      id = R.id.line_recommend;
      View lineRecommend = rootView.findViewById(id);
      if (lineRecommend == null) {
        break missingId;
      }

      id = R.id.mine_about;
      RelativeLayout mineAbout = rootView.findViewById(id);
      if (mineAbout == null) {
        break missingId;
      }

      id = R.id.mine_clear;
      RelativeLayout mineClear = rootView.findViewById(id);
      if (mineClear == null) {
        break missingId;
      }

      id = R.id.mine_exit;
      // Read as a TextView, so any TextView subclass, such as a Button, also passes the cast.
      TextView mineExit = rootView.findViewById(id);
      if (mineExit == null) {
        break missingId;
      }

      id = R.id.mine_problem;
      RelativeLayout mineProblem = rootView.findViewById(id);
      if (mineProblem == null) {
        break missingId;
      }

      id = R.id.mine_rl_agreement_policy;
      RelativeLayout mineRlAgreementPolicy = rootView.findViewById(id);
      if (mineRlAgreementPolicy == null) {
        break missingId;
      }

      id = R.id.mine_rl_recommend;
      RelativeLayout mineRlRecommend = rootView.findViewById(id);
      if (mineRlRecommend == null) {
        break missingId;
      }

      id = R.id.mine_rl_user_agreement;
      RelativeLayout mineRlUserAgreement = rootView.findViewById(id);
      if (mineRlUserAgreement == null) {
        break missingId;
      }

      id = R.id.mine_update;
      RelativeLayout mineUpdate = rootView.findViewById(id);
      if (mineUpdate == null) {
        break missingId;
      }

      id = R.id.mine_update_img;
      // Each lookup's result is cast to its declared type on assignment, so a view with this id
      // but of another class throws ClassCastException rather than breaking out.
      ImageView mineUpdateImg = rootView.findViewById(id);
      if (mineUpdateImg == null) {
        break missingId;
      }

      id = R.id.sc_recommend;
      Switch scRecommend = rootView.findViewById(id);
      if (scRecommend == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new MineActivitySettingBinding((FrameLayout) rootView, lineRecommend, mineAbout,
          mineClear, mineExit, mineProblem, mineRlAgreementPolicy, mineRlRecommend,
          mineRlUserAgreement, mineUpdate, mineUpdateImg, scRecommend, versionName);
    }
    // Only reached by a break, so id names the first missing view; getResourceName gives its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
