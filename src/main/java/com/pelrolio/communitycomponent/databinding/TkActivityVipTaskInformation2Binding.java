/*
 * Holds typed references to the views of the tk_activity_vip_task_information2 layout: a toolbar
 * view, a PDFView and a ProgressWebView under a ConstraintLayout root. Both inflate overloads
 * build the layout and pass its root to bind, which looks up each child by id and only then builds
 * an instance. Callers read the public fields or call getRoot.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.communitycomponent.R;

public final class TkActivityVipTaskInformation2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View commonToolbar;

  @NonNull
  public final PDFView vipTaskInformationPdfView;

  @NonNull
  public final ProgressWebView vipTaskInformationWebView;

  private TkActivityVipTaskInformation2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View commonToolbar, @NonNull PDFView vipTaskInformationPdfView,
      @NonNull ProgressWebView vipTaskInformationWebView) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.vipTaskInformationPdfView = vipTaskInformationPdfView;
    this.vipTaskInformationWebView = vipTaskInformationWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityVipTaskInformation2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityVipTaskInformation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. The parent only supplies layout
    // params here, and the addView below does the attaching, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.tk_activity_vip_task_information2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityVipTaskInformation2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.common_toolbar;
      View commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.vip_task_information_pdfView;
      PDFView vipTaskInformationPdfView = rootView.findViewById(id);
      if (vipTaskInformationPdfView == null) {
        break missingId;
      }

      id = R.id.vip_task_information_webView;
      ProgressWebView vipTaskInformationWebView = rootView.findViewById(id);
      if (vipTaskInformationWebView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TkActivityVipTaskInformation2Binding((ConstraintLayout) rootView, commonToolbar,
          vipTaskInformationPdfView, vipTaskInformationWebView);
    }
    // Turns the int id into its resource name for the message. For example, if the toolbar is
    // found but the PDF view is not, id still holds R.id.vip_task_information_pdfView and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
