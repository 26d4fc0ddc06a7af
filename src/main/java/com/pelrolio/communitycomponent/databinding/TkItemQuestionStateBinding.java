/*
 * Binds the tk_item_question_state layout, rooted in a RelativeLayout, to ten typed child views.
 * Among them are a FontTextView, two AppCompatImageViews and an inner ConstraintLayout. Either
 * inflate overload builds the tree and delegates to bind. bind checks the required IDs one after
 * another, stopping at the first missing view with a NullPointerException that names it. When all
 * are present, it passes them to the private constructor, and getRoot then returns the
 * RelativeLayout.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemQuestionStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView iqsIndex;

  @NonNull
  public final View iqsLines;

  @NonNull
  public final TextView iqsMark;

  @NonNull
  public final AppCompatImageView iqsQuery;

  /**
   * A separate view from the RelativeLayout root, so it gets its own lookup and null check.
   */
  @NonNull
  public final ConstraintLayout iqsRoot;

  @NonNull
  public final LinearLayout iqsSourceLayout;

  @NonNull
  public final TextView iqsSourceText;

  @NonNull
  public final TextView iqsSum;

  @NonNull
  public final TextView iqsType;

  @NonNull
  public final AppCompatImageView iqsTypeImg;

  /**
   * Reached only from bind, after every view has been found. Each argument is stored once in a
   * final field.
   */
  private TkItemQuestionStateBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView iqsIndex, @NonNull View iqsLines, @NonNull TextView iqsMark,
      @NonNull AppCompatImageView iqsQuery, @NonNull ConstraintLayout iqsRoot,
      @NonNull LinearLayout iqsSourceLayout, @NonNull TextView iqsSourceText,
      @NonNull TextView iqsSum, @NonNull TextView iqsType,
      @NonNull AppCompatImageView iqsTypeImg) {
    this.rootView = rootView;
    this.iqsIndex = iqsIndex;
    this.iqsLines = iqsLines;
    this.iqsMark = iqsMark;
    this.iqsQuery = iqsQuery;
    this.iqsRoot = iqsRoot;
    this.iqsSourceLayout = iqsSourceLayout;
    this.iqsSourceText = iqsSourceText;
    this.iqsSum = iqsSum;
    this.iqsType = iqsType;
    this.iqsTypeImg = iqsTypeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemQuestionStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemQuestionStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards. When the flag is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.tk_item_question_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemQuestionStateBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the code after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.iqs_index;
      FontTextView iqsIndex = (FontTextView) rootView.findViewById(id);
      if (iqsIndex == null) {
        break missingId;
      }

      id = R.id.iqs_lines;
      // Left as a plain View, so no cast can fail for this ID.
      View iqsLines = rootView.findViewById(id);
      if (iqsLines == null) {
        break missingId;
      }

      id = R.id.iqs_mark;
      TextView iqsMark = (TextView) rootView.findViewById(id);
      if (iqsMark == null) {
        break missingId;
      }

      id = R.id.iqs_query;
      AppCompatImageView iqsQuery = (AppCompatImageView) rootView.findViewById(id);
      if (iqsQuery == null) {
        break missingId;
      }

      id = R.id.iqs_root;
      // findViewById also checks the root itself, but the root is a RelativeLayout. Any match here
      // that would cast cleanly must therefore be a ConstraintLayout inside it.
      ConstraintLayout iqsRoot = (ConstraintLayout) rootView.findViewById(id);
      if (iqsRoot == null) {
        break missingId;
      }

      id = R.id.iqs_source_layout;
      LinearLayout iqsSourceLayout = (LinearLayout) rootView.findViewById(id);
      if (iqsSourceLayout == null) {
        break missingId;
      }

      id = R.id.iqs_source_text;
      TextView iqsSourceText = (TextView) rootView.findViewById(id);
      if (iqsSourceText == null) {
        break missingId;
      }

      id = R.id.iqs_sum;
      TextView iqsSum = (TextView) rootView.findViewById(id);
      if (iqsSum == null) {
        break missingId;
      }

      id = R.id.iqs_type;
      TextView iqsType = (TextView) rootView.findViewById(id);
      if (iqsType == null) {
        break missingId;
      }

      id = R.id.iqs_type_img;
      AppCompatImageView iqsTypeImg = (AppCompatImageView) rootView.findViewById(id);
      if (iqsTypeImg == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the top view of the layout is not a
      // RelativeLayout.
      return new TkItemQuestionStateBinding((RelativeLayout) rootView, iqsIndex, iqsLines, iqsMark,
          iqsQuery, iqsRoot, iqsSourceLayout, iqsSourceText, iqsSum, iqsType, iqsTypeImg);
    }
    // Runs only after a break, turning the stored integer ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
