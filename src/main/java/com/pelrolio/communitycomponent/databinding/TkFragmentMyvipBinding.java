/*
 * Gives typed access to twelve views of the tk_fragment_myvip layout, so callers read fields
 * instead of calling findViewById. Either inflate overload inflates R.layout.tk_fragment_myvip and
 * passes the root to bind. bind looks up the twelve ids in a fixed order and wraps the
 * tmvf_taskCard view in its own TkItemTaskcardBinding. It builds the object only when every lookup
 * succeeds, so a returned instance never holds a null field; the first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TkFragmentMyvipBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reached only through getRoot; bind fills it by casting its
   * argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tmvfBackToNow;

  @NonNull
  public final AppCompatImageView tmvfBackToNowImg;

  @NonNull
  public final TextView tmvfBackToNowText;

  @NonNull
  public final TextView tmvfBrushPlan;

  @NonNull
  public final NestedScrollView tmvfNestedScrollView;

  @NonNull
  public final ConstraintLayout tmvfParentLayout;

  @NonNull
  public final RecyclerView tmvfRecycler;

  @NonNull
  public final TextView tmvfRecyclerIsNull;

  @NonNull
  public final LinearLayout tmvfRecyclerParent;

  @NonNull
  public final SmartRefreshLayout tmvfRefresh;

  @NonNull
  public final FontTextView tmvfSujectName;

  /**
   * Not a view but the binding that TkItemTaskcardBinding.bind returns for the tmvf_taskCard view,
   * so its members come from that class rather than this one.
   */
  @NonNull
  public final TkItemTaskcardBinding tmvfTaskCard;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private TkFragmentMyvipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tmvfBackToNow, @NonNull AppCompatImageView tmvfBackToNowImg,
      @NonNull TextView tmvfBackToNowText, @NonNull TextView tmvfBrushPlan,
      @NonNull NestedScrollView tmvfNestedScrollView, @NonNull ConstraintLayout tmvfParentLayout,
      @NonNull RecyclerView tmvfRecycler, @NonNull TextView tmvfRecyclerIsNull,
      @NonNull LinearLayout tmvfRecyclerParent, @NonNull SmartRefreshLayout tmvfRefresh,
      @NonNull FontTextView tmvfSujectName, @NonNull TkItemTaskcardBinding tmvfTaskCard) {
    this.rootView = rootView;
    this.tmvfBackToNow = tmvfBackToNow;
    this.tmvfBackToNowImg = tmvfBackToNowImg;
    this.tmvfBackToNowText = tmvfBackToNowText;
    this.tmvfBrushPlan = tmvfBrushPlan;
    this.tmvfNestedScrollView = tmvfNestedScrollView;
    this.tmvfParentLayout = tmvfParentLayout;
    this.tmvfRecycler = tmvfRecycler;
    this.tmvfRecyclerIsNull = tmvfRecyclerIsNull;
    this.tmvfRecyclerParent = tmvfRecyclerParent;
    this.tmvfRefresh = tmvfRefresh;
    this.tmvfSujectName = tmvfSujectName;
    this.tmvfTaskCard = tmvfTaskCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentMyvipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve layout parameters declared on the root tag, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentMyvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds the root's layout parameters for that container without
    // adding it. The attach step below runs only on request and calls addView on parent directly,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tk_fragment_myvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentMyvipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it still names the view that failed. If
    // tmvf_backToNow_img is absent, id holds R.id.tmvf_backToNow_img and none of the later lookups
    // run.
    missingId: {
      id = R.id.tmvf_backToNow;
      // findViewById returns the type the caller expects, so a view with this id but another class
      // throws ClassCastException here instead of reaching the null check.
      LinearLayout tmvfBackToNow = rootView.findViewById(id);
      if (tmvfBackToNow == null) {
        break missingId;
      }

      id = R.id.tmvf_backToNow_img;
      AppCompatImageView tmvfBackToNowImg = rootView.findViewById(id);
      if (tmvfBackToNowImg == null) {
        break missingId;
      }

      id = R.id.tmvf_backToNow_text;
      TextView tmvfBackToNowText = rootView.findViewById(id);
      if (tmvfBackToNowText == null) {
        break missingId;
      }

      id = R.id.tmvf_brushPlan;
      TextView tmvfBrushPlan = rootView.findViewById(id);
      if (tmvfBrushPlan == null) {
        break missingId;
      }

      id = R.id.tmvf_nestedScrollView;
      NestedScrollView tmvfNestedScrollView = rootView.findViewById(id);
      if (tmvfNestedScrollView == null) {
        break missingId;
      }

      id = R.id.tmvf_parentLayout;
      ConstraintLayout tmvfParentLayout = rootView.findViewById(id);
      if (tmvfParentLayout == null) {
        break missingId;
      }

      id = R.id.tmvf_recycler;
      RecyclerView tmvfRecycler = rootView.findViewById(id);
      if (tmvfRecycler == null) {
        break missingId;
      }

      id = R.id.tmvf_recyclerIsNull;
      TextView tmvfRecyclerIsNull = rootView.findViewById(id);
      if (tmvfRecyclerIsNull == null) {
        break missingId;
      }

      id = R.id.tmvf_recycler_parent;
      LinearLayout tmvfRecyclerParent = rootView.findViewById(id);
      if (tmvfRecyclerParent == null) {
        break missingId;
      }

      id = R.id.tmvf_refresh;
      SmartRefreshLayout tmvfRefresh = rootView.findViewById(id);
      if (tmvfRefresh == null) {
        break missingId;
      }

      id = R.id.tmvf_sujectName;
      FontTextView tmvfSujectName = rootView.findViewById(id);
      if (tmvfSujectName == null) {
        break missingId;
      }

      id = R.id.tmvf_taskCard;
      // Kept as a plain View because its only use is being handed to TkItemTaskcardBinding.bind.
      View tmvfTaskCard = rootView.findViewById(id);
      if (tmvfTaskCard == null) {
        break missingId;
      }
      TkItemTaskcardBinding binding_tmvfTaskCard = TkItemTaskcardBinding.bind(tmvfTaskCard);

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new TkFragmentMyvipBinding((ConstraintLayout) rootView, tmvfBackToNow,
          tmvfBackToNowImg, tmvfBackToNowText, tmvfBrushPlan, tmvfNestedScrollView,
          tmvfParentLayout, tmvfRecycler, tmvfRecyclerIsNull, tmvfRecyclerParent, tmvfRefresh,
          tmvfSujectName, binding_tmvfTaskCard);
    }
    // getResourceName yields the full package:id/name form, so a missing refresh view produces a
    // message ending in :id/tmvf_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
