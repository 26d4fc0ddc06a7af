/*
 * Binds one row of the error-item list, R.layout.mine_error_rv_item. The row has a
 * ConstraintLayout root holding date and title labels, a "look" label, download and pdf icons, a
 * frame container and a MineNumberProgressBar. inflate creates the row, and bind resolves all
 * seven children into final fields or throws on the first one it cannot find. The parent-taking
 * inflate with attachToParent false suits a list adapter that creates rows for its container.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.MineNumberProgressBar;
import com.pelrolio.minecomponent.R;

public final class MineErrorRvItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineErrorDate;

  @NonNull
  public final ImageView mineErrorDownload;

  @NonNull
  public final TextView mineErrorLook;

  @NonNull
  public final ImageView mineErrorPdf;

  /**
   * The type comes from com.pelrolio.app.widgets, so the layout must use that exact class for this
   * ID to bind.
   */
  @NonNull
  public final MineNumberProgressBar mineErrorProgressbar;

  /**
   * A FrameLayout container, so callers can reach its children through its own child views as well
   * as through the fields here.
   */
  @NonNull
  public final FrameLayout mineErrorRightBtnParent;

  @NonNull
  public final TextView mineErrorTitle;

  private MineErrorRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineErrorDate, @NonNull ImageView mineErrorDownload,
      @NonNull TextView mineErrorLook, @NonNull ImageView mineErrorPdf,
      @NonNull MineNumberProgressBar mineErrorProgressbar,
      @NonNull FrameLayout mineErrorRightBtnParent, @NonNull TextView mineErrorTitle) {
    this.rootView = rootView;
    this.mineErrorDate = mineErrorDate;
    this.mineErrorDownload = mineErrorDownload;
    this.mineErrorLook = mineErrorLook;
    this.mineErrorPdf = mineErrorPdf;
    this.mineErrorProgressbar = mineErrorProgressbar;
    this.mineErrorRightBtnParent = mineErrorRightBtnParent;
    this.mineErrorTitle = mineErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineErrorRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the row with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineErrorRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply to the row. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mine_error_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineErrorRvItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Seven lookups run in field order, from mine_error_date to mine_error_title. For example, if
    // mine_error_pdf is missing, the progress bar, frame and title are never looked up, and the
    // error names mine_error_pdf.
    missingId: {
      id = R.id.mine_error_date;
      TextView mineErrorDate = rootView.findViewById(id);
      if (mineErrorDate == null) {
        break missingId;
      }

      id = R.id.mine_error_download;
      ImageView mineErrorDownload = rootView.findViewById(id);
      if (mineErrorDownload == null) {
        break missingId;
      }

      id = R.id.mine_error_look;
      TextView mineErrorLook = rootView.findViewById(id);
      if (mineErrorLook == null) {
        break missingId;
      }

      id = R.id.mine_error_pdf;
      ImageView mineErrorPdf = rootView.findViewById(id);
      if (mineErrorPdf == null) {
        break missingId;
      }

      id = R.id.mine_error_progressbar;
      // A view with this ID of a different class makes this assignment throw ClassCastException
      // instead of the missing-view exception.
      MineNumberProgressBar mineErrorProgressbar = rootView.findViewById(id);
      if (mineErrorProgressbar == null) {
        break missingId;
      }

      id = R.id.mine_error_right_btn_parent;
      FrameLayout mineErrorRightBtnParent = rootView.findViewById(id);
      if (mineErrorRightBtnParent == null) {
        break missingId;
      }

      id = R.id.mine_error_title;
      TextView mineErrorTitle = rootView.findViewById(id);
      if (mineErrorTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MineErrorRvItemBinding((ConstraintLayout) rootView, mineErrorDate,
          mineErrorDownload, mineErrorLook, mineErrorPdf, mineErrorProgressbar,
          mineErrorRightBtnParent, mineErrorTitle);
    }
    // id still holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
