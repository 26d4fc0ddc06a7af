/*
 * Binds the views of the tk_home_fragment layout to typed final fields so callers can reach them
 * without their own lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up thirty views by id in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that id. If all thirty are found, bind passes them to the
 * private constructor, so an instance exists only with every field set.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.banner.TkBanner;
import com.pelrolio.library.widgets.XSwipeRefreshLayout;

public final class TkHomeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot; bind stores here
   * the same object it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentTabLayout homeNewQuestionTypeTab;

  @NonNull
  public final RecyclerView homeNewRecycler;

  @NonNull
  public final TextView homeNewSearch;

  @NonNull
  public final CommonTabLayout homeNewTab;

  @NonNull
  public final TextView homeNewTodayTaskRecordContent;

  @NonNull
  public final LinearLayout homeNewTodayTaskRecordParent;

  @NonNull
  public final ProgressBar homeNewTodayTaskRecordProgress;

  @NonNull
  public final FontTextView homeNewTodayTaskRecordTitle;

  @NonNull
  public final AppBarLayout homefragmentAppbar;

  @NonNull
  public final ImageView ivLawEntry;

  @NonNull
  public final ImageView ivNbzt;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivZjmk;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final XSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final NestedScrollView slBottom;

  @NonNull
  public final TkBanner tkBanner;

  /**
   * Declared as a plain View, so the lookup accepts whatever widget class carries the top_tag id;
   * a caller needing a subtype has to cast it.
   */
  @NonNull
  public final View topTag;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final FontTextView tvCollectionNum;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final FontTextView tvErrorNum;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final FontTextView tvNoteNum;

  @NonNull
  public final FontTextView tvQuestionDate;

  @NonNull
  public final FontTextView tvQuestionNum;

  @NonNull
  public final FontTextView tvQuestionRate;

  /**
   * Private and called only from bind after every lookup has succeeded, which is what lets each
   * field be marked NonNull; it only stores references.
   */
  private TkHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentTabLayout homeNewQuestionTypeTab, @NonNull RecyclerView homeNewRecycler,
      @NonNull TextView homeNewSearch, @NonNull CommonTabLayout homeNewTab,
      @NonNull TextView homeNewTodayTaskRecordContent,
      @NonNull LinearLayout homeNewTodayTaskRecordParent,
      @NonNull ProgressBar homeNewTodayTaskRecordProgress,
      @NonNull FontTextView homeNewTodayTaskRecordTitle, @NonNull AppBarLayout homefragmentAppbar,
      @NonNull ImageView ivLawEntry, @NonNull ImageView ivNbzt, @NonNull ImageView ivVip,
      @NonNull ImageView ivZjmk, @NonNull LinearLayout llRoot,
      @NonNull XSwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlCollection,
      @NonNull RelativeLayout rlError, @NonNull RelativeLayout rlNote,
      @NonNull NestedScrollView slBottom, @NonNull TkBanner tkBanner, @NonNull View topTag,
      @NonNull TextView tvCollection, @NonNull FontTextView tvCollectionNum,
      @NonNull TextView tvError, @NonNull FontTextView tvErrorNum, @NonNull TextView tvNote,
      @NonNull FontTextView tvNoteNum, @NonNull FontTextView tvQuestionDate,
      @NonNull FontTextView tvQuestionNum, @NonNull FontTextView tvQuestionRate) {
    // Plain assignments with no null checks of their own; the NonNull guarantees rest entirely on
    // bind having checked each view first.
    this.rootView = rootView;
    this.homeNewQuestionTypeTab = homeNewQuestionTypeTab;
    this.homeNewRecycler = homeNewRecycler;
    this.homeNewSearch = homeNewSearch;
    this.homeNewTab = homeNewTab;
    this.homeNewTodayTaskRecordContent = homeNewTodayTaskRecordContent;
    this.homeNewTodayTaskRecordParent = homeNewTodayTaskRecordParent;
    this.homeNewTodayTaskRecordProgress = homeNewTodayTaskRecordProgress;
    this.homeNewTodayTaskRecordTitle = homeNewTodayTaskRecordTitle;
    this.homefragmentAppbar = homefragmentAppbar;
    this.ivLawEntry = ivLawEntry;
    this.ivNbzt = ivNbzt;
    this.ivVip = ivVip;
    this.ivZjmk = ivZjmk;
    this.llRoot = llRoot;
    this.refreshLayout = refreshLayout;
    this.rlCollection = rlCollection;
    this.rlError = rlError;
    this.rlNote = rlNote;
    this.slBottom = slBottom;
    this.tkBanner = tkBanner;
    this.topTag = topTag;
    this.tvCollection = tvCollection;
    this.tvCollectionNum = tvCollectionNum;
    this.tvError = tvError;
    this.tvErrorNum = tvErrorNum;
    this.tvNote = tvNote;
    this.tvNoteNum = tvNoteNum;
    this.tvQuestionDate = tvQuestionDate;
    this.tvQuestionNum = tvQuestionNum;
    this.tvQuestionRate = tvQuestionRate;
  }

  /**
   * Returns the outermost LinearLayout, the view a caller attaches to the screen; every field
   * below was found inside this view's tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container supplies layout params for the
   * root. Its layout_width and layout_height attributes therefore have no effect until it is added
   * to some container.
   */
  @NonNull
  public static TkHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding for a view that may go straight into a container. If attachToParent is
   * true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static TkHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with attach set returns parent
    // instead of the inflated root, and bind needs the root; parent still serves to create the
    // root's layout params.
    View root = inflater.inflate(R.layout.tk_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing-view exception from bind leaves the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one from inflate; each lookup searches
   * rootView and its descendants. The first id with no matching view ends the lookups, and the ids
   * after it are never checked, so the exception names only that one.
   */
  @NonNull
  public static TkHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labeled block lets each failed check jump past the return straight to the throw below,
    // with id still holding the id that failed.
    missingId: {
      // This order decides which id is reported when several are missing: with both
      // home_new_search and tv_note absent, the block breaks at home_new_search and tv_note is
      // never tried.
      id = R.id.home_new_question_type_tab;
      SegmentTabLayout homeNewQuestionTypeTab = rootView.findViewById(id);
      if (homeNewQuestionTypeTab == null) {
        break missingId;
      }

      id = R.id.home_new_recycler;
      RecyclerView homeNewRecycler = rootView.findViewById(id);
      if (homeNewRecycler == null) {
        break missingId;
      }

      id = R.id.home_new_search;
      TextView homeNewSearch = rootView.findViewById(id);
      if (homeNewSearch == null) {
        break missingId;
      }

      id = R.id.home_new_tab;
      CommonTabLayout homeNewTab = rootView.findViewById(id);
      if (homeNewTab == null) {
        break missingId;
      }

      id = R.id.home_new_today_task_record_content;
      TextView homeNewTodayTaskRecordContent = rootView.findViewById(id);
      if (homeNewTodayTaskRecordContent == null) {
        break missingId;
      }

      id = R.id.home_new_today_task_record_parent;
      LinearLayout homeNewTodayTaskRecordParent = rootView.findViewById(id);
      if (homeNewTodayTaskRecordParent == null) {
        break missingId;
      }

      id = R.id.home_new_today_task_record_progress;
      ProgressBar homeNewTodayTaskRecordProgress = rootView.findViewById(id);
      if (homeNewTodayTaskRecordProgress == null) {
        break missingId;
      }

      id = R.id.home_new_today_task_record_title;
      FontTextView homeNewTodayTaskRecordTitle = rootView.findViewById(id);
      if (homeNewTodayTaskRecordTitle == null) {
        break missingId;
      }

      id = R.id.homefragment_appbar;
      AppBarLayout homefragmentAppbar = rootView.findViewById(id);
      if (homefragmentAppbar == null) {
        break missingId;
      }

      id = R.id.iv_law_entry;
      ImageView ivLawEntry = rootView.findViewById(id);
      if (ivLawEntry == null) {
        break missingId;
      }

      id = R.id.iv_nbzt;
      ImageView ivNbzt = rootView.findViewById(id);
      if (ivNbzt == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_zjmk;
      ImageView ivZjmk = rootView.findViewById(id);
      if (ivZjmk == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      XSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_collection;
      RelativeLayout rlCollection = rootView.findViewById(id);
      if (rlCollection == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = rootView.findViewById(id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.sl_bottom;
      NestedScrollView slBottom = rootView.findViewById(id);
      if (slBottom == null) {
        break missingId;
      }

      id = R.id.tk_banner;
      TkBanner tkBanner = rootView.findViewById(id);
      if (tkBanner == null) {
        break missingId;
      }

      id = R.id.top_tag;
      View topTag = rootView.findViewById(id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_collection_num;
      FontTextView tvCollectionNum = rootView.findViewById(id);
      if (tvCollectionNum == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error_num;
      FontTextView tvErrorNum = rootView.findViewById(id);
      if (tvErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_num;
      FontTextView tvNoteNum = rootView.findViewById(id);
      if (tvNoteNum == null) {
        break missingId;
      }

      id = R.id.tv_question_date;
      FontTextView tvQuestionDate = rootView.findViewById(id);
      if (tvQuestionDate == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      FontTextView tvQuestionNum = rootView.findViewById(id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_question_rate;
      FontTextView tvQuestionRate = rootView.findViewById(id);
      if (tvQuestionRate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirty lookups have succeeded; a
      // layout whose root is another class passes every check and then fails with a
      // ClassCastException.
      return new TkHomeFragmentBinding((LinearLayout) rootView, homeNewQuestionTypeTab,
          homeNewRecycler, homeNewSearch, homeNewTab, homeNewTodayTaskRecordContent,
          homeNewTodayTaskRecordParent, homeNewTodayTaskRecordProgress,
          homeNewTodayTaskRecordTitle, homefragmentAppbar, ivLawEntry, ivNbzt, ivVip, ivZjmk,
          llRoot, refreshLayout, rlCollection, rlError, rlNote, slBottom, tkBanner, topTag,
          tvCollection, tvCollectionNum, tvError, tvErrorNum, tvNote, tvNoteNum, tvQuestionDate,
          tvQuestionNum, tvQuestionRate);
    }
    // Reached only through a break, so id is the failed lookup's id; getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException propagates out of bind and both inflate overloads; nothing here
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
