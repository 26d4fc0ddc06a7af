/*
 * Wraps a history row of three text views for time, title and usetime inside a RelativeLayout
 * root, which is also exposed as rlParent. inflate produces the tree and then calls bind. bind
 * looks up the text views in order, takes the root for rlParent and constructs the holder. A
 * missing text view stops binding with an exception naming its ID, so dropping or renaming one of
 * these IDs in the layout fails at bind time.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

/**
 * A view binding class for the layout R.layout.tk_item_past_subjective_history.
 */
public final class TkItemPastSubjectiveHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPastSubjectiveHistoryTime;

  @NonNull
  public final TextView itemPastSubjectiveHistoryTitle;

  @NonNull
  public final TextView itemPastSubjectiveHistoryUsetime;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * All five references are fixed at construction and never reassigned, so a binding stays tied to
   * the one row it was built from.
   */
  private TkItemPastSubjectiveHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPastSubjectiveHistoryTime,
      @NonNull TextView itemPastSubjectiveHistoryTitle,
      @NonNull TextView itemPastSubjectiveHistoryUsetime, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.itemPastSubjectiveHistoryTime = itemPastSubjectiveHistoryTime;
    this.itemPastSubjectiveHistoryTitle = itemPastSubjectiveHistoryTitle;
    this.itemPastSubjectiveHistoryUsetime = itemPastSubjectiveHistoryUsetime;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemPastSubjectiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemPastSubjectiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new row itself. With true it would return the
    // parent, and the lookups in bind would run against that instead.
    View root = inflater.inflate(R.layout.tk_item_past_subjective_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemPastSubjectiveHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Time, title and usetime are checked in that order. If title and usetime are both missing,
    // the message names the title ID.
    missingId: {
      id = R.id.item_past_subjective_history_time;
      TextView itemPastSubjectiveHistoryTime = rootView.findViewById(id);
      if (itemPastSubjectiveHistoryTime == null) {
        break missingId;
      }

      id = R.id.item_past_subjective_history_title;
      TextView itemPastSubjectiveHistoryTitle = rootView.findViewById(id);
      if (itemPastSubjectiveHistoryTitle == null) {
        break missingId;
      }

      id = R.id.item_past_subjective_history_usetime;
      TextView itemPastSubjectiveHistoryUsetime = rootView.findViewById(id);
      if (itemPastSubjectiveHistoryUsetime == null) {
        break missingId;
      }

      // Taken only after all three text views were found, so the cast runs last. A root that is
      // not a RelativeLayout then fails with ClassCastException.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new TkItemPastSubjectiveHistoryBinding((RelativeLayout) rootView,
          itemPastSubjectiveHistoryTime, itemPastSubjectiveHistoryTitle,
          itemPastSubjectiveHistoryUsetime, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
