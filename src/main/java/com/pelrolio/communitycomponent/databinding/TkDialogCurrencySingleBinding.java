/*
 * Binds the tk_dialog_currency_single layout: a RelativeLayout root with the TextViews tv_content
 * and tv_ok. bind takes rlRoot from the root itself, then finds tv_content and tv_ok in that order
 * and throws naming the first one absent.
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

public final class TkDialogCurrencySingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, filled by casting the root rather than by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  private TkDialogCurrencySingleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvContent, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialogCurrencySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialogCurrencySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the layout root; attaching happens only through
    // addView below.
    View root = inflater.inflate(R.layout.tk_dialog_currency_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkDialogCurrencySingleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      // The cast happens before id is first assigned, so a non-RelativeLayout root fails with
      // ClassCastException, not the missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Both text views were found, so the instance is built with the root passed as rootView and
      // again as rlRoot.
      return new TkDialogCurrencySingleBinding((RelativeLayout) rootView, rlRoot, tvContent, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
