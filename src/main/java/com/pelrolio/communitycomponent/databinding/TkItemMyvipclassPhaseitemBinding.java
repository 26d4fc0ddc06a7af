/*
 * Binds a ConstraintLayout item made of an AppCompatImageView, a FontTextView and three TextViews,
 * and exposes the root a second time as myvipclassPhaseitemParent. bind resolves the five children
 * in declaration order and reuses the root for the parent field without searching. It throws a
 * NullPointerException naming the first absent id. Both inflate overloads create the root from the
 * layout resource and delegate to bind, so every path yields either a complete binding or an
 * exception.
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

public final class TkItemMyvipclassPhaseitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvcPhaseItemImg;

  @NonNull
  public final FontTextView imvcPhaseItemTitle;

  @NonNull
  public final TextView imvcPhaseitemDurationDate;

  @NonNull
  public final TextView imvcPhaseitemUsefulDateText;

  /**
   * The same object as rootView. Holding it under this name lets callers reach the root as a
   * ConstraintLayout field without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout myvipclassPhaseitemParent;

  @NonNull
  public final TextView myvipclassPhaseitemUsefulDate;

  private TkItemMyvipclassPhaseitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvcPhaseItemImg, @NonNull FontTextView imvcPhaseItemTitle,
      @NonNull TextView imvcPhaseitemDurationDate, @NonNull TextView imvcPhaseitemUsefulDateText,
      @NonNull ConstraintLayout myvipclassPhaseitemParent,
      @NonNull TextView myvipclassPhaseitemUsefulDate) {
    this.rootView = rootView;
    this.imvcPhaseItemImg = imvcPhaseItemImg;
    this.imvcPhaseItemTitle = imvcPhaseItemTitle;
    this.imvcPhaseitemDurationDate = imvcPhaseitemDurationDate;
    this.imvcPhaseitemUsefulDateText = imvcPhaseitemUsefulDateText;
    this.myvipclassPhaseitemParent = myvipclassPhaseitemParent;
    this.myvipclassPhaseitemUsefulDate = myvipclassPhaseitemUsefulDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemMyvipclassPhaseitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemMyvipclassPhaseitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params match the container, with attaching deferred to
    // addView. addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tk_item_myvipclass_phaseitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemMyvipclassPhaseitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imvc_phase_item_img;
      AppCompatImageView imvcPhaseItemImg = rootView.findViewById(id);
      if (imvcPhaseItemImg == null) {
        break missingId;
      }

      id = R.id.imvc_phase_item_title;
      FontTextView imvcPhaseItemTitle = rootView.findViewById(id);
      if (imvcPhaseItemTitle == null) {
        break missingId;
      }

      id = R.id.imvc_phaseitem_durationDate;
      TextView imvcPhaseitemDurationDate = rootView.findViewById(id);
      if (imvcPhaseitemDurationDate == null) {
        break missingId;
      }

      id = R.id.imvc_phaseitem_usefulDate_text;
      TextView imvcPhaseitemUsefulDateText = rootView.findViewById(id);
      if (imvcPhaseitemUsefulDateText == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot trigger the missing-id path. It sits
      // between the fourth and fifth lookups, so it is already set when
      // myvipclass_phaseitem_usefulDate is checked.
      ConstraintLayout myvipclassPhaseitemParent = (ConstraintLayout) rootView;

      id = R.id.myvipclass_phaseitem_usefulDate;
      TextView myvipclassPhaseitemUsefulDate = rootView.findViewById(id);
      if (myvipclassPhaseitemUsefulDate == null) {
        break missingId;
      }

      return new TkItemMyvipclassPhaseitemBinding((ConstraintLayout) rootView, imvcPhaseItemImg,
          imvcPhaseItemTitle, imvcPhaseitemDurationDate, imvcPhaseitemUsefulDateText,
          myvipclassPhaseitemParent, myvipclassPhaseitemUsefulDate);
    }
    // The message names the id held in id at the break. For example, if only the title is missing
    // it reports imvc_phase_item_title, even though the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
