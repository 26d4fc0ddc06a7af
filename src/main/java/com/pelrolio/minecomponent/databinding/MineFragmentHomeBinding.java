/*
 * Holds typed references to the views in the mine_fragment_home layout, so callers can reach them
 * without repeated lookups. The static inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each id under the root in a fixed order and, only when
 * every one is found, hands them all to the private constructor. If a lookup returns null, bind
 * stops at that id and throws a NullPointerException carrying its resource name, so a layout edit
 * that removes or renames a view fails at bind time instead of leaving a null field. The root must
 * be an AutoLinearLayout, and that same object fills both the private rootView field and the
 * public linearLayout field.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements ViewBinding so that getRoot hands back the layout's top-level view. Every field is
 * final and set once in the constructor, so an instance never changes which views it points to
 * after bind returns it.
 */
public final class MineFragmentHomeBinding implements ViewBinding {
  /**
   * Backs getRoot; bind sets it to the view it was given, which is the same object later stored in
   * linearLayout.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Not found by an id lookup: bind fills it with the root view itself, cast to AutoLinearLayout,
   * so it is the very object getRoot returns.
   */
  @NonNull
  public final AutoLinearLayout linearLayout;

  @NonNull
  public final RelativeLayout mine360;

  @NonNull
  public final RelativeLayout mine360Class;

  @NonNull
  public final RelativeLayout mineAbout;

  /**
   * Typed LinearLayout while most neighbouring rows are RelativeLayout; the matching lookup in
   * bind assigns to this type, so the layout must declare a LinearLayout (or subclass) for
   * mine_address.
   */
  @NonNull
  public final LinearLayout mineAddress;

  @NonNull
  public final RelativeLayout mineBigPackage;

  @NonNull
  public final RelativeLayout mineBook;

  @NonNull
  public final RelativeLayout mineClear;

  @NonNull
  public final TextView mineClock;

  @NonNull
  public final LinearLayout mineDownload;

  @NonNull
  public final RelativeLayout mineExit;

  @NonNull
  public final ImageView mineIv;

  @NonNull
  public final ImageView mineIv0;

  @NonNull
  public final ImageView mineIv1;

  /**
   * Bound to R.id.mine_iv_10, the id with an underscore before the digits; mineIv101 takes the
   * separate mine_iv10.
   */
  @NonNull
  public final ImageView mineIv10;

  /**
   * Bound to R.id.mine_iv10; the extra trailing 1 keeps this field apart from mineIv10, which
   * already takes mine_iv_10.
   */
  @NonNull
  public final ImageView mineIv101;

  /**
   * Bound to R.id.mine_iv11; no mine_iv_11 lookup exists in bind, so this name carries no extra
   * suffix.
   */
  @NonNull
  public final ImageView mineIv11;

  /**
   * Bound to R.id.mine_iv_2; its counterpart without the underscore, mine_iv2, goes to mineIv21.
   */
  @NonNull
  public final ImageView mineIv2;

  /**
   * Bound to R.id.mine_iv2, not to an id containing 21; the trailing 1 only separates it from
   * mineIv2.
   */
  @NonNull
  public final ImageView mineIv21;

  @NonNull
  public final ImageView mineIv3;

  /**
   * Bound to R.id.mine_iv3, while mineIv3 holds mine_iv_3; the same pairing holds for mineIv41,
   * mineIv51, mineIv61 and mineIv81 below.
   */
  @NonNull
  public final ImageView mineIv31;

  @NonNull
  public final ImageView mineIv360;

  @NonNull
  public final ImageView mineIv4;

  @NonNull
  public final ImageView mineIv41;

  @NonNull
  public final ImageView mineIv5;

  @NonNull
  public final ImageView mineIv51;

  @NonNull
  public final ImageView mineIv6;

  @NonNull
  public final ImageView mineIv61;

  /**
   * Bound to R.id.mine_iv66, which has no underscore form in bind.
   */
  @NonNull
  public final ImageView mineIv66;

  /**
   * Bound to R.id.mine_iv7; no mine_iv_7 is looked up, so no suffix is needed here, and likewise
   * for mineIv9 with mine_iv9.
   */
  @NonNull
  public final ImageView mineIv7;

  /**
   * Bound to R.id.mine_iv_8; mineIv81 takes mine_iv8.
   */
  @NonNull
  public final ImageView mineIv8;

