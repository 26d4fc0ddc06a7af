/*
 * Gives typed access to a dialog layout rooted at a RelativeLayout with eleven required child
 * views, split between ids prefixed export_ and ids prefixed success_. Callers get an instance
 * through inflate or bind. inflate builds the view tree and delegates to bind. bind resolves all
 * eleven ids in the order the fields are declared and constructs the holder only when every one is
 * found; otherwise it throws for the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineFragmentDialogExportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exportExit;

  @NonNull
  public final TextView exportOut;

  @NonNull
  public final LinearLayout exportParent;

  @NonNull
  public final RecyclerView exportRecyclerView;

  @NonNull
  public final FontTextView exportTitle;

  @NonNull
  public final TextView successCopy;

  @NonNull
  public final LinearLayout successParent;

  @NonNull
  public final TextView successText1;

  @NonNull
  public final TextView successText2;

  @NonNull
  public final FontTextView successTitle;

  @NonNull
  public final TextView successUrl;

  /**
   * Private, so bind is the only way to get an instance, and by then every child reference has
   * passed a null check.
   */
  private MineFragmentDialogExportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exportExit, @NonNull TextView exportOut,
      @NonNull LinearLayout exportParent, @NonNull RecyclerView exportRecyclerView,
      @NonNull FontTextView exportTitle, @NonNull TextView successCopy,
      @NonNull LinearLayout successParent, @NonNull TextView successText1,
      @NonNull TextView successText2, @NonNull FontTextView successTitle,
      @NonNull TextView successUrl) {
    this.rootView = rootView;
    this.exportExit = exportExit;
    this.exportOut = exportOut;
    this.exportParent = exportParent;
    this.exportRecyclerView = exportRecyclerView;
    this.exportTitle = exportTitle;
    this.successCopy = successCopy;
    this.successParent = successParent;
    this.successText1 = successText1;
    this.successText2 = successText2;
    this.successTitle = successTitle;
    this.successUrl = successUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentDialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentDialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the inflated root is returned
    // instead of the parent because attaching is done separately below.
    View root = inflater.inflate(R.layout.mine_fragment_dialog_export, parent, false);
    // An attachToParent of true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentDialogExportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Eleven checks run in order. If only success_url is missing, ten lookups succeed, id ends at
    // R.id.success_url, and the exception message names it.
    missingId: {
      id = R.id.export_exit;
      ImageView exportExit = rootView.findViewById(id);
      if (exportExit == null) {
        break missingId;
      }

      id = R.id.export_out;
      TextView exportOut = rootView.findViewById(id);
      if (exportOut == null) {
        break missingId;
      }

      id = R.id.export_parent;
      LinearLayout exportParent = rootView.findViewById(id);
      if (exportParent == null) {
        break missingId;
      }

      id = R.id.export_recyclerView;
      RecyclerView exportRecyclerView = rootView.findViewById(id);
      if (exportRecyclerView == null) {
        break missingId;
      }

      id = R.id.export_title;
      // The assignment casts the found view to FontTextView, so a view with this id of another
      // class throws ClassCastException instead of taking the missing-id path.
      FontTextView exportTitle = rootView.findViewById(id);
      if (exportTitle == null) {
        break missingId;
      }

      id = R.id.success_copy;
      TextView successCopy = rootView.findViewById(id);
      if (successCopy == null) {
        break missingId;
      }

      id = R.id.success_parent;
      LinearLayout successParent = rootView.findViewById(id);
      if (successParent == null) {
        break missingId;
      }

      id = R.id.success_text1;
      TextView successText1 = rootView.findViewById(id);
      if (successText1 == null) {
        break missingId;
      }

      id = R.id.success_text2;
      TextView successText2 = rootView.findViewById(id);
      if (successText2 == null) {
        break missingId;
      }

      id = R.id.success_title;
      // The same cast rule applies to success_title as to export_title.
      FontTextView successTitle = rootView.findViewById(id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.success_url;
      TextView successUrl = rootView.findViewById(id);
      if (successUrl == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new MineFragmentDialogExportBinding((RelativeLayout) rootView, exportExit, exportOut,
          exportParent, exportRecyclerView, exportTitle, successCopy, successParent, successText1,
          successText2, successTitle, successUrl);
    }
    // getResourceName turns the id recorded by the last lookup into a package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
