/*
 * Holds the ConstraintLayout root of the mine_item_appointment_counseling layout and its six
 * children: five text views and one RoundImageView from the shared widgets library. Both inflate
 * overloads create the view tree and pass it to bind, which looks up each child once by ID in the
 * order of the constructor's parameters. bind calls the private constructor only when all six are
 * present; otherwise it throws a NullPointerException naming the first absent ID. Fields are final
 * and public, so callers read them directly but cannot swap views after construction.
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

import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemAppointmentCounselingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineItemAppointmentOrder;

  @NonNull
  public final TextView mineItemAppointmentSubject;

  @NonNull
  public final TextView mineItemAppointmentSubjectPrefix;

  @NonNull
  public final TextView mineItemAppointmentTeacher;

  @NonNull
  public final TextView mineItemAppointmentTeacherPrefix;

  /**
   * Declared as the library's RoundImageView, so the layout must use that class under
   * mine_item_appointment_user_img.
   */
  @NonNull
  public final RoundImageView mineItemAppointmentUserImg;

  private MineItemAppointmentCounselingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineItemAppointmentOrder, @NonNull TextView mineItemAppointmentSubject,
      @NonNull TextView mineItemAppointmentSubjectPrefix,
      @NonNull TextView mineItemAppointmentTeacher,
      @NonNull TextView mineItemAppointmentTeacherPrefix,
      @NonNull RoundImageView mineItemAppointmentUserImg) {
    this.rootView = rootView;
    this.mineItemAppointmentOrder = mineItemAppointmentOrder;
    this.mineItemAppointmentSubject = mineItemAppointmentSubject;
    this.mineItemAppointmentSubjectPrefix = mineItemAppointmentSubjectPrefix;
    this.mineItemAppointmentTeacher = mineItemAppointmentTeacher;
    this.mineItemAppointmentTeacherPrefix = mineItemAppointmentTeacherPrefix;
    this.mineItemAppointmentUserImg = mineItemAppointmentUserImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemAppointmentCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAppointmentCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. When attachToParent is true it must be non-null,
    // since addView below is called on it.
    View root = inflater.inflate(R.layout.mine_item_appointment_counseling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAppointmentCounselingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so after a break id names the view that was
      // missing.
      id = R.id.mine_item_appointment_order;
      TextView mineItemAppointmentOrder = rootView.findViewById(id);
      if (mineItemAppointmentOrder == null) {
        break missingId;
      }

      id = R.id.mine_item_appointment_subject;
      TextView mineItemAppointmentSubject = rootView.findViewById(id);
      if (mineItemAppointmentSubject == null) {
        break missingId;
      }

      id = R.id.mine_item_appointment_subject_prefix;
      TextView mineItemAppointmentSubjectPrefix = rootView.findViewById(id);
      if (mineItemAppointmentSubjectPrefix == null) {
        break missingId;
      }

      id = R.id.mine_item_appointment_teacher;
      TextView mineItemAppointmentTeacher = rootView.findViewById(id);
      if (mineItemAppointmentTeacher == null) {
        break missingId;
      }

      id = R.id.mine_item_appointment_teacher_prefix;
      TextView mineItemAppointmentTeacherPrefix = rootView.findViewById(id);
      if (mineItemAppointmentTeacherPrefix == null) {
        break missingId;
      }

      id = R.id.mine_item_appointment_user_img;
      // If the view under this ID is not a RoundImageView, the assignment throws
      // ClassCastException instead of reaching the missing-view error.
      RoundImageView mineItemAppointmentUserImg = rootView.findViewById(id);
      if (mineItemAppointmentUserImg == null) {
        break missingId;
      }

      return new MineItemAppointmentCounselingBinding((ConstraintLayout) rootView,
          mineItemAppointmentOrder, mineItemAppointmentSubject, mineItemAppointmentSubjectPrefix,
          mineItemAppointmentTeacher, mineItemAppointmentTeacherPrefix,
          mineItemAppointmentUserImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
