/*
 * Gives typed access to the mine_item_course_card layout, whose root is a LinearLayout, through
 * twenty-five public final fields. One of them, llRoot, is the root itself rather than a looked-up
 * child, so it and getRoot return the same object. The other twenty-four are found by resource id
 * inside bind. The inflate methods inflate the layout and delegate to bind, which builds an
 * instance only when every lookup succeeds and otherwise throws with the first missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemCourseCardBinding implements ViewBinding {
  /**
   * Same object as llRoot once bind has run; kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconLpr;

  @NonNull
  public final ImageView ivIconTest;

  @NonNull
  public final LinearLayout llPlayRoot;

  /**
   * Holds the root view, not a child, so changes made through it affect the whole card.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShopDetail;

  /**
   * Declared as plain View, as are practiceTag, roundDot and topTag, so only View methods such as
   * setVisibility are available without a cast.
   */
  @NonNull
  public final View playTag;

  @NonNull
  public final View practiceTag;

  @NonNull
  public final RelativeLayout rlCardLpr;

  /**
   * Typed as LinearLayout, so the view under rl_test must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTest;

  @NonNull
  public final RelativeLayout rlTipLpr;

  @NonNull
  public final RelativeLayout rlTipTest;

  @NonNull
  public final View roundDot;

  @NonNull
  public final View topTag;

  @NonNull
  public final TextView tvPhaseLpr;

  @NonNull
  public final TextView tvPhaseTest;

  @NonNull
  public final TextView tvPlayLpr;

  @NonNull
  public final TextView tvPracticeLpr;

  @NonNull
  public final TextView tvPracticeTest;

  @NonNull
  public final TextView tvReviewLpr;

  @NonNull
  public final TextView tvShopDetail;

  @NonNull
  public final TextView tvStateLpr;

  @NonNull
  public final TextView tvTimeTest;

  @NonNull
  public final FontTextView tvTitleLpr;

  @NonNull
  public final FontTextView tvTitleTest;

  @NonNull
  public final TextView tvTypeTest;

  /**
   * Takes the root and llRoot as separate parameters, although bind passes the same view for both.
   */
  private MineItemCourseCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconLpr,
      @NonNull ImageView ivIconTest, @NonNull LinearLayout llPlayRoot,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShopDetail, @NonNull View playTag,
      @NonNull View practiceTag, @NonNull RelativeLayout rlCardLpr, @NonNull LinearLayout rlTest,
      @NonNull RelativeLayout rlTipLpr, @NonNull RelativeLayout rlTipTest,
      @NonNull View roundDot, @NonNull View topTag, @NonNull TextView tvPhaseLpr,
      @NonNull TextView tvPhaseTest, @NonNull TextView tvPlayLpr, @NonNull TextView tvPracticeLpr,
      @NonNull TextView tvPracticeTest, @NonNull TextView tvReviewLpr,
      @NonNull TextView tvShopDetail, @NonNull TextView tvStateLpr, @NonNull TextView tvTimeTest,
      @NonNull FontTextView tvTitleLpr, @NonNull FontTextView tvTitleTest,
      @NonNull TextView tvTypeTest) {
    this.rootView = rootView;
    this.ivIconLpr = ivIconLpr;
    this.ivIconTest = ivIconTest;
    this.llPlayRoot = llPlayRoot;
    this.llRoot = llRoot;
    this.llShopDetail = llShopDetail;
    this.playTag = playTag;
    this.practiceTag = practiceTag;
    this.rlCardLpr = rlCardLpr;
    this.rlTest = rlTest;
    this.rlTipLpr = rlTipLpr;
    this.rlTipTest = rlTipTest;
    this.roundDot = roundDot;
    this.topTag = topTag;
    this.tvPhaseLpr = tvPhaseLpr;
    this.tvPhaseTest = tvPhaseTest;
    this.tvPlayLpr = tvPlayLpr;
    this.tvPracticeLpr = tvPracticeLpr;
    this.tvPracticeTest = tvPracticeTest;
    this.tvReviewLpr = tvReviewLpr;
    this.tvShopDetail = tvShopDetail;
    this.tvStateLpr = tvStateLpr;
    this.tvTimeTest = tvTimeTest;
    this.tvTitleLpr = tvTitleLpr;
    this.tvTitleTest = tvTitleTest;
    this.tvTypeTest = tvTypeTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemCourseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemCourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, because the inflater would then return the parent while
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.mine_item_course_card, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemCourseCardBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order and stop at the first null; id is overwritten before each one, so
    // it names exactly the view that failed.
    missingId: {
      id = R.id.iv_icon_lpr;
      ImageView ivIconLpr = rootView.findViewById(id);
      if (ivIconLpr == null) {
        break missingId;
      }

      id = R.id.iv_icon_test;
      ImageView ivIconTest = rootView.findViewById(id);
      if (ivIconTest == null) {
        break missingId;
      }

      id = R.id.ll_play_root;
      // The cast to the declared type happens at this assignment, so a view of a different class
      // under this id throws ClassCastException instead of being reported as missing.
      LinearLayout llPlayRoot = rootView.findViewById(id);
      if (llPlayRoot == null) {
        break missingId;
      }

      // llRoot takes the root directly, with no lookup, no id and no null check. If the root is
      // not a LinearLayout, this cast throws ClassCastException before the remaining twenty-one
      // lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_shop_detail;
      LinearLayout llShopDetail = rootView.findViewById(id);
      if (llShopDetail == null) {
        break missingId;
      }

      id = R.id.play_tag;
      // findViewById searches the root and its descendants, so any view in the tree with this id
      // satisfies the lookup; with duplicate ids, the first match found is returned.
      View playTag = rootView.findViewById(id);
      if (playTag == null) {
        break missingId;
      }

      id = R.id.practice_tag;
      View practiceTag = rootView.findViewById(id);
      if (practiceTag == null) {
        break missingId;
      }

      id = R.id.rl_card_lpr;
      RelativeLayout rlCardLpr = rootView.findViewById(id);
      if (rlCardLpr == null) {
        break missingId;
      }

      id = R.id.rl_test;
      LinearLayout rlTest = rootView.findViewById(id);
      if (rlTest == null) {
        break missingId;
      }

      id = R.id.rl_tip_lpr;
      RelativeLayout rlTipLpr = rootView.findViewById(id);
      if (rlTipLpr == null) {
        break missingId;
      }

      id = R.id.rl_tip_test;
      RelativeLayout rlTipTest = rootView.findViewById(id);
      if (rlTipTest == null) {
        break missingId;
      }

      id = R.id.round_dot;
      View roundDot = rootView.findViewById(id);
      if (roundDot == null) {
        break missingId;
      }

      id = R.id.top_tag;
      View topTag = rootView.findViewById(id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.tv_phase_lpr;
      TextView tvPhaseLpr = rootView.findViewById(id);
      if (tvPhaseLpr == null) {
        break missingId;
      }

      id = R.id.tv_phase_test;
      TextView tvPhaseTest = rootView.findViewById(id);
      if (tvPhaseTest == null) {
        break missingId;
      }

      id = R.id.tv_play_lpr;
      TextView tvPlayLpr = rootView.findViewById(id);
      if (tvPlayLpr == null) {
        break missingId;
      }

      id = R.id.tv_practice_lpr;
      TextView tvPracticeLpr = rootView.findViewById(id);
      if (tvPracticeLpr == null) {
        break missingId;
      }

      id = R.id.tv_practice_test;
      TextView tvPracticeTest = rootView.findViewById(id);
      if (tvPracticeTest == null) {
        break missingId;
      }

      id = R.id.tv_review_lpr;
      TextView tvReviewLpr = rootView.findViewById(id);
      if (tvReviewLpr == null) {
        break missingId;
      }

      id = R.id.tv_shop_detail;
      TextView tvShopDetail = rootView.findViewById(id);
      if (tvShopDetail == null) {
        break missingId;
      }

      id = R.id.tv_state_lpr;
      TextView tvStateLpr = rootView.findViewById(id);
      if (tvStateLpr == null) {
        break missingId;
      }

      id = R.id.tv_time_test;
      TextView tvTimeTest = rootView.findViewById(id);
      if (tvTimeTest == null) {
        break missingId;
      }

      id = R.id.tv_title_lpr;
      FontTextView tvTitleLpr = rootView.findViewById(id);
      if (tvTitleLpr == null) {
        break missingId;
      }

      id = R.id.tv_title_test;
      FontTextView tvTitleTest = rootView.findViewById(id);
      if (tvTitleTest == null) {
        break missingId;
      }

      id = R.id.tv_type_test;
      TextView tvTypeTest = rootView.findViewById(id);
      if (tvTypeTest == null) {
        break missingId;
      }

      // The root is cast a second time here and passed twice, once as rootView and once as llRoot.
      return new MineItemCourseCardBinding((LinearLayout) rootView, ivIconLpr, ivIconTest,
          llPlayRoot, llRoot, llShopDetail, playTag, practiceTag, rlCardLpr, rlTest, rlTipLpr,
          rlTipTest, roundDot, topTag, tvPhaseLpr, tvPhaseTest, tvPlayLpr, tvPracticeLpr,
          tvPracticeTest, tvReviewLpr, tvShopDetail, tvStateLpr, tvTimeTest, tvTitleLpr,
          tvTitleTest, tvTypeTest);
    }
    // Reached only through a break, so id holds the last assigned resource id; getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, while a view of the
    // wrong type surfaces earlier as ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
