/*
 * Binds the layout whose FrameLayout root holds a number TextView, its icon and a FontTextView
 * title. inflate returns the detached root, adds it to the parent on request, and passes it to
 * bind. bind looks up micx_num, micx_num_icon and micx_title in that order and throws
 * NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemCtbXbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView micxNum;

  @NonNull
  public final ImageView micxNumIcon;

  @NonNull
  public final FontTextView micxTitle;

  private MineItemCtbXbBinding(@NonNull FrameLayout rootView, @NonNull TextView micxNum,
      @NonNull ImageView micxNumIcon, @NonNull FontTextView micxTitle) {
    this.rootView = rootView;
    this.micxNum = micxNum;
    this.micxNumIcon = micxNumIcon;
    this.micxTitle = micxTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemCtbXbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemCtbXbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so a true attachToParent with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.mine_item_ctb_xb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemCtbXbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.micx_num;
      TextView micxNum = rootView.findViewById(id);
      if (micxNum == null) {
        break missingId;
      }

      id = R.id.micx_num_icon;
      ImageView micxNumIcon = rootView.findViewById(id);
      if (micxNumIcon == null) {
        break missingId;
      }

      id = R.id.micx_title;
      // findViewById casts its result to FontTextView here, so a view under this ID of another
      // class throws ClassCastException instead of returning null.
      FontTextView micxTitle = rootView.findViewById(id);
      if (micxTitle == null) {
        break missingId;
      }

      return new MineItemCtbXbBinding((FrameLayout) rootView, micxNum, micxNumIcon, micxTitle);
    }
    // id still holds the lookup that failed when control leaves the block, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
