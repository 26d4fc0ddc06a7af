/*
 * Binds the statistics list row: a LinearLayout root with a catalog TextView, a content TextView,
 * a ProgressBar and a FontTextView title. The root is also exposed again as the parent field. Both
 * inflate overloads load the row layout and pass it to bind. bind resolves the four children in a
 * fixed order and returns a holder with every field set, or throws naming the first missing id.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemStatisticeRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHomeNewCatalog;

  @NonNull
  public final TextView itemHomeNewStatisticeContent;

  /**
   * This refers to the root view itself, not a separate child, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout itemHomeNewStatisticeParent;

  @NonNull
  public final ProgressBar itemHomeNewStatisticeProgress;

  @NonNull
  public final FontTextView itemHomeNewStatisticeTitle;

  private TkItemStatisticeRvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHomeNewCatalog, @NonNull TextView itemHomeNewStatisticeContent,
      @NonNull LinearLayout itemHomeNewStatisticeParent,
      @NonNull ProgressBar itemHomeNewStatisticeProgress,
      @NonNull FontTextView itemHomeNewStatisticeTitle) {
    this.rootView = rootView;
    this.itemHomeNewCatalog = itemHomeNewCatalog;
    this.itemHomeNewStatisticeContent = itemHomeNewStatisticeContent;
    this.itemHomeNewStatisticeParent = itemHomeNewStatisticeParent;
    this.itemHomeNewStatisticeProgress = itemHomeNewStatisticeProgress;
    this.itemHomeNewStatisticeTitle = itemHomeNewStatisticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemStatisticeRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemStatisticeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_statistice_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemStatisticeRvBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Checks run in the order catalog, content, progress, title. A layout lacking both the
    // progress bar and the title reports only item_home_new_statistice_progress, the id held when
    // the first break fires.
    missingId: {
      id = R.id.item_home_new_catalog;
      TextView itemHomeNewCatalog = rootView.findViewById(id);
      if (itemHomeNewCatalog == null) {
        break missingId;
      }

      id = R.id.item_home_new_statistice_content;
      TextView itemHomeNewStatisticeContent = rootView.findViewById(id);
      if (itemHomeNewStatisticeContent == null) {
        break missingId;
      }

      // The cast sits between the second and third lookups. A missing catalog or content view is
      // therefore reported first, while a non-LinearLayout root throws ClassCastException before
      // the progress and title checks run.
      LinearLayout itemHomeNewStatisticeParent = (LinearLayout) rootView;

      id = R.id.item_home_new_statistice_progress;
      ProgressBar itemHomeNewStatisticeProgress = rootView.findViewById(id);
      if (itemHomeNewStatisticeProgress == null) {
        break missingId;
      }

      id = R.id.item_home_new_statistice_title;
      FontTextView itemHomeNewStatisticeTitle = rootView.findViewById(id);
      if (itemHomeNewStatisticeTitle == null) {
        break missingId;
      }

      return new TkItemStatisticeRvBinding((LinearLayout) rootView, itemHomeNewCatalog,
          itemHomeNewStatisticeContent, itemHomeNewStatisticeParent, itemHomeNewStatisticeProgress,
          itemHomeNewStatisticeTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
