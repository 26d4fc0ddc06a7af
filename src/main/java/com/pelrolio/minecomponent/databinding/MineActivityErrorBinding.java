/*
 * Binds the mine_activity_error layout into typed fields. The root is a LinearLayout, and its
 * descendants are a RecyclerView, a LinearLayout, a FrameLayout and nine Buttons, all of them
 * required. inflate builds the tree and hands it to bind, which checks the twelve ids in a fixed
 * order. The binding is constructed only when every id resolves; otherwise an exception names the
 * first missing one. Callers keep the returned object, reach views through its final fields, and
 * use getRoot as the view to show.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView errorList;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final FrameLayout mineErrorFramelayout;

  @NonNull
  public final Button mineErrorLl;

  @NonNull
  public final Button mineErrorMf;

  @NonNull
  public final Button mineErrorMs;

  @NonNull
  public final Button mineErrorOther;

  @NonNull
  public final Button mineErrorSg;

  @NonNull
  public final Button mineErrorSj;

  @NonNull
  public final Button mineErrorXf;

  @NonNull
  public final Button mineErrorXs;

  @NonNull
  public final Button mineErrorXz;

  /**
   * Private, so instances come only from bind, which has already checked that none of the twelve
   * views is null.
   */
  private MineActivityErrorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView errorList, @NonNull LinearLayout llNull,
      @NonNull FrameLayout mineErrorFramelayout, @NonNull Button mineErrorLl,
      @NonNull Button mineErrorMf, @NonNull Button mineErrorMs, @NonNull Button mineErrorOther,
      @NonNull Button mineErrorSg, @NonNull Button mineErrorSj, @NonNull Button mineErrorXf,
      @NonNull Button mineErrorXs, @NonNull Button mineErrorXz) {
    this.rootView = rootView;
    this.errorList = errorList;
    this.llNull = llNull;
    this.mineErrorFramelayout = mineErrorFramelayout;
    this.mineErrorLl = mineErrorLl;
    this.mineErrorMf = mineErrorMf;
    this.mineErrorMs = mineErrorMs;
    this.mineErrorOther = mineErrorOther;
    this.mineErrorSg = mineErrorSg;
    this.mineErrorSj = mineErrorSj;
    this.mineErrorXf = mineErrorXf;
    this.mineErrorXs = mineErrorXs;
    this.mineErrorXz = mineErrorXz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a false attach flag lets parent supply layout parameters without adding the
    // view. The conditional addView decides attachment, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mine_activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityErrorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block is one shared exit for all failed lookups: each null check breaks to the
    // code after the block instead of repeating the throw twelve times.
    missingId: {
      id = R.id.error_list;
      RecyclerView errorList = rootView.findViewById(id);
      if (errorList == null) {
        break missingId;
      }

      id = R.id.ll_null;
      LinearLayout llNull = rootView.findViewById(id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.mine_error_framelayout;
      FrameLayout mineErrorFramelayout = rootView.findViewById(id);
      if (mineErrorFramelayout == null) {
        break missingId;
      }

      // The nine Button lookups start here. Because findViewById is generic, a view with one of
      // these ids but a type other than Button fails with ClassCastException at the assignment,
      // not with the missing-view error.
      id = R.id.mine_error_ll;
      Button mineErrorLl = rootView.findViewById(id);
      if (mineErrorLl == null) {
        break missingId;
      }

      id = R.id.mine_error_mf;
      Button mineErrorMf = rootView.findViewById(id);
      if (mineErrorMf == null) {
        break missingId;
      }

      id = R.id.mine_error_ms;
      Button mineErrorMs = rootView.findViewById(id);
      if (mineErrorMs == null) {
        break missingId;
      }

      id = R.id.mine_error_other;
      Button mineErrorOther = rootView.findViewById(id);
      if (mineErrorOther == null) {
        break missingId;
      }

      id = R.id.mine_error_sg;
      Button mineErrorSg = rootView.findViewById(id);
      if (mineErrorSg == null) {
        break missingId;
      }

      id = R.id.mine_error_sj;
      Button mineErrorSj = rootView.findViewById(id);
      if (mineErrorSj == null) {
        break missingId;
      }

      id = R.id.mine_error_xf;
      Button mineErrorXf = rootView.findViewById(id);
      if (mineErrorXf == null) {
        break missingId;
      }

      id = R.id.mine_error_xs;
      Button mineErrorXs = rootView.findViewById(id);
      if (mineErrorXs == null) {
        break missingId;
      }

      id = R.id.mine_error_xz;
      Button mineErrorXz = rootView.findViewById(id);
      if (mineErrorXz == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; all twelve are Buttons or
      // layouts, and swapping two Buttons would still compile but bind the wrong views.
      return new MineActivityErrorBinding((LinearLayout) rootView, errorList, llNull,
          mineErrorFramelayout, mineErrorLl, mineErrorMf, mineErrorMs, mineErrorOther, mineErrorSg,
          mineErrorSj, mineErrorXf, mineErrorXs, mineErrorXz);
    }
    // The message reports the last id tried, which is the first missing one in lookup order. If
    // both mine_error_sg and mine_error_xz are absent, only mine_error_sg is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
