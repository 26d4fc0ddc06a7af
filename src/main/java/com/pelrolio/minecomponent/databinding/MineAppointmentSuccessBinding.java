/*
 * Provides typed access to the seven TextViews of the mine_appointment_success layout under its
 * LinearLayout root. Instances come only from bind, reached either directly with an existing view
 * tree or through the two inflate overloads, which first build the tree from the layout resource.
 * bind looks up each text view by id and, at the first missing one, throws with that id's resource
 * name. Otherwise it passes all seven to the private constructor, so every field is non-null.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineAppointmentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineAppointmentSuccessClassPhase;

  @NonNull
  public final TextView mineAppointmentSuccessDate;

  @NonNull
  public final TextView mineAppointmentSuccessMyAppointment;

  @NonNull
  public final TextView mineAppointmentSuccessSubjectName;

  @NonNull
  public final TextView mineAppointmentSuccessText1;

  @NonNull
  public final TextView mineAppointmentSuccessText2;

  @NonNull
  public final TextView mineAppointmentSuccessText4;

  /**
   * All seven view parameters share the type TextView, so swapping two arguments at the call in
   * bind would compile and silently bind the wrong views; the order here must match that call.
   */
  private MineAppointmentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineAppointmentSuccessClassPhase,
      @NonNull TextView mineAppointmentSuccessDate,
      @NonNull TextView mineAppointmentSuccessMyAppointment,
      @NonNull TextView mineAppointmentSuccessSubjectName,
      @NonNull TextView mineAppointmentSuccessText1, @NonNull TextView mineAppointmentSuccessText2,
      @NonNull TextView mineAppointmentSuccessText4) {
    this.rootView = rootView;
    this.mineAppointmentSuccessClassPhase = mineAppointmentSuccessClassPhase;
    this.mineAppointmentSuccessDate = mineAppointmentSuccessDate;
    this.mineAppointmentSuccessMyAppointment = mineAppointmentSuccessMyAppointment;
    this.mineAppointmentSuccessSubjectName = mineAppointmentSuccessSubjectName;
    this.mineAppointmentSuccessText1 = mineAppointmentSuccessText1;
    this.mineAppointmentSuccessText2 = mineAppointmentSuccessText2;
    this.mineAppointmentSuccessText4 = mineAppointmentSuccessText4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attachToParent then decides whether parent.addView
    // runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_appointment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAppointmentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Seven lookups run in a fixed order and the block is left by break on the first null, so at
    // most one missing id is reported even when several are absent.
    missingId: {
      id = R.id.mine_appointment_success_class_phase;
      TextView mineAppointmentSuccessClassPhase = rootView.findViewById(id);
      if (mineAppointmentSuccessClassPhase == null) {
        break missingId;
      }

      id = R.id.mine_appointment_success_date;
      TextView mineAppointmentSuccessDate = rootView.findViewById(id);
      if (mineAppointmentSuccessDate == null) {
        break missingId;
      }

      id = R.id.mine_appointment_success_myAppointment;
      TextView mineAppointmentSuccessMyAppointment = rootView.findViewById(id);
      if (mineAppointmentSuccessMyAppointment == null) {
        break missingId;
      }

      id = R.id.mine_appointment_success_subjectName;
      TextView mineAppointmentSuccessSubjectName = rootView.findViewById(id);
      if (mineAppointmentSuccessSubjectName == null) {
        break missingId;
      }

      id = R.id.mine_appointment_success_text1;
      TextView mineAppointmentSuccessText1 = rootView.findViewById(id);
      if (mineAppointmentSuccessText1 == null) {
        break missingId;
      }

      id = R.id.mine_appointment_success_text2;
      TextView mineAppointmentSuccessText2 = rootView.findViewById(id);
      if (mineAppointmentSuccessText2 == null) {
        break missingId;
      }

      id = R.id.mine_appointment_success_text4;
      TextView mineAppointmentSuccessText4 = rootView.findViewById(id);
      if (mineAppointmentSuccessText4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns; a root of another type throws
      // ClassCastException here.
      return new MineAppointmentSuccessBinding((LinearLayout) rootView,
          mineAppointmentSuccessClassPhase, mineAppointmentSuccessDate,
          mineAppointmentSuccessMyAppointment, mineAppointmentSuccessSubjectName,
          mineAppointmentSuccessText1, mineAppointmentSuccessText2, mineAppointmentSuccessText4);
    }
    // If mine_appointment_success_text2 were the first view not found, id would hold
    // R.id.mine_appointment_success_text2 and its resource name would complete the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
