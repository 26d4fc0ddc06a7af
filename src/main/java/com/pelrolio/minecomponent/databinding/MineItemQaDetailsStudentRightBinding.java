/*
 * Binds an item layout rooted in a RelativeLayout to typed references for six children, including
 * a RecyclerView and a LinearLayout that holds content. Views enter either through an inflate
 * overload, which creates the view and optionally attaches it, or through bind directly. Both
 * paths end in bind. It looks each child up in turn and returns a binding only when every one is
 * present, and throws with the first missing id otherwise. The references are final, so the
 * binding always points at the views found when bind ran.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemQaDetailsStudentRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView miqdsContent;

  @NonNull
  public final LinearLayout miqdsContentParent;

  @NonNull
  public final TextView miqdsDate;

  @NonNull
  public final RoundImageView miqdsHead;

  @NonNull
  public final FontTextView miqdsName;

  @NonNull
  public final RecyclerView miqdsRv;

  private MineItemQaDetailsStudentRightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView miqdsContent, @NonNull LinearLayout miqdsContentParent,
      @NonNull TextView miqdsDate, @NonNull RoundImageView miqdsHead,
      @NonNull FontTextView miqdsName, @NonNull RecyclerView miqdsRv) {
    this.rootView = rootView;
    this.miqdsContent = miqdsContent;
    this.miqdsContentParent = miqdsContentParent;
    this.miqdsDate = miqdsDate;
    this.miqdsHead = miqdsHead;
    this.miqdsName = miqdsName;
    this.miqdsRv = miqdsRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, which a covariant override permits, so no
    // cast is needed at call sites.
    return rootView;
  }

  @NonNull
  public static MineItemQaDetailsStudentRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the returned root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQaDetailsStudentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.mine_item_qa_details_student_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQaDetailsStudentRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block bypasses the return, so falling past the block means a lookup
    // failed.
    missingId: {
      id = R.id.miqds_content;
      TextView miqdsContent = rootView.findViewById(id);
      if (miqdsContent == null) {
        break missingId;
      }

      id = R.id.miqds_content_parent;
      LinearLayout miqdsContentParent = rootView.findViewById(id);
      if (miqdsContentParent == null) {
        break missingId;
      }

      id = R.id.miqds_date;
      TextView miqdsDate = rootView.findViewById(id);
      if (miqdsDate == null) {
        break missingId;
      }

      id = R.id.miqds_head;
      RoundImageView miqdsHead = rootView.findViewById(id);
      if (miqdsHead == null) {
        break missingId;
      }

      id = R.id.miqds_name;
      FontTextView miqdsName = rootView.findViewById(id);
      if (miqdsName == null) {
        break missingId;
      }

      id = R.id.miqds_rv;
      RecyclerView miqdsRv = rootView.findViewById(id);
      if (miqdsRv == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; another root type throws ClassCastException.
      return new MineItemQaDetailsStudentRightBinding((RelativeLayout) rootView, miqdsContent,
          miqdsContentParent, miqdsDate, miqdsHead, miqdsName, miqdsRv);
    }
    // The resource name comes from whichever id broke out first; if miqds_head is missing,
    // miqds_name and miqds_rv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
