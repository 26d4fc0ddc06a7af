/*
 * Binds mine_activity_course_detail, a LinearLayout root with nine typed children, to final
 * fields. The children are a back button, an arrow image, two LinearLayouts, a toolbar
 * RelativeLayout, a SlidingTabLayout, two text views and an XViewPager. Both inflate overloads end
 * in bind, which resolves the ids one by one in a fixed order and jumps to a single throw at the
 * first miss. The holder is built only when all nine are present, and its fields never change
 * afterwards.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;

public final class MineActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * This is looked up by id like the others. findViewById also matches the root view itself, so it
   * is the same object as rootView if the layout gives the root this id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStage;

  @NonNull
  public final RelativeLayout rlToobar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final FontTextView tvStage;

  @NonNull
  public final XViewPager viewpager;

  /**
   * The constructor is private, so bind is the one place that creates instances, and only after
   * all nine children have been found.
   */
  private MineActivityCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivRightArrow, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llStage, @NonNull RelativeLayout rlToobar,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvDownload,
      @NonNull FontTextView tvStage, @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivRightArrow = ivRightArrow;
    this.llRoot = llRoot;
    this.llStage = llStage;
    this.rlToobar = rlToobar;
    this.tabLayout = tabLayout;
    this.tvDownload = tvDownload;
    this.tvStage = tvStage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView below does the attaching, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.mine_activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCourseDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The order matters for the message. If ib_back and viewpager are both missing, only ib_back
      // is reported, and viewpager shows up on the next run once ib_back exists.
      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_stage;
      LinearLayout llStage = rootView.findViewById(id);
      if (llStage == null) {
        break missingId;
      }

      id = R.id.rl_toobar;
      RelativeLayout rlToobar = rootView.findViewById(id);
      if (rlToobar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      FontTextView tvStage = rootView.findViewById(id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last check. The view is cast to XViewPager at this assignment, so a different
      // pager class under this id throws ClassCastException instead of the missing-view error.
      XViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. llRoot and llStage share a
      // type, so swapping them would still compile but would bind each field to the other's view.
      return new MineActivityCourseDetailBinding((LinearLayout) rootView, ibBack, ivRightArrow,
          llRoot, llStage, rlToobar, tabLayout, tvDownload, tvStage, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
