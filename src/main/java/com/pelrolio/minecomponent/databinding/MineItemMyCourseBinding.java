/*
 * Binds the mine_item_my_course layout, whose root is a FrameLayout. It exposes an ImageView, a
 * LinearLayout and TextViews for the certificate, time and title. llRoot is the root itself. bind
 * resolves five ids in order and throws with the name of the first one missing.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemMyCourseBinding implements ViewBinding {
  /**
   * A FrameLayout, and getRoot returns this type. Code that handles both this binding and
   * MineItemMyCourse2022Binding cannot assume a ConstraintLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final LinearLayout llCertificate;

  /**
   * Refers to the FrameLayout root, the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private MineItemMyCourseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCertificate,
      @NonNull LinearLayout llCertificate, @NonNull FrameLayout llRoot,
      @NonNull TextView tvCertificate, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCertificate = ivCertificate;
    this.llCertificate = llCertificate;
    this.llRoot = llRoot;
    this.tvCertificate = tvCertificate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the FrameLayout root that bind casts.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.mine_item_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMyCourseBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checked in order: iv_certificate, ll_certificate, tv_certificate, tv_time, tv_title. The
    // first null result decides the reported id.
    missingId: {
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

      // Sets no id and cannot break out. A non-FrameLayout root throws ClassCastException here
      // rather than reaching the NullPointerException path.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.tv_certificate;
      TextView tvCertificate = rootView.findViewById(id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six child references are non-null here; llRoot repeats the root argument.
      return new MineItemMyCourseBinding((FrameLayout) rootView, ivCertificate, llCertificate,
          llRoot, tvCertificate, tvTime, tvTitle);
    }
    // id holds the child id whose lookup returned null, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
