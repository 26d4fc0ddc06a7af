/*
 * Binds the views of the course-list child item: a FrameLayout root holding three FrameLayout
 * action areas, two corner images, two LinearLayout rows and seven TextViews. The inflate
 * overloads inflate the layout detached and pass its root to bind. bind looks up each child by ID
 * in a fixed order and stops at the first one absent with a NullPointerException naming it. The
 * root is exposed twice, through getRoot and the flRoot field, as the same object.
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

public final class MineItemCourseListChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final FrameLayout flPractice;

  @NonNull
  public final FrameLayout flReview;

  /**
   * Refers to the same FrameLayout as rootView; bind assigns the root itself here rather than
   * looking it up.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivRightBottom;

  @NonNull
  public final ImageView ivRightTop;

  @NonNull
  public final LinearLayout llStage;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCommodityDetail;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvStage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private MineItemCourseListChildBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPlay, @NonNull FrameLayout flPractice,
      @NonNull FrameLayout flReview, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivRightBottom, @NonNull ImageView ivRightTop,
      @NonNull LinearLayout llStage, @NonNull LinearLayout llTitle,
      @NonNull TextView tvCommodityDetail, @NonNull TextView tvPlay,
      @NonNull TextView tvPractice, @NonNull TextView tvReview, @NonNull TextView tvStage,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPlay = flPlay;
    this.flPractice = flPractice;
    this.flReview = flReview;
    this.flRoot = flRoot;
    this.ivRightBottom = ivRightBottom;
    this.ivRightTop = ivRightTop;
    this.llStage = llStage;
    this.llTitle = llTitle;
    this.tvCommodityDetail = tvCommodityDetail;
    this.tvPlay = tvPlay;
    this.tvPractice = tvPractice;
    this.tvReview = tvReview;
    this.tvStage = tvStage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemCourseListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemCourseListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item root even when a parent is given, and
    // the parent only shapes layout params. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.mine_item_course_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemCourseListChildBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block with id left on that view. For
    // example, a layout lacking fl_review leaves id at R.id.fl_review, and the lookups after it
    // are skipped.
    missingId: {
      id = R.id.fl_play;
      FrameLayout flPlay = rootView.findViewById(id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.fl_practice;
      FrameLayout flPractice = rootView.findViewById(id);
      if (flPractice == null) {
        break missingId;
      }

      id = R.id.fl_review;
      FrameLayout flReview = rootView.findViewById(id);
      if (flReview == null) {
        break missingId;
      }

      // No lookup is made for the root. The cast runs before the remaining lookups, so a root that
      // is not a FrameLayout throws ClassCastException here even if later views would be missing.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_right_bottom;
      ImageView ivRightBottom = rootView.findViewById(id);
      if (ivRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_right_top;
      ImageView ivRightTop = rootView.findViewById(id);
      if (ivRightTop == null) {
        break missingId;
      }

      id = R.id.ll_stage;
      LinearLayout llStage = rootView.findViewById(id);
      if (llStage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_commodity_detail;
      TextView tvCommodityDetail = rootView.findViewById(id);
      if (tvCommodityDetail == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      TextView tvPractice = rootView.findViewById(id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = rootView.findViewById(id);
      if (tvStage == null) {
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

      // flRoot and the cast rootView are the same object, so the constructor receives the root in
      // two arguments.
      return new MineItemCourseListChildBinding((FrameLayout) rootView, flPlay, flPractice,
          flReview, flRoot, ivRightBottom, ivRightTop, llStage, llTitle, tvCommodityDetail,
          tvPlay, tvPractice, tvReview, tvStage, tvTime, tvTitle);
    }
    // Turns the integer ID of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
