/*
 * Binds an item layout whose root is a RelativeLayout to typed references for four children: a
 * TextView, a RoundImageView, an ImageView and a FontTextView. The inflate overloads create the
 * view and hand it to bind after an optional attach, and bind also accepts a view inflated
 * elsewhere. bind finds the children in a fixed order and returns a binding only if none is
 * missing. Otherwise it throws with the resource name of the first id not found.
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

public final class MineItemQaDetailsTeacherImageRightBinding implements ViewBinding {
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

  private MineItemQaDetailsTeacherImageRightBinding(@NonNull RelativeLayout rootView,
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
    // The return type is narrowed to RelativeLayout, which the interface permits, so no cast is
    // needed when using the root.
    return rootView;
  }

  @NonNull
  public static MineItemQaDetailsTeacherImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQaDetailsTeacherImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; that happens next, and only with a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mine_item_qa_details_teacher_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQaDetailsTeacherImageRightBinding bind(@NonNull View rootView) {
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

      // The cast needs a RelativeLayout root; another root type throws ClassCastException.
      return new MineItemQaDetailsTeacherImageRightBinding((RelativeLayout) rootView, miqdtiDate,
          miqdtiHead, miqdtiImg, miqdtiName);
    }
    // The lookup that broke out left its id here, so the message names it; if miqdti_date is
    // missing, no later child is searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
