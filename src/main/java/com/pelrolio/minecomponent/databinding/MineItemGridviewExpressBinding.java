/*
 * Wraps the mine_item_gridview_express layout, a RelativeLayout root with one text view, which
 * bind looks up after either inflate overload inflates the layout.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemGridviewExpressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expressGvItem;

  private MineItemGridviewExpressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expressGvItem) {
    this.rootView = rootView;
    this.expressGvItem = expressGvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemGridviewExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent, so nothing is attached and
    // the parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemGridviewExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_gridview_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemGridviewExpressBinding bind(@NonNull View rootView) {
    // A single child needs no labeled block; a null result throws straight away with the resource
    // name of express_gv_item.
    int id = R.id.express_gv_item;
    TextView expressGvItem = rootView.findViewById(id);
    if (expressGvItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout or this cast throws ClassCastException.
    return new MineItemGridviewExpressBinding((RelativeLayout) rootView, expressGvItem);
  }
}
