/*
 * Gives typed access to four child views of one inflated item layout, rooted in a RelativeLayout:
 * a date text, a RoundImageView, a plain ImageView and a FontTextView. Both inflate overloads
 * create the view, optionally attach it, and then call bind, which can also wrap a view the caller
 * already has. bind checks the children in a fixed order and builds the binding only when all four
 * are present. If any is absent, it throws, naming the first missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemQaDetailsTeacherImageLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView miqdtiDate;

  @NonNull
  public final RoundImageView miqdtiHead;

  @NonNull
  public final ImageView miqdtiImg;

  @NonNull
  public final FontTextView miqdtiName;

  private MineItemQaDetailsTeacherImageLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView miqdtiDate, @NonNull RoundImageView miqdtiHead,
      @NonNull ImageView miqdtiImg, @NonNull FontTextView miqdtiName) {
    this.rootView = rootView;
    this.miqdtiDate = miqdtiDate;
    this.miqdtiHead = miqdtiHead;
    this.miqdtiImg = miqdtiImg;
    this.miqdtiName = miqdtiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // A covariant override returns RelativeLayout instead of View, so callers get the layout type
    // without casting.
    return rootView;
  }

  @NonNull
  public static MineItemQaDetailsTeacherImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQaDetailsTeacherImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the step below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_qa_details_teacher_image_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQaDetailsTeacherImageLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.miqdti_date;
      TextView miqdtiDate = rootView.findViewById(id);
      if (miqdtiDate == null) {
        break missingId;
      }

      id = R.id.miqdti_head;
      RoundImageView miqdtiHead = rootView.findViewById(id);
      if (miqdtiHead == null) {
        break missingId;
      }

      id = R.id.miqdti_img;
      ImageView miqdtiImg = rootView.findViewById(id);
      if (miqdtiImg == null) {
        break missingId;
      }

      id = R.id.miqdti_name;
      FontTextView miqdtiName = rootView.findViewById(id);
      if (miqdtiName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MineItemQaDetailsTeacherImageLeftBinding((RelativeLayout) rootView, miqdtiDate,
          miqdtiHead, miqdtiImg, miqdtiName);
    }
    // Only a break reaches here, so id is the first absent child; with miqdti_img and miqdti_name
    // both missing, the message names miqdti_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