  @NonNull
  public final ImageView mineIv81;

  @NonNull
  public final ImageView mineIv9;

  /**
   * Typed as the library's RoundImageView rather than ImageView, so the layout must declare that
   * class (or a subclass) for mine_iv_default, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView mineIvDefault;

  @NonNull
  public final ImageView mineIvXiaobao;

  @NonNull
  public final ImageView mineIvXuexi;

  @NonNull
  public final ImageView mineIvobj;

  @NonNull
  public final ImageView mineIvsbj;

  @NonNull
  public final ImageView mineIvsbj2;

  @NonNull
  public final LinearLayout mineLlNickname;

  /**
   * Also a RoundImageView, bound to R.id.mine_login; the same class requirement as mineIvDefault
   * applies.
   */
  @NonNull
  public final RoundImageView mineLogin;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final LinearLayout mineObjectiveSprintBag;

  @NonNull
  public final TextView mineObjectiveSprintBagTv;

  @NonNull
  public final RelativeLayout minePhone;

  @NonNull
  public final RelativeLayout mineProblem;

  /**
   * Bound to R.id.mine_rIcon, the one id in this layout with an upper-case letter; resource
   * lookups are case-sensitive, so the XML id must match it exactly.
   */
  @NonNull
  public final RoundImageView mineRIcon;

  @NonNull
  public final RelativeLayout mineRl;

  @NonNull
  public final RelativeLayout mineRl300;

  @NonNull
  public final RelativeLayout mineRl360;

  @NonNull
  public final RelativeLayout mineRlConsult;

  @NonNull
  public final RelativeLayout mineRlError;

  @NonNull
  public final RelativeLayout mineRlLittlePackage;

  @NonNull
  public final RelativeLayout mineRlLogin;

  @NonNull
  public final RelativeLayout mineRlPackage;

  @NonNull
  public final RelativeLayout mineRlRemark;

  @NonNull
  public final RelativeLayout mineSet;

  @NonNull
  public final RelativeLayout mineSmallPackage;

  @NonNull
  public final LinearLayout mineStudent;

  @NonNull
  public final LinearLayout mineSubjectiveBag;

  @NonNull
  public final LinearLayout mineSubjectiveBagSecend;

  @NonNull
  public final TextView mineSubjectiveBagSecendTv;

  @NonNull
  public final TextView mineSubjectiveBagTv;

  @NonNull
  public final TextView mineTime;

  @NonNull
  public final TextView mineTv360;

  @NonNull
  public final TextView mineTv360class;

  @NonNull
  public final TextView mineTvBig;

  @NonNull
  public final TextView mineTvInfo;

  @NonNull
  public final TextView mineTvNickname;

  @NonNull
  public final TextView mineTvSmall;

  @NonNull
  public final RelativeLayout mineUpdate;

  @NonNull
  public final ImageView mineUpdateImg;

  /**
   * Held as plain View, so bind accepts any view class for mine_view1, and only View methods are
   * available here without a further cast; the same is true of mineView2 to mineView4, orderLine,
   * secondLine and view360.
   */
  @NonNull
  public final View mineView1;

  @NonNull
  public final View mineView2;

  @NonNull
  public final View mineView3;

  @NonNull
  public final View mineView4;

  @NonNull
  public final View orderLine;

  @NonNull
  public final RelativeLayout rlLottery;

  @NonNull
  public final RelativeLayout rlNews;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlOrderr;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreP;

  @NonNull
  public final View secondLine;

  /**
   * Bound to R.id.studyTime, written in camel case unlike the snake-case ids around it.
   */
  @NonNull
  public final TextView studyTime;

  @NonNull
  public final TextView tv360;

  @NonNull
  public final TextView tvLittlePackage;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvZs;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final View view360;

