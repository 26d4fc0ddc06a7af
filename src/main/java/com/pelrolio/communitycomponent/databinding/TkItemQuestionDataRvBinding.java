/*
 * Binds the tk_item_question_data_rv layout to a holder with twelve typed child-view fields, so
 * callers reach those views without repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required ID in a fixed order and throws on the
 * first one that is absent. Otherwise it builds the holder through the private constructor, and
 * getRoot exposes the root, which must be a LinearLayout.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.FillTextView;

public final class TkItemQuestionDataRvBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and returned by getRoot, so the
   * ViewBinding contract sees the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FillTextView fillTextview;

  @NonNull
  public final FrameLayout flTextMode;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llRememberMode;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SegmentTabLayout stlTab;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRememberResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind. bind passes each argument only after its lookup
   * returned non-null, and the final fields then keep those views for the binding's life.
   */
  private TkItemQuestionDataRvBinding(@NonNull LinearLayout rootView,
      @NonNull FillTextView fillTextview, @NonNull FrameLayout flTextMode,
      @NonNull ImageView ivImage, @NonNull View line1, @NonNull LinearLayout llRememberMode,
      @NonNull LinearLayout llRoot, @NonNull SegmentTabLayout stlTab,
      @NonNull TextView tvClassName, @NonNull TextView tvRead, @NonNull TextView tvRememberResult,
      @NonNull TextView tvSave, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.fillTextview = fillTextview;
    this.flTextMode = flTextMode;
    this.ivImage = ivImage;
    this.line1 = line1;
    this.llRememberMode = llRememberMode;
    this.llRoot = llRoot;
    this.stlTab = stlTab;
    this.tvClassName = tvClassName;
    this.tvRead = tvRead;
    this.tvRememberResult = tvRememberResult;
    this.tvSave = tvSave;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemQuestionDataRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container from which to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemQuestionDataRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. Passing the parent still lets the inflater
    // build layout params from it. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.tk_item_question_data_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemQuestionDataRvBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block knows which view
    // was missing.
    int id;
    // A null lookup breaks out at once, so only the earliest missing view in this order is
    // reported. For example, if iv_image is absent, fill_textview and fl_text_mode are found, id
    // is left at R.id.iv_image, and the exception names that ID.
    missingId: {
      id = R.id.fill_textview;
      FillTextView fillTextview = (FillTextView) rootView.findViewById(id);
      if (fillTextview == null) {
        break missingId;
      }

      id = R.id.fl_text_mode;
      FrameLayout flTextMode = (FrameLayout) rootView.findViewById(id);
      if (flTextMode == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line_1;
      // Kept as a plain View, so any view type with this ID passes without a cast.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_remember_mode;
      LinearLayout llRememberMode = (LinearLayout) rootView.findViewById(id);
      if (llRememberMode == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.stl_tab;
      SegmentTabLayout stlTab = (SegmentTabLayout) rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = (TextView) rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_remember_result;
      TextView tvRememberResult = (TextView) rootView.findViewById(id);
      if (tvRememberResult == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new TkItemQuestionDataRvBinding((LinearLayout) rootView, fillTextview, flTextMode,
          ivImage, line1, llRememberMode, llRoot, stlTab, tvClassName, tvRead, tvRememberResult,
          tvSave, tvSubmit);
    }
    // Reached only after a break. getResourceName turns the integer ID into its package:type/entry
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
