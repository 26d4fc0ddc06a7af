/*
 * Binds the mine_permision_lv_item layout: a LinearLayout root holding a WrapHeightGridView and a
 * FontTextView from the project's own widget libraries. inflate creates the tree and hands it to
 * bind; bind can also wrap a tree inflated elsewhere. The two ids are checked in order, and the
 * first absent one ends the method with a NullPointerException naming it.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.WrapHeightGridView;
import com.pelrolio.minecomponent.R;

public final class MinePermisionLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapHeightGridView minePermisionGv;

  @NonNull
  public final FontTextView minePermisionPacageName;

  private MinePermisionLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull WrapHeightGridView minePermisionGv,
      @NonNull FontTextView minePermisionPacageName) {
    this.rootView = rootView;
    this.minePermisionGv = minePermisionGv;
    this.minePermisionPacageName = minePermisionPacageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePermisionLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePermisionLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns the root itself, which bind needs;
    // attaching happens afterward only on request.
    View root = inflater.inflate(R.layout.mine_permision_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePermisionLvItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.mine_permision_gv;
      // The result is cast to WrapHeightGridView on assignment, so a view with this id of a
      // different class fails with ClassCastException instead of the missing-view error.
      WrapHeightGridView minePermisionGv = rootView.findViewById(id);
      if (minePermisionGv == null) {
        break missingId;
      }

      id = R.id.mine_permision_pacage_name;
      FontTextView minePermisionPacageName = rootView.findViewById(id);
      if (minePermisionPacageName == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; fields are final, so this binding
      // keeps these two views for its lifetime.
      return new MinePermisionLvItemBinding((LinearLayout) rootView, minePermisionGv,
          minePermisionPacageName);
    }
    // id still holds whichever lookup failed, mine_permision_gv or mine_permision_pacage_name,
    // because each is assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
