/*
 * Holds typed references to the views of the tk_item_taskcard layout, so callers reach them as
 * fields instead of repeated id lookups. An instance comes from inflate, which builds the layout
 * and passes its root to bind, or from bind called directly on a root the caller already holds.
 * bind looks up every required child by id in a fixed order. On the first one that is absent it
 * throws with that id's resource name; otherwise it sets all fields once, and they never change
 * afterwards.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemTaskcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itBtnCenterIcon;

  @NonNull
  public final ConstraintLayout itBtnCenterLayout;

  @NonNull
  public final TextView itBtnCenterText;

  @NonNull
  public final LinearLayout itBtnLayout;

  @NonNull
  public final AppCompatImageView itBtnLeftIcon;

  @NonNull
  public final ConstraintLayout itBtnLeftLayout;

  @NonNull
  public final TextView itBtnLeftText;

  @NonNull
  public final AppCompatImageView itBtnRightIcon;

  @NonNull
  public final ConstraintLayout itBtnRightLayout;

  @NonNull
  public final TextView itBtnRightText;

  @NonNull
  public final TextView itContinue;

  @NonNull
  public final FontTextView itDate;

  @NonNull
  public final View itLines1;

  @NonNull
  public final View itLines2;

  @NonNull
  public final FontTextView itNotask;

  @NonNull
  public final TextView itProgressText;

  @NonNull
  public final FontTextView itStageName;

  @NonNull
  public final TextView itStart;

  @NonNull
  public final TextView itTagTest;

  @NonNull
  public final FontTextView itUnKnow;

  @NonNull
  public final View itView2;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so no
   * missing-view check guards this field.
   */
  @NonNull
  public final ConstraintLayout itemTaskcardParent;

  /**
   * Private, so instances come only from bind, which has already found every argument non-null
   * before calling it.
   */
  private TkItemTaskcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itBtnCenterIcon, @NonNull ConstraintLayout itBtnCenterLayout,
      @NonNull TextView itBtnCenterText, @NonNull LinearLayout itBtnLayout,
      @NonNull AppCompatImageView itBtnLeftIcon, @NonNull ConstraintLayout itBtnLeftLayout,
      @NonNull TextView itBtnLeftText, @NonNull AppCompatImageView itBtnRightIcon,
      @NonNull ConstraintLayout itBtnRightLayout, @NonNull TextView itBtnRightText,
      @NonNull TextView itContinue, @NonNull FontTextView itDate, @NonNull View itLines1,
      @NonNull View itLines2, @NonNull FontTextView itNotask, @NonNull TextView itProgressText,
      @NonNull FontTextView itStageName, @NonNull TextView itStart, @NonNull TextView itTagTest,
      @NonNull FontTextView itUnKnow, @NonNull View itView2,
      @NonNull ConstraintLayout itemTaskcardParent) {
    this.rootView = rootView;
    this.itBtnCenterIcon = itBtnCenterIcon;
    this.itBtnCenterLayout = itBtnCenterLayout;
    this.itBtnCenterText = itBtnCenterText;
    this.itBtnLayout = itBtnLayout;
    this.itBtnLeftIcon = itBtnLeftIcon;
    this.itBtnLeftLayout = itBtnLeftLayout;
    this.itBtnLeftText = itBtnLeftText;
    this.itBtnRightIcon = itBtnRightIcon;
    this.itBtnRightLayout = itBtnRightLayout;
    this.itBtnRightText = itBtnRightText;
    this.itContinue = itContinue;
    this.itDate = itDate;
    this.itLines1 = itLines1;
    this.itLines2 = itLines2;
    this.itNotask = itNotask;
    this.itProgressText = itProgressText;
    this.itStageName = itStageName;
    this.itStart = itStart;
    this.itTagTest = itTagTest;
    this.itUnKnow = itUnKnow;
    this.itView2 = itView2;
    this.itemTaskcardParent = itemTaskcardParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemTaskcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemTaskcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given: the parent only
    // supplies layout params for the root, and the attach step, if asked for, is the addView
    // below.
    View root = inflater.inflate(R.layout.tk_item_taskcard, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds all the listed ids and whose root is a ConstraintLayout.
   * Each findViewById searches rootView and its descendants, and the first null result stops the
   * search, so later views are never looked up.
   */
  @NonNull
  public static TkItemTaskcardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Leaving this block by break skips the return and falls through to the throw. Because the
    // block ends in a return, a run that finds every view never reaches the throw.
    missingId: {
      // The order of lookups decides which id is reported: if both it_btnCenter_icon and it_date
      // are absent, the error names it_btnCenter_icon, since id still holds that value when the
      // break happens.
      id = R.id.it_btnCenter_icon;
      AppCompatImageView itBtnCenterIcon = rootView.findViewById(id);
      if (itBtnCenterIcon == null) {
        break missingId;
      }

      id = R.id.it_btnCenter_layout;
      ConstraintLayout itBtnCenterLayout = rootView.findViewById(id);
      if (itBtnCenterLayout == null) {
        break missingId;
      }

      id = R.id.it_btnCenter_text;
      TextView itBtnCenterText = rootView.findViewById(id);
      if (itBtnCenterText == null) {
        break missingId;
      }

      id = R.id.it_btn_layout;
      LinearLayout itBtnLayout = rootView.findViewById(id);
      if (itBtnLayout == null) {
        break missingId;
      }

      id = R.id.it_btnLeft_icon;
      AppCompatImageView itBtnLeftIcon = rootView.findViewById(id);
      if (itBtnLeftIcon == null) {
        break missingId;
      }

      id = R.id.it_btnLeft_layout;
      ConstraintLayout itBtnLeftLayout = rootView.findViewById(id);
      if (itBtnLeftLayout == null) {
        break missingId;
      }

      id = R.id.it_btnLeft_text;
      TextView itBtnLeftText = rootView.findViewById(id);
      if (itBtnLeftText == null) {
        break missingId;
      }

      id = R.id.it_btnRight_icon;
      AppCompatImageView itBtnRightIcon = rootView.findViewById(id);
      if (itBtnRightIcon == null) {
        break missingId;
      }

      id = R.id.it_btnRight_layout;
      ConstraintLayout itBtnRightLayout = rootView.findViewById(id);
      if (itBtnRightLayout == null) {
        break missingId;
      }

      id = R.id.it_btnRight_text;
      TextView itBtnRightText = rootView.findViewById(id);
      if (itBtnRightText == null) {
        break missingId;
      }

      id = R.id.it_continue;
      TextView itContinue = rootView.findViewById(id);
      if (itContinue == null) {
        break missingId;
      }

      id = R.id.it_date;
      FontTextView itDate = rootView.findViewById(id);
      if (itDate == null) {
        break missingId;
      }

      id = R.id.it_lines_1;
      View itLines1 = rootView.findViewById(id);
      if (itLines1 == null) {
        break missingId;
      }

      id = R.id.it_lines_2;
      View itLines2 = rootView.findViewById(id);
      if (itLines2 == null) {
        break missingId;
      }

      id = R.id.it_notask;
      FontTextView itNotask = rootView.findViewById(id);
      if (itNotask == null) {
        break missingId;
      }

      id = R.id.it_progress_text;
      TextView itProgressText = rootView.findViewById(id);
      if (itProgressText == null) {
        break missingId;
      }

      id = R.id.it_stageName;
      FontTextView itStageName = rootView.findViewById(id);
      if (itStageName == null) {
        break missingId;
      }

      id = R.id.it_start;
      TextView itStart = rootView.findViewById(id);
      if (itStart == null) {
        break missingId;
      }

      id = R.id.it_tag_test;
      TextView itTagTest = rootView.findViewById(id);
      if (itTagTest == null) {
        break missingId;
      }

      id = R.id.it_unKnow;
      FontTextView itUnKnow = rootView.findViewById(id);
      if (itUnKnow == null) {
        break missingId;
      }

      id = R.id.it_view_2;
      View itView2 = rootView.findViewById(id);
      if (itView2 == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type throws ClassCastException here instead of the
      // missing-view error below.
      ConstraintLayout itemTaskcardParent = (ConstraintLayout) rootView;

      return new TkItemTaskcardBinding((ConstraintLayout) rootView, itBtnCenterIcon,
          itBtnCenterLayout, itBtnCenterText, itBtnLayout, itBtnLeftIcon, itBtnLeftLayout,
          itBtnLeftText, itBtnRightIcon, itBtnRightLayout, itBtnRightText, itContinue, itDate,
          itLines1, itLines2, itNotask, itProgressText, itStageName, itStart, itTagTest, itUnKnow,
          itView2, itemTaskcardParent);
    }
    // id holds the value set just before the failed lookup, and getResourceName turns that number
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, when bind runs, rather than at a later use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
