/*
 * Binds the popupwindow_spinner layout. It holds the root LinearLayout, one background view and
 * three TextViews in final fields, resolved once by id. Both inflate overloads inflate the layout
 * and pass the root to bind. bind checks each required child in order and either constructs the
 * holder or throws naming the first absent id.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class PopupwindowSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; bind only checks
   * that it exists.
   */
  @NonNull
  public final View mediaSpinnerBg;

  @NonNull
  public final TextView mediaSpinnerErzhan;

  @NonNull
  public final TextView mediaSpinnerKeguan;

  @NonNull
  public final TextView mediaSpinnerZhuguan;

  private PopupwindowSpinnerBinding(@NonNull LinearLayout rootView, @NonNull View mediaSpinnerBg,
      @NonNull TextView mediaSpinnerErzhan, @NonNull TextView mediaSpinnerKeguan,
      @NonNull TextView mediaSpinnerZhuguan) {
    this.rootView = rootView;
    this.mediaSpinnerBg = mediaSpinnerBg;
    this.mediaSpinnerErzhan = mediaSpinnerErzhan;
    this.mediaSpinnerKeguan = mediaSpinnerKeguan;
    this.mediaSpinnerZhuguan = mediaSpinnerZhuguan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attachment happens only through the explicit
    // addView below. A null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.popupwindow_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Checks follow the order below. If media_spinner_keguan and media_spinner_zhuguan are both
    // absent, the exception names media_spinner_keguan, and the later one surfaces only after the
    // first is restored.
    missingId: {
      id = R.id.media_spinner_bg;
      View mediaSpinnerBg = rootView.findViewById(id);
      if (mediaSpinnerBg == null) {
        break missingId;
      }

      id = R.id.media_spinner_erzhan;
      TextView mediaSpinnerErzhan = rootView.findViewById(id);
      if (mediaSpinnerErzhan == null) {
        break missingId;
      }

      id = R.id.media_spinner_keguan;
      TextView mediaSpinnerKeguan = rootView.findViewById(id);
      if (mediaSpinnerKeguan == null) {
        break missingId;
      }

      id = R.id.media_spinner_zhuguan;
      TextView mediaSpinnerZhuguan = rootView.findViewById(id);
      if (mediaSpinnerZhuguan == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      return new PopupwindowSpinnerBinding((LinearLayout) rootView, mediaSpinnerBg,
          mediaSpinnerErzhan, mediaSpinnerKeguan, mediaSpinnerZhuguan);
    }
    // id holds the last value assigned before the break, which is the failing lookup's id;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
