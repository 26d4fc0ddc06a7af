/*
 * Binds the views of the mine_activity_remark layout to typed final fields: five ClearEditText
 * inputs, one Button, five RadioGroups and nineteen RadioButtons. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or hand an inflated root
 * to bind directly. bind searches for thirty ids in a fixed order and builds the binding only when
 * every search succeeds; the first one that finds nothing ends the search with a
 * NullPointerException naming that id. The linearLayout field is not searched for but is the root
 * itself, so it and getRoot always give the same object.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.ClearEditText;
import com.pelrolio.minecomponent.R;

public final class MineActivityRemarkBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind stores the same cast object here and in linearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etComplainTeacher;

  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final ClearEditText etHelp;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etStyle;

  /**
   * Not an inner view: bind assigns the root itself here, so changing this field's properties
   * changes the outermost view that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button mineBt;

  /**
   * Groups and buttons are held as independent fields; this class records no link between a
   * RadioGroup and the RadioButtons inside it, so which button belongs to which group is set by
   * the layout alone.
   */
  @NonNull
  public final RadioGroup rgCommon;

  @NonNull
  public final RadioGroup rgHelp;

  @NonNull
  public final RadioGroup rgLaw;

  @NonNull
  public final RadioGroup rgPoint;

  /**
   * Fields follow the alphabetical order of their names, which is also the lookup order in bind,
   * so rgStudy comes after every RadioButton.
   */
  @NonNull
  public final RadioButton rgRbBad;

  @NonNull
  public final RadioButton rgRbCommon;

  @NonNull
  public final RadioButton rgRbGood;

  @NonNull
  public final RadioButton rgRbHelp1;

  @NonNull
  public final RadioButton rgRbHelp2;

  @NonNull
  public final RadioButton rgRbLl;

  @NonNull
  public final RadioButton rgRbMf;

  @NonNull
  public final RadioButton rgRbMs;

  @NonNull
  public final RadioButton rgRbPoint1;

  @NonNull
  public final RadioButton rgRbPoint2;

  @NonNull
  public final RadioButton rgRbPoint3;

  @NonNull
  public final RadioButton rgRbSg;

  @NonNull
  public final RadioButton rgRbSj;

  @NonNull
  public final RadioButton rgRbStudy1;

  @NonNull
  public final RadioButton rgRbStudy2;

  @NonNull
  public final RadioButton rgRbStudy3;

  @NonNull
  public final RadioButton rgRbXf;

  @NonNull
  public final RadioButton rgRbXs;

  @NonNull
  public final RadioButton rgRbXz;

  @NonNull
  public final RadioGroup rgStudy;

  private MineActivityRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etComplainTeacher, @NonNull ClearEditText etContent,
      @NonNull ClearEditText etHelp, @NonNull ClearEditText etName, @NonNull ClearEditText etStyle,
      @NonNull LinearLayout linearLayout, @NonNull Button mineBt, @NonNull RadioGroup rgCommon,
      @NonNull RadioGroup rgHelp, @NonNull RadioGroup rgLaw, @NonNull RadioGroup rgPoint,
      @NonNull RadioButton rgRbBad, @NonNull RadioButton rgRbCommon, @NonNull RadioButton rgRbGood,
      @NonNull RadioButton rgRbHelp1, @NonNull RadioButton rgRbHelp2, @NonNull RadioButton rgRbLl,
      @NonNull RadioButton rgRbMf, @NonNull RadioButton rgRbMs, @NonNull RadioButton rgRbPoint1,
      @NonNull RadioButton rgRbPoint2, @NonNull RadioButton rgRbPoint3, @NonNull RadioButton rgRbSg,
      @NonNull RadioButton rgRbSj, @NonNull RadioButton rgRbStudy1,
      @NonNull RadioButton rgRbStudy2, @NonNull RadioButton rgRbStudy3, @NonNull RadioButton rgRbXf,
      @NonNull RadioButton rgRbXs, @NonNull RadioButton rgRbXz, @NonNull RadioGroup rgStudy) {
    this.rootView = rootView;
    this.etComplainTeacher = etComplainTeacher;
    this.etContent = etContent;
    this.etHelp = etHelp;
    this.etName = etName;
    this.etStyle = etStyle;
    this.linearLayout = linearLayout;
    this.mineBt = mineBt;
    this.rgCommon = rgCommon;
    this.rgHelp = rgHelp;
    this.rgLaw = rgLaw;
    this.rgPoint = rgPoint;
    this.rgRbBad = rgRbBad;
    this.rgRbCommon = rgRbCommon;
    this.rgRbGood = rgRbGood;
    this.rgRbHelp1 = rgRbHelp1;
    this.rgRbHelp2 = rgRbHelp2;
    this.rgRbLl = rgRbLl;
    this.rgRbMf = rgRbMf;
    this.rgRbMs = rgRbMs;
    this.rgRbPoint1 = rgRbPoint1;
    this.rgRbPoint2 = rgRbPoint2;
    this.rgRbPoint3 = rgRbPoint3;
    this.rgRbSg = rgRbSg;
    this.rgRbSj = rgRbSj;
    this.rgRbStudy1 = rgRbStudy1;
    this.rgRbStudy2 = rgRbStudy2;
    this.rgRbStudy3 = rgRbStudy3;
    this.rgRbXf = rgRbXf;
    this.rgRbXs = rgRbXs;
    this.rgRbXz = rgRbXz;
    this.rgStudy = rgStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters from XML are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, is handed to bind;
    // any attaching happens separately below.
    View root = inflater.inflate(R.layout.mine_activity_remark, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRemarkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Every lookup writes its id before searching, so a break leaves id naming the view that was
    // not found; the return inside the block is reached only when all thirty lookups succeed.
    missingId: {
      id = R.id.et_complainTeacher;
      // Each cast assumes the view under the id has the declared type; a mismatch throws
      // ClassCastException rather than the missing-view error.
      ClearEditText etComplainTeacher = (ClearEditText) rootView.findViewById(id);
      if (etComplainTeacher == null) {
        break missingId;
      }

      id = R.id.et_content;
      ClearEditText etContent = (ClearEditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_help;
      ClearEditText etHelp = (ClearEditText) rootView.findViewById(id);
      if (etHelp == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = (ClearEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_style;
      ClearEditText etStyle = (ClearEditText) rootView.findViewById(id);
      if (etStyle == null) {
        break missingId;
      }

      // The root is taken as linearLayout without any search, so this step cannot break out; if
      // the root is not a LinearLayout, the cast fails here after the five text fields were
      // already found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.mine_bt;
      Button mineBt = (Button) rootView.findViewById(id);
      if (mineBt == null) {
        break missingId;
      }

      id = R.id.rg_common;
      RadioGroup rgCommon = (RadioGroup) rootView.findViewById(id);
      if (rgCommon == null) {
        break missingId;
      }

      id = R.id.rg_help;
      RadioGroup rgHelp = (RadioGroup) rootView.findViewById(id);
      if (rgHelp == null) {
        break missingId;
      }

      id = R.id.rg_law;
      RadioGroup rgLaw = (RadioGroup) rootView.findViewById(id);
      if (rgLaw == null) {
        break missingId;
      }

      id = R.id.rg_point;
      RadioGroup rgPoint = (RadioGroup) rootView.findViewById(id);
      if (rgPoint == null) {
        break missingId;
      }

      // The RadioButton lookups search the whole tree under the root rather than inside a
      // particular RadioGroup, so each button is found wherever it sits in the hierarchy.
      id = R.id.rg_rb_bad;
      RadioButton rgRbBad = (RadioButton) rootView.findViewById(id);
      if (rgRbBad == null) {
        break missingId;
      }

      id = R.id.rg_rb_common;
      RadioButton rgRbCommon = (RadioButton) rootView.findViewById(id);
      if (rgRbCommon == null) {
        break missingId;
      }

      id = R.id.rg_rb_good;
      RadioButton rgRbGood = (RadioButton) rootView.findViewById(id);
      if (rgRbGood == null) {
        break missingId;
      }

      id = R.id.rg_rb_help_1;
      RadioButton rgRbHelp1 = (RadioButton) rootView.findViewById(id);
      if (rgRbHelp1 == null) {
        break missingId;
      }

      id = R.id.rg_rb_help_2;
      RadioButton rgRbHelp2 = (RadioButton) rootView.findViewById(id);
      if (rgRbHelp2 == null) {
        break missingId;
      }

      id = R.id.rg_rb_ll;
      RadioButton rgRbLl = (RadioButton) rootView.findViewById(id);
      if (rgRbLl == null) {
        break missingId;
      }

      id = R.id.rg_rb_mf;
      RadioButton rgRbMf = (RadioButton) rootView.findViewById(id);
      if (rgRbMf == null) {
        break missingId;
      }

      id = R.id.rg_rb_ms;
      RadioButton rgRbMs = (RadioButton) rootView.findViewById(id);
      if (rgRbMs == null) {
        break missingId;
      }

      id = R.id.rg_rb_point_1;
      RadioButton rgRbPoint1 = (RadioButton) rootView.findViewById(id);
      if (rgRbPoint1 == null) {
        break missingId;
      }

      id = R.id.rg_rb_point_2;
      RadioButton rgRbPoint2 = (RadioButton) rootView.findViewById(id);
      if (rgRbPoint2 == null) {
        break missingId;
      }

      id = R.id.rg_rb_point_3;
      RadioButton rgRbPoint3 = (RadioButton) rootView.findViewById(id);
      if (rgRbPoint3 == null) {
        break missingId;
      }

      id = R.id.rg_rb_sg;
      RadioButton rgRbSg = (RadioButton) rootView.findViewById(id);
      if (rgRbSg == null) {
        break missingId;
      }

      id = R.id.rg_rb_sj;
      RadioButton rgRbSj = (RadioButton) rootView.findViewById(id);
      if (rgRbSj == null) {
        break missingId;
      }

      id = R.id.rg_rb_study_1;
      RadioButton rgRbStudy1 = (RadioButton) rootView.findViewById(id);
      if (rgRbStudy1 == null) {
        break missingId;
      }

      id = R.id.rg_rb_study_2;
      RadioButton rgRbStudy2 = (RadioButton) rootView.findViewById(id);
      if (rgRbStudy2 == null) {
        break missingId;
      }

      id = R.id.rg_rb_study_3;
      RadioButton rgRbStudy3 = (RadioButton) rootView.findViewById(id);
      if (rgRbStudy3 == null) {
        break missingId;
      }

      id = R.id.rg_rb_xf;
      RadioButton rgRbXf = (RadioButton) rootView.findViewById(id);
      if (rgRbXf == null) {
        break missingId;
      }

      id = R.id.rg_rb_xs;
      RadioButton rgRbXs = (RadioButton) rootView.findViewById(id);
      if (rgRbXs == null) {
        break missingId;
      }

      id = R.id.rg_rb_xz;
      RadioButton rgRbXz = (RadioButton) rootView.findViewById(id);
      if (rgRbXz == null) {
        break missingId;
      }

      // rg_study is searched last, so it is reported only when every earlier view exists; a layout
      // missing both rg_rb_bad and rg_study names rg_rb_bad.
      id = R.id.rg_study;
      RadioGroup rgStudy = (RadioGroup) rootView.findViewById(id);
      if (rgStudy == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same object already
      // passed as linearLayout.
      return new MineActivityRemarkBinding((LinearLayout) rootView, etComplainTeacher, etContent,
          etHelp, etName, etStyle, linearLayout, mineBt, rgCommon, rgHelp, rgLaw, rgPoint, rgRbBad,
          rgRbCommon, rgRbGood, rgRbHelp1, rgRbHelp2, rgRbLl, rgRbMf, rgRbMs, rgRbPoint1,
          rgRbPoint2, rgRbPoint3, rgRbSg, rgRbSj, rgRbStudy1, rgRbStudy2, rgRbStudy3, rgRbXf,
          rgRbXs, rgRbXz, rgStudy);
    }
    // Converts the numeric id to its package:id/name form so the message points to the layout
    // entry; getResourceName itself throws Resources.NotFoundException if the id has no name in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; once that view exists, the next absent one further
    // along the lookup order is the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
