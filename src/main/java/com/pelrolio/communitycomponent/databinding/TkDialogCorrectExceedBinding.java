/*
 * Binds the tk_dialog_correct_exceed layout: a RelativeLayout root holding the TextViews tv_buy,
 * tv_content and tv_cut_zz. bind casts the root once for rlRoot, then finds each text view in
 * turn. rlRoot and getRoot return the same view.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkDialogCorrectExceedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCutZz;

  private TkDialogCorrectExceedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvBuy, @NonNull TextView tvContent,
      @NonNull TextView tvCutZz) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvBuy = tvBuy;
    this.tvContent = tvContent;
    this.tvCutZz = tvCutZz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialogCorrectExceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialogCorrectExceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the RelativeLayout root; attaching, when
    // requested, happens through addView below.
    View root = inflater.inflate(R.layout.tk_dialog_correct_exceed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkDialogCorrectExceedBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      // Runs before any id is assigned, so a root of the wrong type throws ClassCastException here
      // rather than the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cut_zz;
      TextView tvCutZz = rootView.findViewById(id);
      if (tvCutZz == null) {
        break missingId;
      }

      return new TkDialogCorrectExceedBinding((RelativeLayout) rootView, rlRoot, tvBuy, tvContent,
          tvCutZz);
    }
    // id holds the last id tried before the break. For example, with tv_buy present and tv_content
    // absent, tv_content is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
