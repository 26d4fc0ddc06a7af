/*
 * Binds an item layout whose root is a RelativeLayout to six typed child views, among them a
 * nested RecyclerView and a LinearLayout container. The inflate overloads create the view,
 * optionally attach it, and always finish in bind, which can also wrap a view the caller inflated.
 * bind checks the children one by one in a fixed order. It builds the binding only if all are
 * found, and throws otherwise, naming the first missing id. The fields never change after
 * construction, so a binding stays tied to the views it found.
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

public final class MineItemQaDetailsStudentLeftBinding implements ViewBinding {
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

  private MineItemQaDetailsStudentLeftBinding(@NonNull RelativeLayout rootView,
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
    // Narrows the interface's return type to RelativeLayout through a covariant override, saving
    // callers a cast.
    return rootView;
  }

  @NonNull
  public static MineItemQaDetailsStudentLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQaDetailsStudentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the add below runs only when asked, and it needs
    // a non-null parent then or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mine_item_qa_details_student_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQaDetailsStudentLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, so the code
    // after the block runs only when a view is missing.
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new MineItemQaDetailsStudentLeftBinding((RelativeLayout) rootView, miqdsContent,
          miqdsContentParent, miqdsDate, miqdsHead, miqdsName, miqdsRv);
    }
    // id still names the lookup that broke out; with miqds_date and miqds_rv both absent, the
    // message reports miqds_date, because lookup stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
