/*
 * Gives typed access to the views of the mine_activity_personal_new layout. The inflate overloads
 * inflate that layout and pass the root to bind, which looks up 18 ids below it. bind then either
 * builds the binding from those views or throws, naming the first id not found. The root must be a
 * LinearLayout and serves both as getRoot's value and as the public linearLayout field; the
 * references are fixed once built.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

/**
 * Every field is final and set once, and instances exist only after bind has found every required
 * view.
 */
public final class MineActivityPersonalNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root and passes it for both.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed AppCompatImageView, so the view under mine_camera must be that class or a subclass.
   * Otherwise the lookup throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatImageView mineCamera;

  @NonNull
  public final RelativeLayout mineEditPhone;

  @NonNull
  public final RoundImageView mineIcon;

  @NonNull
  public final TextView minePhone;

  @NonNull
  public final RelativeLayout mineRlAddress;

  @NonNull
  public final RelativeLayout mineRlAge;

  /**
   * Typed ConstraintLayout while the other mineRl fields are RelativeLayout, so the view with the
   * mine_rl_icon id must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mineRlIcon;

  @NonNull
  public final RelativeLayout mineRlName;

  @NonNull
  public final RelativeLayout mineRlPw;

  @NonNull
  public final RelativeLayout mineRlSex;

  @NonNull
  public final RelativeLayout mineRlWx;

  @NonNull
  public final RelativeLayout mineRlZx;

  @NonNull
  public final TextView mineTvAddress;

  @NonNull
  public final TextView mineTvAge;

  @NonNull
  public final TextView mineTvName;

  @NonNull
  public final TextView mineTvSex;

  @NonNull
  public final TextView mineTvWx;

  /**
   * Declared as AppCompatImageView, not TextView, so code that calls setText on it will not
   * compile.
   */
  @NonNull
  public final AppCompatImageView mineTvWxUnbind;

  /**
   * Private and called only from bind, with views already checked. The argument order must match
   * that call, since neighbouring parameters of one type would still compile if swapped.
   */
  private MineActivityPersonalNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView mineCamera,
      @NonNull RelativeLayout mineEditPhone, @NonNull RoundImageView mineIcon,
      @NonNull TextView minePhone, @NonNull RelativeLayout mineRlAddress,
      @NonNull RelativeLayout mineRlAge, @NonNull ConstraintLayout mineRlIcon,
      @NonNull RelativeLayout mineRlName, @NonNull RelativeLayout mineRlPw,
      @NonNull RelativeLayout mineRlSex, @NonNull RelativeLayout mineRlWx,
      @NonNull RelativeLayout mineRlZx, @NonNull TextView mineTvAddress,
      @NonNull TextView mineTvAge, @NonNull TextView mineTvName, @NonNull TextView mineTvSex,
      @NonNull TextView mineTvWx, @NonNull AppCompatImageView mineTvWxUnbind) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mineCamera = mineCamera;
    this.mineEditPhone = mineEditPhone;
    this.mineIcon = mineIcon;
    this.minePhone = minePhone;
    this.mineRlAddress = mineRlAddress;
    this.mineRlAge = mineRlAge;
    this.mineRlIcon = mineRlIcon;
    this.mineRlName = mineRlName;
    this.mineRlPw = mineRlPw;
    this.mineRlSex = mineRlSex;
    this.mineRlWx = mineRlWx;
    this.mineRlZx = mineRlZx;
    this.mineTvAddress = mineTvAddress;
    this.mineTvAge = mineTvAge;
    this.mineTvName = mineTvName;
    this.mineTvSex = mineTvSex;
    this.mineTvWx = mineTvWx;
    this.mineTvWxUnbind = mineTvWxUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that holds the whole layout, as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static MineActivityPersonalNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent LayoutParams and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPersonalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done below, so the returned view is
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.mine_activity_personal_new, parent, false);
    // A null parent with attachToParent true fails at addView, so the caller must supply a parent
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the whole tree before constructing anything, so a returned binding never holds a null
   * reference.
   */
  @NonNull
  public static MineActivityPersonalNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any id is
      // searched.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Ids are searched in this fixed order and the first null stops the search. With mine_icon
      // and mine_tv_wx both absent, only mine_icon is reported.
      id = R.id.mine_camera;
      AppCompatImageView mineCamera = rootView.findViewById(id);
      if (mineCamera == null) {
        break missingId;
      }

      id = R.id.mine_edit_phone;
      RelativeLayout mineEditPhone = rootView.findViewById(id);
      if (mineEditPhone == null) {
        break missingId;
      }

      id = R.id.mine_icon;
      RoundImageView mineIcon = rootView.findViewById(id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.mine_phone;
      TextView minePhone = rootView.findViewById(id);
      if (minePhone == null) {
        break missingId;
      }

      id = R.id.mine_rl_address;
      RelativeLayout mineRlAddress = rootView.findViewById(id);
      if (mineRlAddress == null) {
        break missingId;
      }

      id = R.id.mine_rl_age;
      RelativeLayout mineRlAge = rootView.findViewById(id);
      if (mineRlAge == null) {
        break missingId;
      }

      id = R.id.mine_rl_icon;
      ConstraintLayout mineRlIcon = rootView.findViewById(id);
      if (mineRlIcon == null) {
        break missingId;
      }

      id = R.id.mine_rl_name;
      RelativeLayout mineRlName = rootView.findViewById(id);
      if (mineRlName == null) {
        break missingId;
      }

      id = R.id.mine_rl_pw;
      RelativeLayout mineRlPw = rootView.findViewById(id);
      if (mineRlPw == null) {
        break missingId;
      }

      id = R.id.mine_rl_sex;
      RelativeLayout mineRlSex = rootView.findViewById(id);
      if (mineRlSex == null) {
        break missingId;
      }

      id = R.id.mine_rl_wx;
      RelativeLayout mineRlWx = rootView.findViewById(id);
      if (mineRlWx == null) {
        break missingId;
      }

      id = R.id.mine_rl_zx;
      RelativeLayout mineRlZx = rootView.findViewById(id);
      if (mineRlZx == null) {
        break missingId;
      }

      id = R.id.mine_tv_address;
      TextView mineTvAddress = rootView.findViewById(id);
      if (mineTvAddress == null) {
        break missingId;
      }

      id = R.id.mine_tv_age;
      TextView mineTvAge = rootView.findViewById(id);
      if (mineTvAge == null) {
        break missingId;
      }

      id = R.id.mine_tv_name;
      TextView mineTvName = rootView.findViewById(id);
      if (mineTvName == null) {
        break missingId;
      }

      id = R.id.mine_tv_sex;
      TextView mineTvSex = rootView.findViewById(id);
      if (mineTvSex == null) {
        break missingId;
      }

      id = R.id.mine_tv_wx;
      TextView mineTvWx = rootView.findViewById(id);
      if (mineTvWx == null) {
        break missingId;
      }

      id = R.id.mine_tv_wx_unbind;
      AppCompatImageView mineTvWxUnbind = rootView.findViewById(id);
      if (mineTvWxUnbind == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed; the root fills both rootView and linearLayout.
      return new MineActivityPersonalNewBinding((LinearLayout) rootView, linearLayout, mineCamera,
          mineEditPhone, mineIcon, minePhone, mineRlAddress, mineRlAge, mineRlIcon, mineRlName,
          mineRlPw, mineRlSex, mineRlWx, mineRlZx, mineTvAddress, mineTvAge, mineTvName, mineTvSex,
          mineTvWx, mineTvWxUnbind);
    }
    // Reached only through a break, so id is the id whose lookup returned null; its resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
