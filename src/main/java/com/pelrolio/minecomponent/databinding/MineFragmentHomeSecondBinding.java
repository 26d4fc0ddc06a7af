/*
 * Wraps the view tree inflated from the mine_fragment_home_second layout and exposes each required
 * child view as a final field, so callers reach them without their own lookups. Callers get an
 * instance from one of the two inflate methods or from bind. Both inflate paths inflate the layout
 * without attaching it, optionally add the root to a parent, and then hand the root to bind. bind
 * looks up every child by resource id in a fixed order, stops at the first one that is missing,
 * and reports that id. Only once all lookups succeed does it call the private constructor, so a
 * returned binding never holds a null view.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.app.widgets.ObservableScrollView;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

/**
 * Holds one reference per required child plus the root, all assigned once in the constructor and
 * never changed, so a binding stays tied to the single view tree it was built from.
 */
public final class MineFragmentHomeSecondBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the view it is given to FrameLayout;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBottomBanner;

  @NonNull
  public final ImageView ivBottomBanner;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ImageView mineIvAd;

  @NonNull
  public final LinearLayout mineNewAbout;

  @NonNull
  public final LinearLayout mineNewAnswer;

  @NonNull
  public final LinearLayout mineNewCode;

  @NonNull
  public final LinearLayout mineNewCollect;

  @NonNull
  public final LinearLayout mineNewCorrigendum;

  @NonNull
  public final LinearLayout mineNewCoupon;

  @NonNull
  public final LinearLayout mineNewDownload;

  @NonNull
  public final ConstraintLayout mineNewLogin;

  @NonNull
  public final ConstraintLayout mineNewLogout;

  @NonNull
  public final FrameLayout mineNewLogoutParent;

  @NonNull
  public final LinearLayout mineNewMenu1;

  @NonNull
  public final LinearLayout mineNewMenu2;

  @NonNull
  public final LinearLayout mineNewMenu3;

  @NonNull
  public final ConstraintLayout mineNewMenuParent;

  @NonNull
  public final LinearLayout mineNewOrder;

  @NonNull
  public final LinearLayout mineNewPrepare;

  @NonNull
  public final LinearLayout mineNewRecords;

  @NonNull
  public final AppCompatImageView mineNewSetting;

  @NonNull
  public final LinearLayout mineNewStudyGroup;

  @NonNull
  public final FontTextView mineNewTologin;

  @NonNull
  public final TextView mineNewTologinTips;

  @NonNull
  public final RoundImageView mineNewUnLoginHead;

  @NonNull
  public final AppCompatImageView mineNewUnbindWx;

  @NonNull
  public final LinearLayout mineNewUpdateAddress;

  @NonNull
  public final RoundImageView mineNewUserImg;

  @NonNull
  public final TextView mineNewUserMoney;

  @NonNull
  public final LinearLayout mineNewUserMoneyParent;

  @NonNull
  public final FontTextView mineNewUserName;

  /**
   * Exposed as found, with no adapter or layout manager set here; the code using this binding has
   * to supply them before the list shows anything.
   */
  @NonNull
  public final RecyclerView mineNewUserPermision;

  @NonNull
  public final AppCompatImageView mineNewUserSetting;

  @NonNull
  public final LinearLayout mineNewVipBgParent;

  @NonNull
  public final AppCompatImageView mineNewVipLevel;

  @NonNull
  public final TextView mineNewVipName;

  @NonNull
  public final ConstraintLayout mineNewVipNameParent;

  /**
   * Typed as the app's own ObservableScrollView, so bind needs the view with this id to be an
   * instance of that class and not just any scroll container.
   */
  @NonNull
  public final ObservableScrollView mineScrollview;

  /**
   * Declared as a plain View, so any view class with this id is accepted and only the View API is
   * available through this field; topTag2 below works the same way.
   */
  @NonNull
  public final View topTag;

  @NonNull
  public final View topTag2;

  @NonNull
  public final TextView tvGroup;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already passed its null check.
   */
  private MineFragmentHomeSecondBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBottomBanner, @NonNull ImageView ivBottomBanner,
      @NonNull LinearLayout llToolbar, @NonNull ImageView mineIvAd,
      @NonNull LinearLayout mineNewAbout, @NonNull LinearLayout mineNewAnswer,
      @NonNull LinearLayout mineNewCode, @NonNull LinearLayout mineNewCollect,
      @NonNull LinearLayout mineNewCorrigendum, @NonNull LinearLayout mineNewCoupon,
      @NonNull LinearLayout mineNewDownload, @NonNull ConstraintLayout mineNewLogin,
      @NonNull ConstraintLayout mineNewLogout, @NonNull FrameLayout mineNewLogoutParent,
      @NonNull LinearLayout mineNewMenu1, @NonNull LinearLayout mineNewMenu2,
      @NonNull LinearLayout mineNewMenu3, @NonNull ConstraintLayout mineNewMenuParent,
      @NonNull LinearLayout mineNewOrder, @NonNull LinearLayout mineNewPrepare,
      @NonNull LinearLayout mineNewRecords, @NonNull AppCompatImageView mineNewSetting,
      @NonNull LinearLayout mineNewStudyGroup, @NonNull FontTextView mineNewTologin,
      @NonNull TextView mineNewTologinTips, @NonNull RoundImageView mineNewUnLoginHead,
      @NonNull AppCompatImageView mineNewUnbindWx, @NonNull LinearLayout mineNewUpdateAddress,
      @NonNull RoundImageView mineNewUserImg, @NonNull TextView mineNewUserMoney,
      @NonNull LinearLayout mineNewUserMoneyParent, @NonNull FontTextView mineNewUserName,
      @NonNull RecyclerView mineNewUserPermision, @NonNull AppCompatImageView mineNewUserSetting,
      @NonNull LinearLayout mineNewVipBgParent, @NonNull AppCompatImageView mineNewVipLevel,
      @NonNull TextView mineNewVipName, @NonNull ConstraintLayout mineNewVipNameParent,
      @NonNull ObservableScrollView mineScrollview, @NonNull View topTag, @NonNull View topTag2,
      @NonNull TextView tvGroup) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind running before this.
    this.rootView = rootView;
    this.flBottomBanner = flBottomBanner;
    this.ivBottomBanner = ivBottomBanner;
    this.llToolbar = llToolbar;
    this.mineIvAd = mineIvAd;
    this.mineNewAbout = mineNewAbout;
    this.mineNewAnswer = mineNewAnswer;
    this.mineNewCode = mineNewCode;
    this.mineNewCollect = mineNewCollect;
    this.mineNewCorrigendum = mineNewCorrigendum;
    this.mineNewCoupon = mineNewCoupon;
    this.mineNewDownload = mineNewDownload;
    this.mineNewLogin = mineNewLogin;
    this.mineNewLogout = mineNewLogout;
    this.mineNewLogoutParent = mineNewLogoutParent;
    this.mineNewMenu1 = mineNewMenu1;
    this.mineNewMenu2 = mineNewMenu2;
    this.mineNewMenu3 = mineNewMenu3;
    this.mineNewMenuParent = mineNewMenuParent;
    this.mineNewOrder = mineNewOrder;
    this.mineNewPrepare = mineNewPrepare;
    this.mineNewRecords = mineNewRecords;
    this.mineNewSetting = mineNewSetting;
    this.mineNewStudyGroup = mineNewStudyGroup;
    this.mineNewTologin = mineNewTologin;
    this.mineNewTologinTips = mineNewTologinTips;
    this.mineNewUnLoginHead = mineNewUnLoginHead;
    this.mineNewUnbindWx = mineNewUnbindWx;
    this.mineNewUpdateAddress = mineNewUpdateAddress;
    this.mineNewUserImg = mineNewUserImg;
    this.mineNewUserMoney = mineNewUserMoney;
    this.mineNewUserMoneyParent = mineNewUserMoneyParent;
    this.mineNewUserName = mineNewUserName;
    this.mineNewUserPermision = mineNewUserPermision;
    this.mineNewUserSetting = mineNewUserSetting;
    this.mineNewVipBgParent = mineNewVipBgParent;
    this.mineNewVipLevel = mineNewVipLevel;
    this.mineNewVipName = mineNewVipName;
    this.mineNewVipNameParent = mineNewVipNameParent;
    this.mineScrollview = mineScrollview;
    this.topTag = topTag;
    this.topTag2 = topTag2;
    this.tvGroup = tvGroup;
  }

  /**
   * Returns the same FrameLayout that bind received, so adding it to the screen shows every view
   * held in the fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back with no parent and no layout params
   * taken from a container; the caller must attach it.
   */
  @NonNull
  public static MineFragmentHomeSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is added to it directly
   * below.
   */
  @NonNull
  public static MineFragmentHomeSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout params
    // while still not attaching it; attaching is done separately below so that bind always gets
    // the layout root itself.
    View root = inflater.inflate(R.layout.mine_fragment_home_second, parent, false);
    // With attachToParent true and a null parent this call throws a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks a required id fails the same way
    // whether the view was just inflated or supplied by a caller.
    return bind(root);
  }

  /**
   * rootView must be the layout's root: it is searched for each child id and finally cast to
   * FrameLayout, so passing another view either fails a lookup or throws ClassCastException.
   */
  @NonNull
  public static MineFragmentHomeSecondBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it runs, so when the labelled block is left early, id holds
    // exactly the id that was not found.
    int id;
    // Every failed check breaks out of this labelled block instead of returning, which sends all
    // failures to the single error path after it; the return inside is reached only when all
    // lookups succeed.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss; if the views with
      // fl_bottom_banner and mine_new_login were both absent, only fl_bottom_banner would be
      // reported.
      id = R.id.fl_bottom_banner;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view that has the right id but an unrelated class throws ClassCastException
      // here instead of returning null.
      FrameLayout flBottomBanner = rootView.findViewById(id);
      if (flBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_bottom_banner;
      ImageView ivBottomBanner = rootView.findViewById(id);
      if (ivBottomBanner == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.mine_iv_ad;
      ImageView mineIvAd = rootView.findViewById(id);
      if (mineIvAd == null) {
        break missingId;
      }

      id = R.id.mine_new_about;
      LinearLayout mineNewAbout = rootView.findViewById(id);
      if (mineNewAbout == null) {
        break missingId;
      }

      id = R.id.mine_new_answer;
      LinearLayout mineNewAnswer = rootView.findViewById(id);
      if (mineNewAnswer == null) {
        break missingId;
      }

      id = R.id.mine_new_code;
      LinearLayout mineNewCode = rootView.findViewById(id);
      if (mineNewCode == null) {
        break missingId;
      }

      id = R.id.mine_new_collect;
      LinearLayout mineNewCollect = rootView.findViewById(id);
      if (mineNewCollect == null) {
        break missingId;
      }

      id = R.id.mine_new_corrigendum;
      LinearLayout mineNewCorrigendum = rootView.findViewById(id);
      if (mineNewCorrigendum == null) {
        break missingId;
      }

      id = R.id.mine_new_coupon;
      LinearLayout mineNewCoupon = rootView.findViewById(id);
      if (mineNewCoupon == null) {
        break missingId;
      }

      id = R.id.mine_new_download;
      LinearLayout mineNewDownload = rootView.findViewById(id);
      if (mineNewDownload == null) {
        break missingId;
      }

      // Example of a failure: if every view up to mine_new_download is found but no view has this
      // id, id is left holding R.id.mine_new_login, the block is left here, and the message ends
      // with that id's full resource name.
      id = R.id.mine_new_login;
      ConstraintLayout mineNewLogin = rootView.findViewById(id);
      if (mineNewLogin == null) {
        break missingId;
      }

      id = R.id.mine_new_logout;
      ConstraintLayout mineNewLogout = rootView.findViewById(id);
      if (mineNewLogout == null) {
        break missingId;
      }

      id = R.id.mine_new_logout_parent;
      FrameLayout mineNewLogoutParent = rootView.findViewById(id);
      if (mineNewLogoutParent == null) {
        break missingId;
      }

      id = R.id.mine_new_menu_1;
      LinearLayout mineNewMenu1 = rootView.findViewById(id);
      if (mineNewMenu1 == null) {
        break missingId;
      }

      id = R.id.mine_new_menu_2;
      LinearLayout mineNewMenu2 = rootView.findViewById(id);
      if (mineNewMenu2 == null) {
        break missingId;
      }

      id = R.id.mine_new_menu_3;
      LinearLayout mineNewMenu3 = rootView.findViewById(id);
      if (mineNewMenu3 == null) {
        break missingId;
      }

      id = R.id.mine_new_menu_parent;
      ConstraintLayout mineNewMenuParent = rootView.findViewById(id);
      if (mineNewMenuParent == null) {
        break missingId;
      }

      id = R.id.mine_new_order;
      LinearLayout mineNewOrder = rootView.findViewById(id);
      if (mineNewOrder == null) {
        break missingId;
      }

      id = R.id.mine_new_prepare;
      LinearLayout mineNewPrepare = rootView.findViewById(id);
      if (mineNewPrepare == null) {
        break missingId;
      }

      id = R.id.mine_new_records;
      LinearLayout mineNewRecords = rootView.findViewById(id);
      if (mineNewRecords == null) {
        break missingId;
      }

      id = R.id.mine_new_setting;
      AppCompatImageView mineNewSetting = rootView.findViewById(id);
      if (mineNewSetting == null) {
        break missingId;
      }

      id = R.id.mine_new_study_group;
      LinearLayout mineNewStudyGroup = rootView.findViewById(id);
      if (mineNewStudyGroup == null) {
        break missingId;
      }

      id = R.id.mine_new_tologin;
      FontTextView mineNewTologin = rootView.findViewById(id);
      if (mineNewTologin == null) {
        break missingId;
      }

      id = R.id.mine_new_tologin_tips;
      TextView mineNewTologinTips = rootView.findViewById(id);
      if (mineNewTologinTips == null) {
        break missingId;
      }

      id = R.id.mine_new_unLogin_head;
      RoundImageView mineNewUnLoginHead = rootView.findViewById(id);
      if (mineNewUnLoginHead == null) {
        break missingId;
      }

      id = R.id.mine_new_unbind_wx;
      AppCompatImageView mineNewUnbindWx = rootView.findViewById(id);
      if (mineNewUnbindWx == null) {
        break missingId;
      }

      id = R.id.mine_new_update_address;
      LinearLayout mineNewUpdateAddress = rootView.findViewById(id);
      if (mineNewUpdateAddress == null) {
        break missingId;
      }

      id = R.id.mine_new_user_img;
      RoundImageView mineNewUserImg = rootView.findViewById(id);
      if (mineNewUserImg == null) {
        break missingId;
      }

      id = R.id.mine_new_user_money;
      TextView mineNewUserMoney = rootView.findViewById(id);
      if (mineNewUserMoney == null) {
        break missingId;
      }

      id = R.id.mine_new_user_money_parent;
      LinearLayout mineNewUserMoneyParent = rootView.findViewById(id);
      if (mineNewUserMoneyParent == null) {
        break missingId;
      }

      id = R.id.mine_new_user_name;
      FontTextView mineNewUserName = rootView.findViewById(id);
      if (mineNewUserName == null) {
        break missingId;
      }

      id = R.id.mine_new_user_permision;
      RecyclerView mineNewUserPermision = rootView.findViewById(id);
      if (mineNewUserPermision == null) {
        break missingId;
      }

      id = R.id.mine_new_user_setting;
      AppCompatImageView mineNewUserSetting = rootView.findViewById(id);
      if (mineNewUserSetting == null) {
        break missingId;
      }

      id = R.id.mine_new_vip_bg_parent;
      LinearLayout mineNewVipBgParent = rootView.findViewById(id);
      if (mineNewVipBgParent == null) {
        break missingId;
      }

      id = R.id.mine_new_vip_level;
      AppCompatImageView mineNewVipLevel = rootView.findViewById(id);
      if (mineNewVipLevel == null) {
        break missingId;
      }

      id = R.id.mine_new_vip_name;
      TextView mineNewVipName = rootView.findViewById(id);
      if (mineNewVipName == null) {
        break missingId;
      }

      id = R.id.mine_new_vip_name_parent;
      ConstraintLayout mineNewVipNameParent = rootView.findViewById(id);
      if (mineNewVipNameParent == null) {
        break missingId;
      }

      id = R.id.mine_scrollview;
      ObservableScrollView mineScrollview = rootView.findViewById(id);
      if (mineScrollview == null) {
        break missingId;
      }

      id = R.id.top_tag;
      // Because the declared type is View, this check only proves that a view with the id exists;
      // its class is never constrained.
      View topTag = rootView.findViewById(id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.top_tag2;
      View topTag2 = rootView.findViewById(id);
      if (topTag2 == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a non-null view; the cast here is what
      // requires the layout root to be a FrameLayout.
      return new MineFragmentHomeSecondBinding((FrameLayout) rootView, flBottomBanner,
          ivBottomBanner, llToolbar, mineIvAd, mineNewAbout, mineNewAnswer, mineNewCode,
          mineNewCollect, mineNewCorrigendum, mineNewCoupon, mineNewDownload, mineNewLogin,
          mineNewLogout, mineNewLogoutParent, mineNewMenu1, mineNewMenu2, mineNewMenu3,
          mineNewMenuParent, mineNewOrder, mineNewPrepare, mineNewRecords, mineNewSetting,
          mineNewStudyGroup, mineNewTologin, mineNewTologinTips, mineNewUnLoginHead, mineNewUnbindWx,
          mineNewUpdateAddress, mineNewUserImg, mineNewUserMoney, mineNewUserMoneyParent,
          mineNewUserName, mineNewUserPermision, mineNewUserSetting, mineNewVipBgParent,
          mineNewVipLevel, mineNewVipName, mineNewVipNameParent, mineScrollview, topTag, topTag2,
          tvGroup);
    }
    // Runs only when a lookup found nothing; getResourceName turns the saved int into a
    // package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks a
    // required id fails at binding time and not at a later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
