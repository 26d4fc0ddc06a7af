/*
 * Binds the mine_item_my_course_2022 layout: a FontTextView for the course name, TextViews for the
 * date and certificate, an ImageView and a LinearLayout, all under a ConstraintLayout root. llRoot
 * is that same root, taken from the view passed to bind rather than looked up. Each inflate path
 * ends in bind, which throws, naming the first id it cannot find.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemMyCourse2022Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseDate;

  @NonNull
  public final FontTextView courseName;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final LinearLayout llCertificate;

  /**
   * Refers to the ConstraintLayout root, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvCertificate;

  private MineItemMyCourse2022Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseDate, @NonNull FontTextView courseName,
      @NonNull ImageView ivCertificate, @NonNull LinearLayout llCertificate,
      @NonNull ConstraintLayout llRoot, @NonNull TextView tvCertificate) {
    this.rootView = rootView;
    this.courseDate = courseDate;
    this.courseName = courseName;
    this.ivCertificate = ivCertificate;
    this.llCertificate = llCertificate;
    this.llRoot = llRoot;
    this.tvCertificate = tvCertificate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMyCourse2022Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMyCourse2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout root. attachToParent true then adds it to a
    // parent that must not be null.
    View root = inflater.inflate(R.layout.mine_item_my_course_2022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMyCourse2022Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Ids are checked in this order: course_date, course_name, iv_certificate, ll_certificate,
    // tv_certificate. A layout missing both the date and the certificate text reports course_date.
    missingId: {
      id = R.id.course_date;
      TextView courseDate = rootView.findViewById(id);
      if (courseDate == null) {
        break missingId;
      }

      id = R.id.course_name;
      FontTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      // R.id constants are shared across the module, and MineItemMyCourseBinding uses this same
      // id. The search here only covers the tree under this rootView.
      id = R.id.iv_certificate;
      ImageView ivCertificate = rootView.findViewById(id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = rootView.findViewById(id);
      if (llCertificate == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so id keeps ll_certificate. The cast throws
      // ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_certificate;
      TextView tvCertificate = rootView.findViewById(id);
      if (tvCertificate == null) {
        break missingId;
      }

      // llRoot and the first argument are the same view, so both fields point to one object.
      return new MineItemMyCourse2022Binding((ConstraintLayout) rootView, courseDate, courseName,
          ivCertificate, llCertificate, llRoot, tvCertificate);
    }
    // Turns the failing id into its resource name for the message. For example, a missing
    // tv_certificate reports that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
