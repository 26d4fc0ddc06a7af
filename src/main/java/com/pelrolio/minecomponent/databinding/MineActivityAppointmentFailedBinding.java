/*
 * Binds the appointment-failed layout, a LinearLayout root with a single required toolbar view.
 * With only one lookup, bind skips the labeled-block pattern and throws directly when
 * custom_toolbar is absent, building the message by string concatenation.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityAppointmentFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so binding checks nothing beyond the presence of the id.
   */
  @NonNull
  public final View customToolbar;

  private MineActivityAppointmentFailedBinding(@NonNull LinearLayout rootView,
      @NonNull View customToolbar) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAppointmentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAppointmentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_appointment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAppointmentFailedBinding bind(@NonNull View rootView) {
    int id = R.id.custom_toolbar;
    View customToolbar = rootView.findViewById(id);
    if (customToolbar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }

    // The cast requires the root to be a LinearLayout; a layout that has the toolbar but a
    // different root type throws ClassCastException.
    return new MineActivityAppointmentFailedBinding((LinearLayout) rootView, customToolbar);
  }
}
