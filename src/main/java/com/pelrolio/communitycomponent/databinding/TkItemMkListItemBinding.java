/*
 * Wraps layout tk_item_mk_list_item, a ConstraintLayout root with three text views, an icon and a
 * FontTextView title. Inflation always goes through bind, which resolves the five children in a
 * fixed order. bind throws a NullPointerException naming the first absent one, so a built holder
 * has no null fields. rootView is kept separately and returned by getRoot.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemMkListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMkDate;

  /**
   * Set from the lookup of R.id.item_mk_date_icon, the second lookup, so it is reported missing
   * only when itemMkDate was found.
   */
  @NonNull
  public final AppCompatImageView itemMkDateIcon;

  @NonNull
  public final TextView itemMkInto;

  @NonNull
  public final TextView itemMkMsg;

  @NonNull
  public final FontTextView itemMkTitle;

  private TkItemMkListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemMkDate,
      @NonNull AppCompatImageView itemMkDateIcon, @NonNull TextView itemMkInto,
      @NonNull TextView itemMkMsg, @NonNull FontTextView itemMkTitle) {
    this.rootView = rootView;
    this.itemMkDate = itemMkDate;
    this.itemMkDateIcon = itemMkDateIcon;
    this.itemMkInto = itemMkInto;
    this.itemMkMsg = itemMkMsg;
    this.itemMkTitle = itemMkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemMkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach; parent only supplies layout params. If attachToParent is true, the
   * view is added to parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static TkItemMkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_mk_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemMkListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_mk_date;
      TextView itemMkDate = rootView.findViewById(id);
      if (itemMkDate == null) {
        break missingId;
      }

      id = R.id.item_mk_date_icon;
      AppCompatImageView itemMkDateIcon = rootView.findViewById(id);
      if (itemMkDateIcon == null) {
        break missingId;
      }

      id = R.id.item_mk_into;
      TextView itemMkInto = rootView.findViewById(id);
      if (itemMkInto == null) {
        break missingId;
      }

      id = R.id.item_mk_msg;
      TextView itemMkMsg = rootView.findViewById(id);
      if (itemMkMsg == null) {
        break missingId;
      }

      id = R.id.item_mk_title;
      FontTextView itemMkTitle = rootView.findViewById(id);
      if (itemMkTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all five lookups succeed, so a root of
      // another type throws ClassCastException at this point rather than earlier.
      return new TkItemMkListItemBinding((ConstraintLayout) rootView, itemMkDate, itemMkDateIcon,
          itemMkInto, itemMkMsg, itemMkTitle);
    }
    // Because each step assigns id before searching, id holds the failed lookup here. For example,
    // it is R.id.item_mk_msg when that text view is missing and the three before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
