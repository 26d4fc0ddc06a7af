/*
 * Gives typed access to the views of the mine_activity_set layout. inflate builds the view tree
 * from that layout and passes it to bind. bind finds each required view by id and hands them all
 * to the private constructor, so a caller only receives an instance whose fields are all set. The
 * root must be a LinearLayout, and that one object is both what getRoot returns and the
 * linearLayout field.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

/**
 * Holds fifteen public view references plus the root, all final and assigned once, so an instance
 * never points at different views after construction.
 */
public final class MineActivitySetBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts the passed view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the one cast root to both.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button mineBt;

  @NonNull
  public final ImageView mineIv1;

  @NonNull
  public final ImageView mineIv2;

  @NonNull
  public final ImageView mineIv3;

  @NonNull
  public final ImageView mineIv4;

  @NonNull
  public final ImageView mineIv5;

  @NonNull
  public final ImageView mineIv6;

  @NonNull
  public final RelativeLayout mineRlClear;

  @NonNull
  public final RelativeLayout mineRlHd;

  @NonNull
  public final RelativeLayout mineRlInfo;

  @NonNull
  public final RelativeLayout mineRlPd;

  @NonNull
  public final RelativeLayout mineRlQuestion;

  @NonNull
  public final RelativeLayout mineRlUpdate;

  @NonNull
  public final View secondLine;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view before
   * calling this.
   */
  private MineActivitySetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull Button mineBt, @NonNull ImageView mineIv1,
      @NonNull ImageView mineIv2, @NonNull ImageView mineIv3, @NonNull ImageView mineIv4,
      @NonNull ImageView mineIv5, @NonNull ImageView mineIv6, @NonNull RelativeLayout mineRlClear,
      @NonNull RelativeLayout mineRlHd, @NonNull RelativeLayout mineRlInfo,
      @NonNull RelativeLayout mineRlPd, @NonNull RelativeLayout mineRlQuestion,
      @NonNull RelativeLayout mineRlUpdate, @NonNull View secondLine) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mineBt = mineBt;
    this.mineIv1 = mineIv1;
    this.mineIv2 = mineIv2;
    this.mineIv3 = mineIv3;
    this.mineIv4 = mineIv4;
    this.mineIv5 = mineIv5;
    this.mineIv6 = mineIv6;
    this.mineRlClear = mineRlClear;
    this.mineRlHd = mineRlHd;
    this.mineRlInfo = mineRlInfo;
    this.mineRlPd = mineRlPd;
    this.mineRlQuestion = mineRlQuestion;
    this.mineRlUpdate = mineRlUpdate;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static MineActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false keeps the returned view equal to the layout's own root, and
   * parent is used only for its layout params. With attachToParent true, parent must be non-null
   * or addView throws NullPointerException.
   */
  @NonNull
  public static MineActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; each findViewById call searches the root
   * and all its descendants.
   */
  @NonNull
  public static MineActivitySetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error then names.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first absent view. If both mine_iv_3 and
      // mine_rl_hd were missing, id would still hold R.id.mine_iv_3 when the block exits, and only
      // that one is reported.
      id = R.id.mine_bt;
      // The result is cast to Button by the assignment's type, so a view with this id but of
      // another class throws ClassCastException here.
      Button mineBt = rootView.findViewById(id);
      if (mineBt == null) {
        break missingId;
      }

      id = R.id.mine_iv_1;
      ImageView mineIv1 = rootView.findViewById(id);
      if (mineIv1 == null) {
        break missingId;
      }

      id = R.id.mine_iv_2;
      ImageView mineIv2 = rootView.findViewById(id);
      if (mineIv2 == null) {
        break missingId;
      }

      id = R.id.mine_iv_3;
      ImageView mineIv3 = rootView.findViewById(id);
      if (mineIv3 == null) {
        break missingId;
      }

      id = R.id.mine_iv_4;
      ImageView mineIv4 = rootView.findViewById(id);
      if (mineIv4 == null) {
        break missingId;
      }

      id = R.id.mine_iv_5;
      ImageView mineIv5 = rootView.findViewById(id);
      if (mineIv5 == null) {
        break missingId;
      }

      id = R.id.mine_iv_6;
      ImageView mineIv6 = rootView.findViewById(id);
      if (mineIv6 == null) {
        break missingId;
      }

      id = R.id.mine_rl_clear;
      RelativeLayout mineRlClear = rootView.findViewById(id);
      if (mineRlClear == null) {
        break missingId;
      }

      id = R.id.mine_rl_hd;
      RelativeLayout mineRlHd = rootView.findViewById(id);
      if (mineRlHd == null) {
        break missingId;
      }

      id = R.id.mine_rl_info;
      RelativeLayout mineRlInfo = rootView.findViewById(id);
      if (mineRlInfo == null) {
        break missingId;
      }

      id = R.id.mine_rl_pd;
      RelativeLayout mineRlPd = rootView.findViewById(id);
      if (mineRlPd == null) {
        break missingId;
      }

      id = R.id.mine_rl_question;
      RelativeLayout mineRlQuestion = rootView.findViewById(id);
      if (mineRlQuestion == null) {
        break missingId;
      }

      id = R.id.mine_rl_update;
      RelativeLayout mineRlUpdate = rootView.findViewById(id);
      if (mineRlUpdate == null) {
        break missingId;
      }

      // Declared as a plain View, so any widget class carrying this id is accepted.
      id = R.id.second_line;
      View secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new MineActivitySetBinding((LinearLayout) rootView, linearLayout, mineBt, mineIv1,
          mineIv2, mineIv3, mineIv4, mineIv5, mineIv6, mineRlClear, mineRlHd, mineRlInfo, mineRlPd,
          mineRlQuestion, mineRlUpdate, secondLine);
    }
    // Only reached through a break, so id is always the first view not found; getResourceName
    // turns the int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
