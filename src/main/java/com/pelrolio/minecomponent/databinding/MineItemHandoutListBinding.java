/*
 * Wraps the mine_item_handout_list layout, a LinearLayout root with a TextView and a FontTextView.
 * Both inflate overloads inflate it and call bind, which checks both children and either builds
 * the instance or throws naming the first missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemHandoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private MineItemHandoutListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRead,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemHandoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemHandoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so bind receives the layout's root rather than the
    // parent; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.mine_item_handout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemHandoutListBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    // tv_read is resolved before tv_title: a root lacking both reports tv_read, and one lacking
    // only tv_title reports tv_title.
    missingId: {
      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MineItemHandoutListBinding((LinearLayout) rootView, tvRead, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
