/*
 * Holds direct references to the views of the appointment-success layout. The inflate overloads
 * build that layout and pass its root to bind. bind looks up the recycler and the tips text by ID
 * under that root and stops at the first one it cannot find, or else gives both to the private
 * constructor.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityAppointmentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mineActivityAppointmentSuccessRecycler;

  @NonNull
  public final TextView mineActivityAppointmentSuccessTips;

  /**
   * Private, so bind is the only way to get an instance, and every field is already checked
   * non-null when it is set.
   */
  private MineActivityAppointmentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mineActivityAppointmentSuccessRecycler,
      @NonNull TextView mineActivityAppointmentSuccessTips) {
    this.rootView = rootView;
    this.mineActivityAppointmentSuccessRecycler = mineActivityAppointmentSuccessRecycler;
    this.mineActivityAppointmentSuccessTips = mineActivityAppointmentSuccessTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The flag given to the inflater is always false, so the parent only supplies layout parameters
   * and attaching is done by addView afterwards; a true flag with a null parent fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static MineActivityAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_appointment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAppointmentSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before the search, so a break leaves id naming the first
    // missing view in this order.
    missingId: {
      id = R.id.mine_activity_appointment_success_recycler;
      RecyclerView mineActivityAppointmentSuccessRecycler = rootView.findViewById(id);
      if (mineActivityAppointmentSuccessRecycler == null) {
        break missingId;
      }

      id = R.id.mine_activity_appointment_success_tips;
      TextView mineActivityAppointmentSuccessTips = rootView.findViewById(id);
      if (mineActivityAppointmentSuccessTips == null) {
        break missingId;
      }

      // If the root passed in is not a LinearLayout, this cast throws a ClassCastException.
      return new MineActivityAppointmentSuccessBinding((LinearLayout) rootView,
          mineActivityAppointmentSuccessRecycler, mineActivityAppointmentSuccessTips);
    }
    // For example, a layout without the tips view gives the message "Missing required view with
    // ID: <package>:id/mine_activity_appointment_success_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
