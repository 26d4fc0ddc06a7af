/*
 * Gives typed access to the eight children of the mine_item_download layout under a LinearLayout
 * root, among them a MineNumberProgressBar, two FontTextViews and two FrameLayouts. The inflate
 * overloads inflate that layout and defer to bind, which resolves each child by id and either
 * returns a fully populated instance or throws naming the first id it could not find. All fields
 * are final and set once in the private constructor.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.app.widgets.MineNumberProgressBar;
import com.pelrolio.minecomponent.R;

public final class MineItemDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView itemDownName;

  @NonNull
  public final FrameLayout itemLinearLayoutDown;

  @NonNull
  public final MineNumberProgressBar itemPb;

  @NonNull
  public final FrameLayout itemRelativeLayoutDown;

  @NonNull
  public final TextView itemTvLook;

  @NonNull
  public final FontTextView itemTvTitle;

  @NonNull
  public final View topTag;

  @NonNull
  public final TextView tvDownloadDelete;

  private MineItemDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView itemDownName, @NonNull FrameLayout itemLinearLayoutDown,
      @NonNull MineNumberProgressBar itemPb, @NonNull FrameLayout itemRelativeLayoutDown,
      @NonNull TextView itemTvLook, @NonNull FontTextView itemTvTitle, @NonNull View topTag,
      @NonNull TextView tvDownloadDelete) {
    this.rootView = rootView;
    this.itemDownName = itemDownName;
    this.itemLinearLayoutDown = itemLinearLayoutDown;
    this.itemPb = itemPb;
    this.itemRelativeLayoutDown = itemRelativeLayoutDown;
    this.itemTvLook = itemTvLook;
    this.itemTvTitle = itemTvTitle;
    this.topTag = topTag;
    this.tvDownloadDelete = tvDownloadDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout bind received; when inflate ran with attachToParent true, this is
    // the view already added to the parent.
    return rootView;
  }

  @NonNull
  public static MineItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_download, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here; the
    // view is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemDownloadBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    // Eight lookups in declaration order; the first null one breaks out, so for a root lacking
    // only tv_download_delete, the seven before it are found and the error names
    // tv_download_delete.
    missingId: {
      id = R.id.item_down_name;
      // findViewById is generic, so the assignment casts the result; a view with this id that is
      // not a FontTextView throws ClassCastException instead of breaking out.
      FontTextView itemDownName = rootView.findViewById(id);
      if (itemDownName == null) {
        break missingId;
      }

      id = R.id.item_linearLayout_down;
      FrameLayout itemLinearLayoutDown = rootView.findViewById(id);
      if (itemLinearLayoutDown == null) {
        break missingId;
      }

      id = R.id.item_pb;
      MineNumberProgressBar itemPb = rootView.findViewById(id);
      if (itemPb == null) {
        break missingId;
      }

      id = R.id.item_relativeLayout_down;
      FrameLayout itemRelativeLayoutDown = rootView.findViewById(id);
      if (itemRelativeLayoutDown == null) {
        break missingId;
      }

      id = R.id.item_tv_look;
      TextView itemTvLook = rootView.findViewById(id);
      if (itemTvLook == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      FontTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.top_tag;
      View topTag = rootView.findViewById(id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.tv_download_delete;
      TextView tvDownloadDelete = rootView.findViewById(id);
      if (tvDownloadDelete == null) {
        break missingId;
      }

      return new MineItemDownloadBinding((LinearLayout) rootView, itemDownName,
          itemLinearLayoutDown, itemPb, itemRelativeLayoutDown, itemTvLook, itemTvTitle, topTag,
          tvDownloadDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
