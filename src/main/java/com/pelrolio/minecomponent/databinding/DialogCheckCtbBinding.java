/*
 * Gives typed access to the dialog_check_ctb layout, whose root is a RelativeLayout, and to seven
 * views found by ID. bind checks those views in a fixed order and builds the instance only when
 * all are present. The inflate overloads inflate the layout and then call bind. Instances come
 * only from bind, since the constructor is private.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class DialogCheckCtbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exportExit;

  @NonNull
  public final TextView successCopy;

  /**
   * A LinearLayout below the root. The root itself, being a RelativeLayout, can never satisfy this
   * lookup.
   */
  @NonNull
  public final LinearLayout successParent;

  @NonNull
  public final TextView successText1;

  @NonNull
  public final TextView successText2;

  @NonNull
  public final FontTextView successTitle;

  @NonNull
  public final TextView successUrl;

  private DialogCheckCtbBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exportExit,
      @NonNull TextView successCopy, @NonNull LinearLayout successParent,
      @NonNull TextView successText1, @NonNull TextView successText2,
      @NonNull FontTextView successTitle, @NonNull TextView successUrl) {
    this.rootView = rootView;
    this.exportExit = exportExit;
    this.successCopy = successCopy;
    this.successParent = successParent;
    this.successText1 = successText1;
    this.successText2 = successText2;
    this.successTitle = successTitle;
    this.successUrl = successUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckCtbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckCtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachToParent alone decides whether addView runs below.
    View root = inflater.inflate(R.layout.dialog_check_ctb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckCtbBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run export_exit, success_copy, success_parent, success_text1, success_text2,
    // success_title, success_url. If success_text1 and success_url were both absent, id would hold
    // success_text1 when control leaves the block, so only that ID is reported.
    missingId: {
      id = R.id.export_exit;
      ImageView exportExit = rootView.findViewById(id);
      if (exportExit == null) {
        break missingId;
      }

      id = R.id.success_copy;
      TextView successCopy = rootView.findViewById(id);
      if (successCopy == null) {
        break missingId;
      }

      id = R.id.success_parent;
      LinearLayout successParent = rootView.findViewById(id);
      if (successParent == null) {
        break missingId;
      }

      id = R.id.success_text1;
      TextView successText1 = rootView.findViewById(id);
      if (successText1 == null) {
        break missingId;
      }

      id = R.id.success_text2;
      TextView successText2 = rootView.findViewById(id);
      if (successText2 == null) {
        break missingId;
      }

      id = R.id.success_title;
      FontTextView successTitle = rootView.findViewById(id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.success_url;
      TextView successUrl = rootView.findViewById(id);
      if (successUrl == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogCheckCtbBinding((RelativeLayout) rootView, exportExit, successCopy,
          successParent, successText1, successText2, successTitle, successUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException carrying the resource name, not with a resource lookup
    // error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
