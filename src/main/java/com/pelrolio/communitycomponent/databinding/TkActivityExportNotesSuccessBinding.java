/*
 * Binds the tk_activity_export_notes_success layout: one ImageView and seven TextViews under a
 * LinearLayout root, each held in a public final field. inflate creates the tree and delegates to
 * bind. bind resolves the eight children in declaration order and builds the binding only after
 * every lookup returns a view. Construction happens once with all the references, so the fields
 * never change and never hold null; any absent id instead ends bind with a NullPointerException.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkActivityExportNotesSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvExportSuccess;

  @NonNull
  public final TextView tvNotesUrl;

  @NonNull
  public final TextView tvNotesUrlPre;

  @NonNull
  public final TextView tvSuccessMessage1;

  @NonNull
  public final TextView tvSuccessMessage2;

  @NonNull
  public final TextView tvToWebView;

  private TkActivityExportNotesSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull TextView tvCopyUrl, @NonNull TextView tvExportSuccess,
      @NonNull TextView tvNotesUrl, @NonNull TextView tvNotesUrlPre,
      @NonNull TextView tvSuccessMessage1, @NonNull TextView tvSuccessMessage2,
      @NonNull TextView tvToWebView) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.tvCopyUrl = tvCopyUrl;
    this.tvExportSuccess = tvExportSuccess;
    this.tvNotesUrl = tvNotesUrl;
    this.tvNotesUrlPre = tvNotesUrlPre;
    this.tvSuccessMessage1 = tvSuccessMessage1;
    this.tvSuccessMessage2 = tvSuccessMessage2;
    this.tvToWebView = tvToWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityExportNotesSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityExportNotesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and attaching happens separately below. With
    // attachToParent false the root can be added later; with it true the parent must be non-null.
    View root = inflater.inflate(R.layout.tk_activity_export_notes_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityExportNotesSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Each step overwrites id before its lookup, so at a break id holds exactly the failing one.
    // For example, a layout lacking only tv_notes_url_pre passes the first four checks and reports
    // that id.
    missingId: {
      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = rootView.findViewById(id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_export_success;
      TextView tvExportSuccess = rootView.findViewById(id);
      if (tvExportSuccess == null) {
        break missingId;
      }

      id = R.id.tv_notes_url;
      TextView tvNotesUrl = rootView.findViewById(id);
      if (tvNotesUrl == null) {
        break missingId;
      }

      id = R.id.tv_notes_url_pre;
      TextView tvNotesUrlPre = rootView.findViewById(id);
      if (tvNotesUrlPre == null) {
        break missingId;
      }

      id = R.id.tv_success_message_1;
      TextView tvSuccessMessage1 = rootView.findViewById(id);
      if (tvSuccessMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_success_message_2;
      TextView tvSuccessMessage2 = rootView.findViewById(id);
      if (tvSuccessMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_to_webView;
      TextView tvToWebView = rootView.findViewById(id);
      if (tvToWebView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Seven of the arguments are
      // TextViews, so swapping two would still compile and bind the wrong views to the fields.
      return new TkActivityExportNotesSuccessBinding((LinearLayout) rootView, ivSuccess, tvCopyUrl,
          tvExportSuccess, tvNotesUrl, tvNotesUrlPre, tvSuccessMessage1, tvSuccessMessage2,
          tvToWebView);
    }
    // If the id has no entry in the resources, getResourceName throws Resources.NotFoundException,
    // and that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
