/*
 * Exposes the SmartRefreshLayout root of mine_fragment_qa_statistics and nineteen views under it.
 * These are four groups of num, suffix and top FontTextViews for average, cumulative, maximum and
 * minimum, plus two LinearLayout parents and five star TextViews. inflate creates the tree and
 * passes its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves all
 * nineteen ids one after another. It either builds the holder once, with every field final and
 * non-null, or throws naming the first id it could not find.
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

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentQaStatisticsBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it typed as SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * FontTextView comes from the app widgets package, and bind expects each of the twelve
   * FontTextView ids to resolve to that type.
   */
  @NonNull
  public final FontTextView mfqsAverageNum;

  @NonNull
  public final FontTextView mfqsAverageSuffix;

  @NonNull
  public final FontTextView mfqsAverageTop;

  @NonNull
  public final FontTextView mfqsCumulativeNum;

  @NonNull
  public final FontTextView mfqsCumulativeSuffix;

  @NonNull
  public final FontTextView mfqsCumulativeTop;

  /**
   * bind resolves the two LinearLayout parents by id like any other view, without checking which
   * views they contain.
   */
  @NonNull
  public final LinearLayout mfqsLlOneParent;

  @NonNull
  public final LinearLayout mfqsLlTwoParent;

  @NonNull
  public final FontTextView mfqsMaximumNum;

  @NonNull
  public final FontTextView mfqsMaximumSuffix;

  @NonNull
  public final FontTextView mfqsMaximumTop;

  @NonNull
  public final FontTextView mfqsMinimumNum;

  @NonNull
  public final FontTextView mfqsMinimumSuffix;

  @NonNull
  public final FontTextView mfqsMinimumTop;

  /**
   * The five star views are plain TextViews, unlike the FontTextView fields above, and are bound
   * to the ids mfqs_star_1 through mfqs_star_5.
   */
  @NonNull
  public final TextView mfqsStar1;

  @NonNull
  public final TextView mfqsStar2;

  @NonNull
  public final TextView mfqsStar3;

  @NonNull
  public final TextView mfqsStar4;

  @NonNull
  public final TextView mfqsStar5;

  /**
   * Takes twenty parameters: the root, then the nineteen views in field order. bind must match
   * them position by position, because many share a type and a swap would not be caught.
   */
  private MineFragmentQaStatisticsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FontTextView mfqsAverageNum, @NonNull FontTextView mfqsAverageSuffix,
      @NonNull FontTextView mfqsAverageTop, @NonNull FontTextView mfqsCumulativeNum,
      @NonNull FontTextView mfqsCumulativeSuffix, @NonNull FontTextView mfqsCumulativeTop,
      @NonNull LinearLayout mfqsLlOneParent, @NonNull LinearLayout mfqsLlTwoParent,
      @NonNull FontTextView mfqsMaximumNum, @NonNull FontTextView mfqsMaximumSuffix,
      @NonNull FontTextView mfqsMaximumTop, @NonNull FontTextView mfqsMinimumNum,
      @NonNull FontTextView mfqsMinimumSuffix, @NonNull FontTextView mfqsMinimumTop,
      @NonNull TextView mfqsStar1, @NonNull TextView mfqsStar2, @NonNull TextView mfqsStar3,
      @NonNull TextView mfqsStar4, @NonNull TextView mfqsStar5) {
    this.rootView = rootView;
    this.mfqsAverageNum = mfqsAverageNum;
    this.mfqsAverageSuffix = mfqsAverageSuffix;
    this.mfqsAverageTop = mfqsAverageTop;
    this.mfqsCumulativeNum = mfqsCumulativeNum;
    this.mfqsCumulativeSuffix = mfqsCumulativeSuffix;
    this.mfqsCumulativeTop = mfqsCumulativeTop;
    this.mfqsLlOneParent = mfqsLlOneParent;
    this.mfqsLlTwoParent = mfqsLlTwoParent;
    this.mfqsMaximumNum = mfqsMaximumNum;
    this.mfqsMaximumSuffix = mfqsMaximumSuffix;
    this.mfqsMaximumTop = mfqsMaximumTop;
    this.mfqsMinimumNum = mfqsMinimumNum;
    this.mfqsMinimumSuffix = mfqsMinimumSuffix;
    this.mfqsMinimumTop = mfqsMinimumTop;
    this.mfqsStar1 = mfqsStar1;
    this.mfqsStar2 = mfqsStar2;
    this.mfqsStar3 = mfqsStar3;
    this.mfqsStar4 = mfqsStar4;
    this.mfqsStar5 = mfqsStar5;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentQaStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a root with no parent-derived LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentQaStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the SmartRefreshLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.mine_fragment_qa_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached only after the optional addView, so a layout missing an id is already
    // attached when bind throws.
    return bind(root);
  }

  @NonNull
  public static MineFragmentQaStatisticsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup below overwrites id before testing, so after a break id holds exactly the id
    // that failed.
    missingId: {
      id = R.id.mfqs_average_num;
      FontTextView mfqsAverageNum = rootView.findViewById(id);
      if (mfqsAverageNum == null) {
        break missingId;
      }

      id = R.id.mfqs_average_suffix;
      FontTextView mfqsAverageSuffix = rootView.findViewById(id);
      if (mfqsAverageSuffix == null) {
        break missingId;
      }

      id = R.id.mfqs_average_top;
      FontTextView mfqsAverageTop = rootView.findViewById(id);
      if (mfqsAverageTop == null) {
        break missingId;
      }

      id = R.id.mfqs_cumulative_num;
      FontTextView mfqsCumulativeNum = rootView.findViewById(id);
      if (mfqsCumulativeNum == null) {
        break missingId;
      }

      id = R.id.mfqs_cumulative_suffix;
      FontTextView mfqsCumulativeSuffix = rootView.findViewById(id);
      if (mfqsCumulativeSuffix == null) {
        break missingId;
      }

      id = R.id.mfqs_cumulative_top;
      FontTextView mfqsCumulativeTop = rootView.findViewById(id);
      if (mfqsCumulativeTop == null) {
        break missingId;
      }

      id = R.id.mfqs_ll_one_parent;
      LinearLayout mfqsLlOneParent = rootView.findViewById(id);
      if (mfqsLlOneParent == null) {
        break missingId;
      }

      id = R.id.mfqs_ll_two_parent;
      LinearLayout mfqsLlTwoParent = rootView.findViewById(id);
      if (mfqsLlTwoParent == null) {
        break missingId;
      }

      id = R.id.mfqs_maximum_num;
      FontTextView mfqsMaximumNum = rootView.findViewById(id);
      if (mfqsMaximumNum == null) {
        break missingId;
      }

      id = R.id.mfqs_maximum_suffix;
      FontTextView mfqsMaximumSuffix = rootView.findViewById(id);
      if (mfqsMaximumSuffix == null) {
        break missingId;
      }

      id = R.id.mfqs_maximum_top;
      FontTextView mfqsMaximumTop = rootView.findViewById(id);
      if (mfqsMaximumTop == null) {
        break missingId;
      }

      id = R.id.mfqs_minimum_num;
      FontTextView mfqsMinimumNum = rootView.findViewById(id);
      if (mfqsMinimumNum == null) {
        break missingId;
      }

      id = R.id.mfqs_minimum_suffix;
      FontTextView mfqsMinimumSuffix = rootView.findViewById(id);
      if (mfqsMinimumSuffix == null) {
        break missingId;
      }

      id = R.id.mfqs_minimum_top;
      FontTextView mfqsMinimumTop = rootView.findViewById(id);
      if (mfqsMinimumTop == null) {
        break missingId;
      }

      // The star ids are checked last, so the message names a star id only when all fourteen views
      // before it were found.
      id = R.id.mfqs_star_1;
      TextView mfqsStar1 = rootView.findViewById(id);
      if (mfqsStar1 == null) {
        break missingId;
      }

      id = R.id.mfqs_star_2;
      TextView mfqsStar2 = rootView.findViewById(id);
      if (mfqsStar2 == null) {
        break missingId;
      }

      id = R.id.mfqs_star_3;
      TextView mfqsStar3 = rootView.findViewById(id);
      if (mfqsStar3 == null) {
        break missingId;
      }

      id = R.id.mfqs_star_4;
      TextView mfqsStar4 = rootView.findViewById(id);
      if (mfqsStar4 == null) {
        break missingId;
      }

      id = R.id.mfqs_star_5;
      TextView mfqsStar5 = rootView.findViewById(id);
      if (mfqsStar5 == null) {
        break missingId;
      }

      // Casting to SmartRefreshLayout requires the layout root to be that type or a subclass of
      // it.
      return new MineFragmentQaStatisticsBinding((SmartRefreshLayout) rootView, mfqsAverageNum,
          mfqsAverageSuffix, mfqsAverageTop, mfqsCumulativeNum, mfqsCumulativeSuffix,
          mfqsCumulativeTop, mfqsLlOneParent, mfqsLlTwoParent, mfqsMaximumNum, mfqsMaximumSuffix,
          mfqsMaximumTop, mfqsMinimumNum, mfqsMinimumSuffix, mfqsMinimumTop, mfqsStar1, mfqsStar2,
          mfqsStar3, mfqsStar4, mfqsStar5);
    }
    // If mfqs_maximum_top is absent, lookups stop there after ten successes and the message names
    // it; later ids, such as the stars, are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
