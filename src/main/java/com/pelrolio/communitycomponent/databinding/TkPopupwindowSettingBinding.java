/*
 * Binds the views of the tk_popupwindow_setting layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up every
 * required child by id in a fixed order and throws as soon as one is absent. The private
 * constructor only stores what bind found, so every field of a constructed binding is non-null.
 * The root is a LinearLayout, reachable through both getRoot and llRoot.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkPopupwindowSettingBinding implements ViewBinding {
  /**
   * Top of the bound tree: getRoot returns it, and llRoot holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSize1;

  @NonNull
  public final Button btnSize2;

  @NonNull
  public final Button btnSize3;

  @NonNull
  public final FrameLayout flOvalRoot;

  /**
   * Same LinearLayout as rootView, because bind assigns the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View oval1;

  @NonNull
  public final View oval2;

  @NonNull
  public final View oval3;

  @NonNull
  public final View ovalLine;

  @NonNull
  public final View select1;

  @NonNull
  public final View select2;

  @NonNull
  public final View select3;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvNight;

  /**
   * bind casts the found views to FontTextView, so the layout has to declare these three as that
   * class or binding fails with ClassCastException.
   */
  @NonNull
  public final FontTextView tvSize1;

  @NonNull
  public final FontTextView tvSize2;

  @NonNull
  public final FontTextView tvSize3;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTextTip;

  @NonNull
  public final TextView tvThemeTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TkPopupwindowSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSize1,
      @NonNull Button btnSize2, @NonNull Button btnSize3, @NonNull FrameLayout flOvalRoot,
      @NonNull LinearLayout llRoot, @NonNull View oval1, @NonNull View oval2, @NonNull View oval3,
      @NonNull View ovalLine, @NonNull View select1, @NonNull View select2, @NonNull View select3,
      @NonNull TextView tvDay, @NonNull TextView tvGreen, @NonNull TextView tvNight,
      @NonNull FontTextView tvSize1, @NonNull FontTextView tvSize2, @NonNull FontTextView tvSize3,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
      @NonNull TextView tvTextTip, @NonNull TextView tvThemeTip) {
    this.rootView = rootView;
    this.btnSize1 = btnSize1;
    this.btnSize2 = btnSize2;
    this.btnSize3 = btnSize3;
    this.flOvalRoot = flOvalRoot;
    this.llRoot = llRoot;
    this.oval1 = oval1;
    this.oval2 = oval2;
    this.oval3 = oval3;
    this.ovalLine = ovalLine;
    this.select1 = select1;
    this.select2 = select2;
    this.select3 = select3;
    this.tvDay = tvDay;
    this.tvGreen = tvGreen;
    this.tvNight = tvNight;
    this.tvSize1 = tvSize1;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvTextTip = tvTextTip;
    this.tvThemeTip = tvThemeTip;
  }

  /**
   * Returns the same instance on every call, since rootView is final.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so whoever adds it to a
   * container supplies them.
   */
  @NonNull
  public static TkPopupwindowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkPopupwindowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds LayoutParams that suit it; attaching here
    // would make the inflater return the parent instead of the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.tk_popupwindow_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids; rootView itself must be a LinearLayout.
   */
  @NonNull
  public static TkPopupwindowSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed. For
    // example, if tv_day is absent, the buttons, fl_oval_root and the oval and select views are
    // found, id is then set to R.id.tv_day, and the break skips every later lookup.
    missingId: {
      id = R.id.btn_size_1;
      // findViewById searches rootView and its descendants; a view found under this id but of
      // another class makes the cast throw ClassCastException before the null check runs.
      Button btnSize1 = (Button) rootView.findViewById(id);
      if (btnSize1 == null) {
        break missingId;
      }

      id = R.id.btn_size_2;
      Button btnSize2 = (Button) rootView.findViewById(id);
      if (btnSize2 == null) {
        break missingId;
      }

      id = R.id.btn_size_3;
      Button btnSize3 = (Button) rootView.findViewById(id);
      if (btnSize3 == null) {
        break missingId;
      }

      id = R.id.fl_oval_root;
      FrameLayout flOvalRoot = (FrameLayout) rootView.findViewById(id);
      if (flOvalRoot == null) {
        break missingId;
      }

      // The root itself serves as llRoot; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.oval_1;
      View oval1 = rootView.findViewById(id);
      if (oval1 == null) {
        break missingId;
      }

      id = R.id.oval_2;
      View oval2 = rootView.findViewById(id);
      if (oval2 == null) {
        break missingId;
      }

      id = R.id.oval_3;
      View oval3 = rootView.findViewById(id);
      if (oval3 == null) {
        break missingId;
      }

      id = R.id.oval_line;
      View ovalLine = rootView.findViewById(id);
      if (ovalLine == null) {
        break missingId;
      }

      id = R.id.select_1;
      View select1 = rootView.findViewById(id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select_2;
      View select2 = rootView.findViewById(id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select_3;
      View select3 = rootView.findViewById(id);
      if (select3 == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = (TextView) rootView.findViewById(id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = (TextView) rootView.findViewById(id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_size_1;
      FontTextView tvSize1 = (FontTextView) rootView.findViewById(id);
      if (tvSize1 == null) {
        break missingId;
      }

      id = R.id.tv_size_2;
      FontTextView tvSize2 = (FontTextView) rootView.findViewById(id);
      if (tvSize2 == null) {
        break missingId;
      }

      id = R.id.tv_size_3;
      FontTextView tvSize3 = (FontTextView) rootView.findViewById(id);
      if (tvSize3 == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = (TextView) rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = (TextView) rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = (TextView) rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_tip;
      TextView tvTextTip = (TextView) rootView.findViewById(id);
      if (tvTextTip == null) {
        break missingId;
      }

      id = R.id.tv_theme_tip;
      TextView tvThemeTip = (TextView) rootView.findViewById(id);
      if (tvThemeTip == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so no field of the new binding is null.
      return new TkPopupwindowSettingBinding((LinearLayout) rootView, btnSize1, btnSize2, btnSize3,
          flOvalRoot, llRoot, oval1, oval2, oval3, ovalLine, select1, select2, select3, tvDay,
          tvGreen, tvNight, tvSize1, tvSize2, tvSize3, tvText1, tvText2, tvText3, tvTextTip,
          tvThemeTip);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
