/*
 * Binds the mine_item_appointment_phase layout: a ConstraintLayout root, a RecyclerView and four
 * text views. The inflate overloads create the tree and pass it to bind. bind finds each child by
 * ID and builds the holder only when all five are present; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemAppointmentPhaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the widget is bound; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mineAppointmentRecyclerViwe;

  @NonNull
  public final TextView mineAppointmentTimeText1;

  @NonNull
  public final TextView mineAppointmentTimes;

  @NonNull
  public final TextView mineAppointmentTimesText2;

  @NonNull
  public final TextView mineAppointmentTitle;

  private MineItemAppointmentPhaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mineAppointmentRecyclerViwe,
      @NonNull TextView mineAppointmentTimeText1, @NonNull TextView mineAppointmentTimes,
      @NonNull TextView mineAppointmentTimesText2, @NonNull TextView mineAppointmentTitle) {
    this.rootView = rootView;
    this.mineAppointmentRecyclerViwe = mineAppointmentRecyclerViwe;
    this.mineAppointmentTimeText1 = mineAppointmentTimeText1;
    this.mineAppointmentTimes = mineAppointmentTimes;
    this.mineAppointmentTimesText2 = mineAppointmentTimesText2;
    this.mineAppointmentTitle = mineAppointmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemAppointmentPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAppointmentPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the inflater. Attaching waits for addView
    // below, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_appointment_phase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAppointmentPhaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked first. If it is absent, the message names this ID even when other views are
      // missing too, because bind stops at the first null.
      id = R.id.mine_appointment_recyclerViwe;
      RecyclerView mineAppointmentRecyclerViwe = rootView.findViewById(id);
      if (mineAppointmentRecyclerViwe == null) {
        break missingId;
      }

      id = R.id.mine_appointment_time_text_1;
      TextView mineAppointmentTimeText1 = rootView.findViewById(id);
      if (mineAppointmentTimeText1 == null) {
        break missingId;
      }

      id = R.id.mine_appointment_times;
      TextView mineAppointmentTimes = rootView.findViewById(id);
      if (mineAppointmentTimes == null) {
        break missingId;
      }

      id = R.id.mine_appointment_times_text_2;
      TextView mineAppointmentTimesText2 = rootView.findViewById(id);
      if (mineAppointmentTimesText2 == null) {
        break missingId;
      }

      id = R.id.mine_appointment_title;
      TextView mineAppointmentTitle = rootView.findViewById(id);
      if (mineAppointmentTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type throws ClassCastException
      // only after every child was found.
      return new MineItemAppointmentPhaseBinding((ConstraintLayout) rootView,
          mineAppointmentRecyclerViwe, mineAppointmentTimeText1, mineAppointmentTimes,
          mineAppointmentTimesText2, mineAppointmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
