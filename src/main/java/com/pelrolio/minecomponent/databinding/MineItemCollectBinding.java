/*
 * Gives typed access to the views of the mine_item_collect layout: a ConstraintLayout root and
 * seven children found by resource id. Both inflate methods end in bind, and bind can also be
 * given a root that was inflated elsewhere. bind looks the children up in a fixed order and builds
 * an instance only when all seven are present; otherwise it throws, naming the first id it could
 * not find. Every field is final and set once, so a binding always points at the same view tree.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemCollectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCollectImg;

  @NonNull
  public final LinearLayout itemCollectParent;

  @NonNull
  public final TextView itemCollectText;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final FontTextView itemName;

  @NonNull
  public final TextView itemState;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null here.
   */
  private MineItemCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCollectImg, @NonNull LinearLayout itemCollectParent,
      @NonNull TextView itemCollectText, @NonNull TextView itemDate, @NonNull ImageView itemImg,
      @NonNull FontTextView itemName, @NonNull TextView itemState) {
    this.rootView = rootView;
    this.itemCollectImg = itemCollectImg;
    this.itemCollectParent = itemCollectParent;
    this.itemCollectText = itemCollectText;
    this.itemDate = itemDate;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemState = itemState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. Passing the parent still lets it build layout params for that root.
    View root = inflater.inflate(R.layout.mine_item_collect, parent, false);
    // A true flag with a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemCollectBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every null lookup breaks out of this labeled block and skips the return, so control falls to
    // the throw below.
    missingId: {
      id = R.id.item_collect_img;
      ImageView itemCollectImg = rootView.findViewById(id);
      if (itemCollectImg == null) {
        break missingId;
      }

      id = R.id.item_collect_parent;
      LinearLayout itemCollectParent = rootView.findViewById(id);
      if (itemCollectParent == null) {
        break missingId;
      }

      id = R.id.item_collect_text;
      TextView itemCollectText = rootView.findViewById(id);
      if (itemCollectText == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = rootView.findViewById(id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name;
      FontTextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = rootView.findViewById(id);
      if (itemState == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MineItemCollectBinding((ConstraintLayout) rootView, itemCollectImg,
          itemCollectParent, itemCollectText, itemDate, itemImg, itemName, itemState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException whose message carries the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
