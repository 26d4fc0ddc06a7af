/*
 * Wraps the mine_item_export layout, a LinearLayout root with two text views. Inflating goes
 * through bind, which finds both views by id and returns an instance or throws naming the first id
 * that is absent.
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

import com.pelrolio.minecomponent.R;

public final class MineItemExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemExportLawName;

  @NonNull
  public final TextView itemExportPoint;

  private MineItemExportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemExportLawName, @NonNull TextView itemExportPoint) {
    this.rootView = rootView;
    this.itemExportLawName = itemExportLawName;
    this.itemExportPoint = itemExportPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same root bind was given, unchanged; no new view is created per call.
    return rootView;
  }

  @NonNull
  public static MineItemExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it; adding the view is done
    // separately below, only on request.
    View root = inflater.inflate(R.layout.mine_item_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemExportBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      // item_export_lawName is checked before item_export_point, so it is the one reported when
      // both are missing.
      id = R.id.item_export_lawName;
      TextView itemExportLawName = rootView.findViewById(id);
      if (itemExportLawName == null) {
        break missingId;
      }

      id = R.id.item_export_point;
      TextView itemExportPoint = rootView.findViewById(id);
      if (itemExportPoint == null) {
        break missingId;
      }

      // Requires a LinearLayout root, else ClassCastException.
      return new MineItemExportBinding((LinearLayout) rootView, itemExportLawName,
          itemExportPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
