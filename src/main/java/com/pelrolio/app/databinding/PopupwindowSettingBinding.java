/*
 * Resolves the views of the popupwindow_setting layout once and exposes them as public final
 * fields: size buttons and labels, oval and select markers, theme labels and tip labels. Both
 * inflate overloads hand the inflated root to bind. bind looks up each child by id in a fixed
 * order and either builds the holder or throws for the first absent id. The root is exposed twice,
 * through getRoot and through llRoot, which hold the same reference. No field changes after
 * construction, so a binding stays tied to the one view tree it was built from.
 */
package com.pelrolio.app.databinding;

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

import com.pelrolio.app.R;
import com.pelrolio.app.widgets.FontTextView;

public final class PopupwindowSettingBinding implements ViewBinding {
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
   * bind does not look this up by id; it is the root view itself, so llRoot and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * The oval, ovalLine and select fields are typed as plain View, so any view class at those ids
   * passes; bind only checks that each one is present.
   */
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
   * Typed as the app's FontTextView, so the views at tv_size_1 to tv_size_3 must be that class. A
   * plain TextView there would make the checked cast in bind's assignment throw
   * ClassCastException.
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

  private PopupwindowSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSize1,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout params from it, while
    // attaching stays with the addView below. A null parent combined with attachToParent true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.popupwindow_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if both oval_2 and tv_day
    // are missing, only oval_2 appears in the message, and tv_day is reported only after oval_2 is
    // restored.
    missingId: {
      id = R.id.btn_size_1;
      Button btnSize1 = rootView.findViewById(id);
      if (btnSize1 == null) {
        break missingId;
      }

      id = R.id.btn_size_2;
      Button btnSize2 = rootView.findViewById(id);
      if (btnSize2 == null) {
        break missingId;
      }

      id = R.id.btn_size_3;
      Button btnSize3 = rootView.findViewById(id);
      if (btnSize3 == null) {
        break missingId;
      }

      id = R.id.fl_oval_root;
      FrameLayout flOvalRoot = rootView.findViewById(id);
      if (flOvalRoot == null) {
        break missingId;
      }

      // The root stands in for llRoot without an id lookup or null check. If the root is not a
      // LinearLayout, this cast throws ClassCastException, but only after the three buttons and
      // fl_oval_root were already found.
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
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = rootView.findViewById(id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = rootView.findViewById(id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_size_1;
      FontTextView tvSize1 = rootView.findViewById(id);
      if (tvSize1 == null) {
        break missingId;
      }

      id = R.id.tv_size_2;
      FontTextView tvSize2 = rootView.findViewById(id);
      if (tvSize2 == null) {
        break missingId;
      }

      id = R.id.tv_size_3;
      FontTextView tvSize3 = rootView.findViewById(id);
      if (tvSize3 == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_tip;
      TextView tvTextTip = rootView.findViewById(id);
      if (tvTextTip == null) {
        break missingId;
      }

      id = R.id.tv_theme_tip;
      TextView tvThemeTip = rootView.findViewById(id);
      if (tvThemeTip == null) {
        break missingId;
      }

      // The root is cast again here; rootView and llRoot end up holding one reference.
      return new PopupwindowSettingBinding((LinearLayout) rootView, btnSize1, btnSize2, btnSize3,
          flOvalRoot, llRoot, oval1, oval2, oval3, ovalLine, select1, select2, select3, tvDay,
          tvGreen, tvNight, tvSize1, tvSize2, tvSize3, tvText1, tvText2, tvText3, tvTextTip,
          tvThemeTip);
    }
    // id still holds the value of the lookup that failed, because each assignment precedes its
    // findViewById. getResourceName turns that value into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
