/*
 * Binds the mine_activity_suggest layout and exposes its eight child views as final fields on one
 * object. A caller either inflates the layout through one of the two inflate overloads or hands an
 * already inflated tree to bind. Both routes end in bind, which looks the children up in a fixed
 * order and constructs the binding only when all of them are present. getRoot then returns the
 * same view that bind received.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivitySuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mineBt;

  @NonNull
  public final EditText mineEtContent;

  @NonNull
  public final EditText mineEtName;

  @NonNull
  public final EditText mineEtNum;

  @NonNull
  public final AppCompatImageView mineImgRight;

  @NonNull
  public final ConstraintLayout mineLlSuggest;

  @NonNull
  public final TextView mineTvLaw;

  @NonNull
  public final ScrollView scrollView;

  private MineActivitySuggestBinding(@NonNull LinearLayout rootView, @NonNull Button mineBt,
      @NonNull EditText mineEtContent, @NonNull EditText mineEtName, @NonNull EditText mineEtNum,
      @NonNull AppCompatImageView mineImgRight, @NonNull ConstraintLayout mineLlSuggest,
      @NonNull TextView mineTvLaw, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.mineBt = mineBt;
    this.mineEtContent = mineEtContent;
    this.mineEtName = mineEtName;
    this.mineEtNum = mineEtNum;
    this.mineImgRight = mineImgRight;
    this.mineLlSuggest = mineLlSuggest;
    this.mineTvLaw = mineTvLaw;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout parameters from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the binding controls attachment; a null parent is
    // fine here, but not together with attachToParent true, since addView would then be called on
    // null.
    View root = inflater.inflate(R.layout.mine_activity_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySuggestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mine_bt;
      Button mineBt = rootView.findViewById(id);
      if (mineBt == null) {
        break missingId;
      }

      id = R.id.mine_et_content;
      EditText mineEtContent = rootView.findViewById(id);
      if (mineEtContent == null) {
        break missingId;
      }

      id = R.id.mine_et_name;
      EditText mineEtName = rootView.findViewById(id);
      if (mineEtName == null) {
        break missingId;
      }

      id = R.id.mine_et_num;
      EditText mineEtNum = rootView.findViewById(id);
      if (mineEtNum == null) {
        break missingId;
      }

      id = R.id.mine_img_right;
      AppCompatImageView mineImgRight = rootView.findViewById(id);
      if (mineImgRight == null) {
        break missingId;
      }

      id = R.id.mine_ll_suggest;
      ConstraintLayout mineLlSuggest = rootView.findViewById(id);
      if (mineLlSuggest == null) {
        break missingId;
      }

      id = R.id.mine_tv_law;
      TextView mineTvLaw = rootView.findViewById(id);
      if (mineTvLaw == null) {
        break missingId;
      }

      // Lookup order decides which id the exception names: if both mine_et_name and this
      // ScrollView were absent, the error would report mine_et_name because that check runs first.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets the constructor's NonNull
      // parameters hold; the cast throws ClassCastException if the layout's outermost view is not
      // a LinearLayout.
      return new MineActivitySuggestBinding((LinearLayout) rootView, mineBt, mineEtContent,
          mineEtName, mineEtNum, mineImgRight, mineLlSuggest, mineTvLaw, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
