/*
 * Binds the mine_item_appointment_success layout, a ConstraintLayout root with four text views,
 * into one object of final fields. inflate builds the tree and calls bind. bind looks the four
 * views up by ID in a fixed order and builds the object only when all are found; otherwise it
 * throws a NullPointerException that names the first absent ID.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemAppointmentSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot, which is typed as ConstraintLayout, so callers can use it as one without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineItemAppointmentSuccessCancel;

  @NonNull
  public final TextView mineItemAppointmentSuccessDate;

  @NonNull
  public final TextView mineItemAppointmentSuccessText1;

  @NonNull
  public final TextView mineItemAppointmentSuccessTitle;

  private MineItemAppointmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineItemAppointmentSuccessCancel,
      @NonNull TextView mineItemAppointmentSuccessDate,
      @NonNull TextView mineItemAppointmentSuccessText1,
      @NonNull TextView mineItemAppointmentSuccessTitle) {
    this.rootView = rootView;
    this.mineItemAppointmentSuccessCancel = mineItemAppointmentSuccessCancel;
    this.mineItemAppointmentSuccessDate = mineItemAppointmentSuccessDate;
    this.mineItemAppointmentSuccessText1 = mineItemAppointmentSuccessText1;
    this.mineItemAppointmentSuccessTitle = mineItemAppointmentSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to it, while attaching is left to addView
    // below. attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.mine_item_appointment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAppointmentSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.mine_item_appointment_success_cancel;
      TextView mineItemAppointmentSuccessCancel = rootView.findViewById(id);
      if (mineItemAppointmentSuccessCancel == null) {
        break missingId;
      }

      id = R.id.mine_item_appointment_success_date;
      TextView mineItemAppointmentSuccessDate = rootView.findViewById(id);
      if (mineItemAppointmentSuccessDate == null) {
        break missingId;
      }

      // Reached only after the cancel and date views were found. If text1 is absent, id names
      // mine_item_appointment_success_text1 and the title lookup never runs.
      id = R.id.mine_item_appointment_success_text1;
      TextView mineItemAppointmentSuccessText1 = rootView.findViewById(id);
      if (mineItemAppointmentSuccessText1 == null) {
        break missingId;
      }

      id = R.id.mine_item_appointment_success_title;
      TextView mineItemAppointmentSuccessTitle = rootView.findViewById(id);
      if (mineItemAppointmentSuccessTitle == null) {
        break missingId;
      }

      return new MineItemAppointmentSuccessBinding((ConstraintLayout) rootView,
          mineItemAppointmentSuccessCancel, mineItemAppointmentSuccessDate,
          mineItemAppointmentSuccessText1, mineItemAppointmentSuccessTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