  /**
   * Private, so instances come only from bind, directly or through inflate. Many parameters share
   * a type, so the positional call at the end of bind must follow this order exactly; swapping two
   * RelativeLayout arguments would still compile but wire the fields to the wrong views.
   */
  private MineFragmentHomeBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout linearLayout, @NonNull RelativeLayout mine360,
      @NonNull RelativeLayout mine360Class, @NonNull RelativeLayout mineAbout,
      @NonNull LinearLayout mineAddress, @NonNull RelativeLayout mineBigPackage,
      @NonNull RelativeLayout mineBook, @NonNull RelativeLayout mineClear,
      @NonNull TextView mineClock, @NonNull LinearLayout mineDownload,
      @NonNull RelativeLayout mineExit, @NonNull ImageView mineIv, @NonNull ImageView mineIv0,
      @NonNull ImageView mineIv1, @NonNull ImageView mineIv10, @NonNull ImageView mineIv101,
      @NonNull ImageView mineIv11, @NonNull ImageView mineIv2, @NonNull ImageView mineIv21,
      @NonNull ImageView mineIv3, @NonNull ImageView mineIv31, @NonNull ImageView mineIv360,
      @NonNull ImageView mineIv4, @NonNull ImageView mineIv41, @NonNull ImageView mineIv5,
      @NonNull ImageView mineIv51, @NonNull ImageView mineIv6, @NonNull ImageView mineIv61,
      @NonNull ImageView mineIv66, @NonNull ImageView mineIv7, @NonNull ImageView mineIv8,
      @NonNull ImageView mineIv81, @NonNull ImageView mineIv9, @NonNull RoundImageView mineIvDefault,
      @NonNull ImageView mineIvXiaobao, @NonNull ImageView mineIvXuexi, @NonNull ImageView mineIvobj,
      @NonNull ImageView mineIvsbj, @NonNull ImageView mineIvsbj2,
      @NonNull LinearLayout mineLlNickname, @NonNull RoundImageView mineLogin,
      @NonNull TextView mineName, @NonNull LinearLayout mineObjectiveSprintBag,
      @NonNull TextView mineObjectiveSprintBagTv, @NonNull RelativeLayout minePhone,
      @NonNull RelativeLayout mineProblem, @NonNull RoundImageView mineRIcon,
      @NonNull RelativeLayout mineRl, @NonNull RelativeLayout mineRl300,
      @NonNull RelativeLayout mineRl360, @NonNull RelativeLayout mineRlConsult,
      @NonNull RelativeLayout mineRlError, @NonNull RelativeLayout mineRlLittlePackage,
      @NonNull RelativeLayout mineRlLogin, @NonNull RelativeLayout mineRlPackage,
      @NonNull RelativeLayout mineRlRemark, @NonNull RelativeLayout mineSet,
      @NonNull RelativeLayout mineSmallPackage, @NonNull LinearLayout mineStudent,
      @NonNull LinearLayout mineSubjectiveBag, @NonNull LinearLayout mineSubjectiveBagSecend,
      @NonNull TextView mineSubjectiveBagSecendTv, @NonNull TextView mineSubjectiveBagTv,
      @NonNull TextView mineTime, @NonNull TextView mineTv360, @NonNull TextView mineTv360class,
      @NonNull TextView mineTvBig, @NonNull TextView mineTvInfo, @NonNull TextView mineTvNickname,
      @NonNull TextView mineTvSmall, @NonNull RelativeLayout mineUpdate,
      @NonNull ImageView mineUpdateImg, @NonNull View mineView1, @NonNull View mineView2,
      @NonNull View mineView3, @NonNull View mineView4, @NonNull View orderLine,
      @NonNull RelativeLayout rlLottery, @NonNull RelativeLayout rlNews,
      @NonNull RelativeLayout rlOrder, @NonNull RelativeLayout rlOrderr, @NonNull TextView score,
      @NonNull LinearLayout scoreP, @NonNull View secondLine, @NonNull TextView studyTime,
      @NonNull TextView tv360, @NonNull TextView tvLittlePackage, @NonNull TextView tvPackage,
      @NonNull TextView tvZs, @NonNull TextView versionName, @NonNull View view360) {
    // Plain assignments with no checks; the non-null promise on each field rests on bind, which
    // never calls this constructor once any lookup has returned null.
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mine360 = mine360;
    this.mine360Class = mine360Class;
    this.mineAbout = mineAbout;
    this.mineAddress = mineAddress;
    this.mineBigPackage = mineBigPackage;
    this.mineBook = mineBook;
    this.mineClear = mineClear;
    this.mineClock = mineClock;
    this.mineDownload = mineDownload;
    this.mineExit = mineExit;
    this.mineIv = mineIv;
    this.mineIv0 = mineIv0;
    this.mineIv1 = mineIv1;
    this.mineIv10 = mineIv10;
    this.mineIv101 = mineIv101;
    this.mineIv11 = mineIv11;
    this.mineIv2 = mineIv2;
    this.mineIv21 = mineIv21;
    this.mineIv3 = mineIv3;
    this.mineIv31 = mineIv31;
    this.mineIv360 = mineIv360;
    this.mineIv4 = mineIv4;
    this.mineIv41 = mineIv41;
    this.mineIv5 = mineIv5;
    this.mineIv51 = mineIv51;
    this.mineIv6 = mineIv6;
    this.mineIv61 = mineIv61;
    this.mineIv66 = mineIv66;
    this.mineIv7 = mineIv7;
    this.mineIv8 = mineIv8;
    this.mineIv81 = mineIv81;
    this.mineIv9 = mineIv9;
    this.mineIvDefault = mineIvDefault;
    this.mineIvXiaobao = mineIvXiaobao;
    this.mineIvXuexi = mineIvXuexi;
    this.mineIvobj = mineIvobj;
    this.mineIvsbj = mineIvsbj;
    this.mineIvsbj2 = mineIvsbj2;
    this.mineLlNickname = mineLlNickname;
    this.mineLogin = mineLogin;
    this.mineName = mineName;
    this.mineObjectiveSprintBag = mineObjectiveSprintBag;
    this.mineObjectiveSprintBagTv = mineObjectiveSprintBagTv;
    this.minePhone = minePhone;
    this.mineProblem = mineProblem;
    this.mineRIcon = mineRIcon;
    this.mineRl = mineRl;
    this.mineRl300 = mineRl300;
    this.mineRl360 = mineRl360;
    this.mineRlConsult = mineRlConsult;
    this.mineRlError = mineRlError;
    this.mineRlLittlePackage = mineRlLittlePackage;
    this.mineRlLogin = mineRlLogin;
    this.mineRlPackage = mineRlPackage;
    this.mineRlRemark = mineRlRemark;
    this.mineSet = mineSet;
    this.mineSmallPackage = mineSmallPackage;
    this.mineStudent = mineStudent;
    this.mineSubjectiveBag = mineSubjectiveBag;
    this.mineSubjectiveBagSecend = mineSubjectiveBagSecend;
    this.mineSubjectiveBagSecendTv = mineSubjectiveBagSecendTv;
    this.mineSubjectiveBagTv = mineSubjectiveBagTv;
    this.mineTime = mineTime;
    this.mineTv360 = mineTv360;
    this.mineTv360class = mineTv360class;
    this.mineTvBig = mineTvBig;
    this.mineTvInfo = mineTvInfo;
    this.mineTvNickname = mineTvNickname;
    this.mineTvSmall = mineTvSmall;
    this.mineUpdate = mineUpdate;
    this.mineUpdateImg = mineUpdateImg;
    this.mineView1 = mineView1;
    this.mineView2 = mineView2;
    this.mineView3 = mineView3;
    this.mineView4 = mineView4;
    this.orderLine = orderLine;
    this.rlLottery = rlLottery;
    this.rlNews = rlNews;
    this.rlOrder = rlOrder;
    this.rlOrderr = rlOrderr;
    this.score = score;
    this.scoreP = scoreP;
    this.secondLine = secondLine;
    this.studyTime = studyTime;
    this.tv360 = tv360;
    this.tvLittlePackage = tvLittlePackage;
    this.tvPackage = tvPackage;
    this.tvZs = tvZs;
    this.versionName = versionName;
    this.view360 = view360;
  }

  /**
   * Returns the view bind received, narrowed to AutoLinearLayout, so callers get the concrete type
   * without casting.
   */
  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater cannot build layout
   * params for the root from its XML attributes, and the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static MineFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from mine_fragment_home, using parent for layout params, then binds it; the
   * returned binding's root is the inflated layout, never parent.
   */
  @NonNull
  public static MineFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, because with true the
    // inflater returns parent instead of the layout's root, and bind needs that root to cast it to
    // AutoLinearLayout and search beneath it.
    View root = inflater.inflate(R.layout.mine_fragment_home, parent, false);
    // Attachment is done here instead of by the inflater; parent is dereferenced on this path, so
    // a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a lookup fails, the exception leaves bind with the
    // view already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, including one inflated elsewhere. Each lookup
   * searches the root's whole subtree, so if an id appears more than once, findViewById returns
   * the first match it reaches.
   */
  @NonNull
  public static MineFragmentHomeBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out with id still holding the
    // resource it was looking for, skipping the constructor call and falling through to the throw
    // after the block.
    missingId: {
      // The root is cast before any lookup, so a root of another class fails with
      // ClassCastException rather than the missing-view exception; no id is searched for
      // linearLayout.
      AutoLinearLayout linearLayout = (AutoLinearLayout) rootView;

      // The lookup order sets which missing view is reported: if both mine_360 and mine_about are
      // absent, the message names mine_360, since it is checked first and the block is left at
      // once.
      id = R.id.mine_360;
      // findViewById infers its return type from the variable, so a view with this id but a class
      // other than RelativeLayout throws ClassCastException on assignment instead of reaching the
      // null check.
      RelativeLayout mine360 = rootView.findViewById(id);
      if (mine360 == null) {
        break missingId;
      }

      id = R.id.mine_360_class;
      RelativeLayout mine360Class = rootView.findViewById(id);
      if (mine360Class == null) {
        break missingId;
      }

      id = R.id.mine_about;
      RelativeLayout mineAbout = rootView.findViewById(id);
      if (mineAbout == null) {
        break missingId;
      }

      id = R.id.mine_address;
      LinearLayout mineAddress = rootView.findViewById(id);
      if (mineAddress == null) {
        break missingId;
      }

      id = R.id.mine_big_package;
      RelativeLayout mineBigPackage = rootView.findViewById(id);
      if (mineBigPackage == null) {
        break missingId;
      }

      id = R.id.mine_book;
      RelativeLayout mineBook = rootView.findViewById(id);
      if (mineBook == null) {
        break missingId;
      }

      id = R.id.mine_clear;
      RelativeLayout mineClear = rootView.findViewById(id);
      if (mineClear == null) {
        break missingId;
      }

      id = R.id.mine_clock;
      TextView mineClock = rootView.findViewById(id);
      if (mineClock == null) {
        break missingId;
      }

      id = R.id.mine_download;
      LinearLayout mineDownload = rootView.findViewById(id);
      if (mineDownload == null) {
        break missingId;
      }

      id = R.id.mine_exit;
      RelativeLayout mineExit = rootView.findViewById(id);
      if (mineExit == null) {
        break missingId;
      }

      id = R.id.mine_iv;
      ImageView mineIv = rootView.findViewById(id);
      if (mineIv == null) {
        break missingId;
      }

      id = R.id.mine_iv_0;
      ImageView mineIv0 = rootView.findViewById(id);
      if (mineIv0 == null) {
        break missingId;
      }

      id = R.id.mine_iv_1;
      ImageView mineIv1 = rootView.findViewById(id);
      if (mineIv1 == null) {
        break missingId;
      }

      // The pairs that follow differ only by an underscore: mine_iv_10 here feeds mineIv10, while
      // mine_iv10 next feeds mineIv101, and the same holds for the 2, 3, 4, 5, 6 and 8 pairs.
      id = R.id.mine_iv_10;
      ImageView mineIv10 = rootView.findViewById(id);
      if (mineIv10 == null) {
        break missingId;
      }

      id = R.id.mine_iv10;
      ImageView mineIv101 = rootView.findViewById(id);
      if (mineIv101 == null) {
        break missingId;
      }

      id = R.id.mine_iv11;
      ImageView mineIv11 = rootView.findViewById(id);
      if (mineIv11 == null) {
        break missingId;
      }

      id = R.id.mine_iv_2;
      ImageView mineIv2 = rootView.findViewById(id);
      if (mineIv2 == null) {
        break missingId;
      }

      id = R.id.mine_iv2;
      ImageView mineIv21 = rootView.findViewById(id);
      if (mineIv21 == null) {
        break missingId;
      }

      id = R.id.mine_iv_3;
      ImageView mineIv3 = rootView.findViewById(id);
      if (mineIv3 == null) {
        break missingId;
      }

      id = R.id.mine_iv3;
      ImageView mineIv31 = rootView.findViewById(id);
      if (mineIv31 == null) {
        break missingId;
      }

      id = R.id.mine_iv_360;
      ImageView mineIv360 = rootView.findViewById(id);
      if (mineIv360 == null) {
        break missingId;
      }

      id = R.id.mine_iv_4;
      ImageView mineIv4 = rootView.findViewById(id);
      if (mineIv4 == null) {
        break missingId;
      }

      id = R.id.mine_iv4;
      ImageView mineIv41 = rootView.findViewById(id);
      if (mineIv41 == null) {
        break missingId;
      }

      id = R.id.mine_iv_5;
      ImageView mineIv5 = rootView.findViewById(id);
      if (mineIv5 == null) {
        break missingId;
      }

      id = R.id.mine_iv5;
      ImageView mineIv51 = rootView.findViewById(id);
      if (mineIv51 == null) {
        break missingId;
      }

      id = R.id.mine_iv_6;
      ImageView mineIv6 = rootView.findViewById(id);
      if (mineIv6 == null) {
        break missingId;
      }

      id = R.id.mine_iv6;
      ImageView mineIv61 = rootView.findViewById(id);
      if (mineIv61 == null) {
        break missingId;
      }

      id = R.id.mine_iv66;
      ImageView mineIv66 = rootView.findViewById(id);
      if (mineIv66 == null) {
        break missingId;
      }

      id = R.id.mine_iv7;
      ImageView mineIv7 = rootView.findViewById(id);
      if (mineIv7 == null) {
        break missingId;
      }

      id = R.id.mine_iv_8;
      ImageView mineIv8 = rootView.findViewById(id);
      if (mineIv8 == null) {
        break missingId;
      }

      id = R.id.mine_iv8;
      ImageView mineIv81 = rootView.findViewById(id);
      if (mineIv81 == null) {
        break missingId;
      }

      id = R.id.mine_iv9;
      ImageView mineIv9 = rootView.findViewById(id);
      if (mineIv9 == null) {
        break missingId;
      }

      // Assigned straight to RoundImageView, so the view under mine_iv_default must be that class;
      // an ordinary ImageView there ends in ClassCastException, not in the missing-view message.
      id = R.id.mine_iv_default;
      RoundImageView mineIvDefault = rootView.findViewById(id);
      if (mineIvDefault == null) {
        break missingId;
      }

      id = R.id.mine_iv_xiaobao;
      ImageView mineIvXiaobao = rootView.findViewById(id);
      if (mineIvXiaobao == null) {
        break missingId;
      }

      id = R.id.mine_iv_xuexi;
      ImageView mineIvXuexi = rootView.findViewById(id);
      if (mineIvXuexi == null) {
        break missingId;
      }

      id = R.id.mine_ivobj;
      ImageView mineIvobj = rootView.findViewById(id);
      if (mineIvobj == null) {
        break missingId;
      }

      id = R.id.mine_ivsbj;
      ImageView mineIvsbj = rootView.findViewById(id);
      if (mineIvsbj == null) {
        break missingId;
      }

      id = R.id.mine_ivsbj2;
      ImageView mineIvsbj2 = rootView.findViewById(id);
      if (mineIvsbj2 == null) {
        break missingId;
      }

      id = R.id.mine_ll_nickname;
      LinearLayout mineLlNickname = rootView.findViewById(id);
      if (mineLlNickname == null) {
        break missingId;
      }

      id = R.id.mine_login;
      RoundImageView mineLogin = rootView.findViewById(id);
      if (mineLogin == null) {
        break missingId;
      }

      id = R.id.mine_name;
      TextView mineName = rootView.findViewById(id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.mine_objective_sprint_bag;
      LinearLayout mineObjectiveSprintBag = rootView.findViewById(id);
      if (mineObjectiveSprintBag == null) {
        break missingId;
      }

      id = R.id.mine_objective_sprint_bag_tv;
      TextView mineObjectiveSprintBagTv = rootView.findViewById(id);
      if (mineObjectiveSprintBagTv == null) {
        break missingId;
      }

      id = R.id.mine_phone;
      RelativeLayout minePhone = rootView.findViewById(id);
      if (minePhone == null) {
        break missingId;
      }

      id = R.id.mine_problem;
      RelativeLayout mineProblem = rootView.findViewById(id);
      if (mineProblem == null) {
        break missingId;
      }

      // The id name mixes case, and the resource lookup matches it exactly, so an XML id written
      // mine_ricon would not be found and would stop bind here.
      id = R.id.mine_rIcon;
      RoundImageView mineRIcon = rootView.findViewById(id);
      if (mineRIcon == null) {
        break missingId;
      }

      id = R.id.mine_rl;
      RelativeLayout mineRl = rootView.findViewById(id);
      if (mineRl == null) {
        break missingId;
      }

      id = R.id.mine_rl_300;
      RelativeLayout mineRl300 = rootView.findViewById(id);
      if (mineRl300 == null) {
        break missingId;
      }

      id = R.id.mine_rl_360;
      RelativeLayout mineRl360 = rootView.findViewById(id);
      if (mineRl360 == null) {
        break missingId;
      }

      id = R.id.mine_rl_consult;
      RelativeLayout mineRlConsult = rootView.findViewById(id);
      if (mineRlConsult == null) {
        break missingId;
      }

      id = R.id.mine_rl_error;
      RelativeLayout mineRlError = rootView.findViewById(id);
      if (mineRlError == null) {
        break missingId;
      }

      id = R.id.mine_rl_little_package;
      RelativeLayout mineRlLittlePackage = rootView.findViewById(id);
      if (mineRlLittlePackage == null) {
        break missingId;
      }

      id = R.id.mine_rl_login;
      RelativeLayout mineRlLogin = rootView.findViewById(id);
      if (mineRlLogin == null) {
        break missingId;
      }

      id = R.id.mine_rl_package;
      RelativeLayout mineRlPackage = rootView.findViewById(id);
      if (mineRlPackage == null) {
        break missingId;
      }

      id = R.id.mine_rl_remark;
      RelativeLayout mineRlRemark = rootView.findViewById(id);
      if (mineRlRemark == null) {
        break missingId;
      }

      id = R.id.mine_set;
      RelativeLayout mineSet = rootView.findViewById(id);
      if (mineSet == null) {
        break missingId;
      }

      id = R.id.mine_small_package;
      RelativeLayout mineSmallPackage = rootView.findViewById(id);
      if (mineSmallPackage == null) {
        break missingId;
      }

      id = R.id.mine_student;
      LinearLayout mineStudent = rootView.findViewById(id);
      if (mineStudent == null) {
        break missingId;
      }

      id = R.id.mine_subjective_bag;
      LinearLayout mineSubjectiveBag = rootView.findViewById(id);
      if (mineSubjectiveBag == null) {
        break missingId;
      }

      id = R.id.mine_subjective_bag_secend;
      LinearLayout mineSubjectiveBagSecend = rootView.findViewById(id);
      if (mineSubjectiveBagSecend == null) {
        break missingId;
      }

      id = R.id.mine_subjective_bag_secend_tv;
      TextView mineSubjectiveBagSecendTv = rootView.findViewById(id);
      if (mineSubjectiveBagSecendTv == null) {
        break missingId;
      }

      id = R.id.mine_subjective_bag_tv;
      TextView mineSubjectiveBagTv = rootView.findViewById(id);
      if (mineSubjectiveBagTv == null) {
        break missingId;
      }

      id = R.id.mine_time;
      TextView mineTime = rootView.findViewById(id);
      if (mineTime == null) {
        break missingId;
      }

      id = R.id.mine_tv_360;
      TextView mineTv360 = rootView.findViewById(id);
      if (mineTv360 == null) {
        break missingId;
      }

      id = R.id.mine_tv_360class;
      TextView mineTv360class = rootView.findViewById(id);
      if (mineTv360class == null) {
        break missingId;
      }

      id = R.id.mine_tv_big;
      TextView mineTvBig = rootView.findViewById(id);
      if (mineTvBig == null) {
        break missingId;
      }

      id = R.id.mine_tv_info;
      TextView mineTvInfo = rootView.findViewById(id);
      if (mineTvInfo == null) {
        break missingId;
      }

      id = R.id.mine_tv_nickname;
      TextView mineTvNickname = rootView.findViewById(id);
      if (mineTvNickname == null) {
        break missingId;
      }

      id = R.id.mine_tv_small;
      TextView mineTvSmall = rootView.findViewById(id);
      if (mineTvSmall == null) {
        break missingId;
      }

      id = R.id.mine_update;
      RelativeLayout mineUpdate = rootView.findViewById(id);
      if (mineUpdate == null) {
        break missingId;
      }

      id = R.id.mine_update_img;
      ImageView mineUpdateImg = rootView.findViewById(id);
      if (mineUpdateImg == null) {
        break missingId;
      }

      // Assigned to plain View, so this lookup succeeds for any class of view carrying mine_view1;
      // only absence of the id can fail it.
      id = R.id.mine_view1;
      View mineView1 = rootView.findViewById(id);
      if (mineView1 == null) {
        break missingId;
      }

      id = R.id.mine_view2;
      View mineView2 = rootView.findViewById(id);
      if (mineView2 == null) {
        break missingId;
      }

      id = R.id.mine_view3;
      View mineView3 = rootView.findViewById(id);
      if (mineView3 == null) {
        break missingId;
      }

      id = R.id.mine_view4;
      View mineView4 = rootView.findViewById(id);
      if (mineView4 == null) {
        break missingId;
      }

      id = R.id.order_line;
      View orderLine = rootView.findViewById(id);
      if (orderLine == null) {
        break missingId;
      }

      id = R.id.rl_lottery;
      RelativeLayout rlLottery = rootView.findViewById(id);
      if (rlLottery == null) {
        break missingId;
      }

      id = R.id.rl_news;
      RelativeLayout rlNews = rootView.findViewById(id);
      if (rlNews == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = rootView.findViewById(id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rl_orderr;
      RelativeLayout rlOrderr = rootView.findViewById(id);
      if (rlOrderr == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_p;
      LinearLayout scoreP = rootView.findViewById(id);
      if (scoreP == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      // Like every check here, a null result leaves id set to this resource, so the thrown message
      // names studyTime.
      id = R.id.studyTime;
      TextView studyTime = rootView.findViewById(id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.tv_360;
      TextView tv360 = rootView.findViewById(id);
      if (tv360 == null) {
        break missingId;
      }

      id = R.id.tv_little_package;
      TextView tvLittlePackage = rootView.findViewById(id);
      if (tvLittlePackage == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = rootView.findViewById(id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_zs;
      TextView tvZs = rootView.findViewById(id);
      if (tvZs == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.view_360;
      View view360 = rootView.findViewById(id);
      if (view360 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // parameter, so rootView and linearLayout end up as the same object, and the arguments
      // follow the constructor's parameter order one for one.
      return new MineFragmentHomeBinding((AutoLinearLayout) rootView, linearLayout, mine360,
          mine360Class, mineAbout, mineAddress, mineBigPackage, mineBook, mineClear, mineClock,
          mineDownload, mineExit, mineIv, mineIv0, mineIv1, mineIv10, mineIv101, mineIv11, mineIv2,
          mineIv21, mineIv3, mineIv31, mineIv360, mineIv4, mineIv41, mineIv5, mineIv51, mineIv6,
          mineIv61, mineIv66, mineIv7, mineIv8, mineIv81, mineIv9, mineIvDefault, mineIvXiaobao,
          mineIvXuexi, mineIvobj, mineIvsbj, mineIvsbj2, mineLlNickname, mineLogin, mineName,
          mineObjectiveSprintBag, mineObjectiveSprintBagTv, minePhone, mineProblem, mineRIcon,
          mineRl, mineRl300, mineRl360, mineRlConsult, mineRlError, mineRlLittlePackage,
          mineRlLogin, mineRlPackage, mineRlRemark, mineSet, mineSmallPackage, mineStudent,
          mineSubjectiveBag, mineSubjectiveBagSecend, mineSubjectiveBagSecendTv, mineSubjectiveBagTv,
          mineTime, mineTv360, mineTv360class, mineTvBig, mineTvInfo, mineTvNickname, mineTvSmall,
          mineUpdate, mineUpdateImg, mineView1, mineView2, mineView3, mineView4, orderLine,
          rlLottery, rlNews, rlOrder, rlOrderr, score, scoreP, secondLine, studyTime, tv360,
          tvLittlePackage, tvPackage, tvZs, versionName, view360);
    }
    // Only reached through a break, so id holds the last value assigned, which is the one whose
    // lookup returned null. getResourceName returns the full name in package:type/entry form; a
    // missing mine_clock, for instance, yields a name ending in id/mine_clock.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding; the
    // message is the fixed prefix followed by that resource name, so the log shows which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
