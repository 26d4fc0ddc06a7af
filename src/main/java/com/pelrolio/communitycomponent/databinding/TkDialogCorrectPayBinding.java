/*
 * Binds the tk_dialog_correct_pay layout: a RelativeLayout root with one TextView, tv_go. inflate
 * builds the views and calls bind, which finds tv_go and returns an instance holding both.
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

public final class TkDialogCorrectPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGo;

  /**
   * Private, so instances come only from bind, after tv_go has been found.
   */
  private TkDialogCorrectPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialogCorrectPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialogCorrectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly; addView below attaches it only
    // on request.
    View root = inflater.inflate(R.layout.tk_dialog_correct_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkDialogCorrectPayBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout top element; any other type throws
      // ClassCastException.
      return new TkDialogCorrectPayBinding((RelativeLayout) rootView, tvGo);
    }
    // Only a null tv_go lookup reaches here, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
