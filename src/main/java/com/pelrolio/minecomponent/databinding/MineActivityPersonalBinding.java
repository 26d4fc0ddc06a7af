/*
 * Holds typed references to the views of the mine_activity_personal layout, so callers read fields
 * instead of searching the view tree. Both inflate overloads inflate that layout and hand the
 * result to bind. bind looks up 36 ids under the root and either passes every view found to the
 * private constructor or throws at the first id it cannot find. The root must be a LinearLayout;
 * it is kept both as the value of getRoot and as the public linearLayout field. Nothing is looked
 * up again after construction, so each field keeps pointing at the view found at bind time.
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

/**
 * Every field is final and set once by the constructor, and instances come only from bind, after
 * all required views have been found.
 */
public final class MineActivityPersonalBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout, returned by getRoot; it is the same object as linearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public alias of the root itself: bind casts the root to LinearLayout and passes that one
   * object for both this field and rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mineIv1;

  @NonNull
  public final ImageView mineIv10;

  @NonNull
  public final ImageView mineIv11;

  @NonNull
  public final ImageView mineIv16;

  @NonNull
  public final ImageView mineIv2;

  @NonNull
  public final ImageView mineIv3;

  @NonNull
  public final ImageView mineIv4;

  @NonNull
  public final ImageView mineIv5;

  @NonNull
  public final ImageView mineIv6;

  @NonNull
  public final ImageView mineIv7;

  @NonNull
  public final ImageView mineIv8;

  @NonNull
  public final ImageView mineIv9;

  /**
   * Declared with the library type RoundImageView, so the view under mine_iv_icon must be that
   * class or a subclass. Otherwise bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final RoundImageView mineIvIcon;

  @NonNull
  public final ImageView mineIvIcon1;

  @NonNull
  public final RelativeLayout mineRlArea;

  @NonNull
  public final RelativeLayout mineRlIcon;

  @NonNull
  public final RelativeLayout mineRlInfo;

  @NonNull
  public final RelativeLayout mineRlNickname;

  @NonNull
  public final RelativeLayout mineRlPd;

  @NonNull
  public final RelativeLayout mineRlPhone;

  @NonNull
  public final RelativeLayout mineRlSex;

  @NonNull
  public final TextView mineTv1;

  @NonNull
  public final TextView mineTvAge;

  @NonNull
  public final TextView mineTvArea;

  @NonNull
  public final TextView mineTvInfo;

  @NonNull
  public final TextView mineTvLaw;

  @NonNull
  public final TextView mineTvNickname;

  @NonNull
  public final TextView mineTvPass;

  @NonNull
  public final TextView mineTvPhone;

  @NonNull
  public final TextView mineTvProfession;

  @NonNull
  public final TextView mineTvSex;

  @NonNull
  public final TextView mineTvTime;

  /**
   * Typed as plain View, so a view of any kind with the mine_view1 id satisfies the lookup.
   */
  @NonNull
  public final View mineView1;

  @NonNull
  public final View mineView2;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvAccount;

  /**
   * Private so that instances come only from bind, once every reference is known to be non-null.
   * The arguments are stored as given, and their order must match the call in bind: many
   * neighbouring parameters share a type, so a swap would still compile.
   */
  private MineActivityPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView mineIv1, @NonNull ImageView mineIv10,
      @NonNull ImageView mineIv11, @NonNull ImageView mineIv16, @NonNull ImageView mineIv2,
      @NonNull ImageView mineIv3, @NonNull ImageView mineIv4, @NonNull ImageView mineIv5,
      @NonNull ImageView mineIv6, @NonNull ImageView mineIv7, @NonNull ImageView mineIv8,
      @NonNull ImageView mineIv9, @NonNull RoundImageView mineIvIcon,
      @NonNull ImageView mineIvIcon1, @NonNull RelativeLayout mineRlArea,
      @NonNull RelativeLayout mineRlIcon, @NonNull RelativeLayout mineRlInfo,
      @NonNull RelativeLayout mineRlNickname, @NonNull RelativeLayout mineRlPd,
      @NonNull RelativeLayout mineRlPhone, @NonNull RelativeLayout mineRlSex,
      @NonNull TextView mineTv1, @NonNull TextView mineTvAge, @NonNull TextView mineTvArea,
      @NonNull TextView mineTvInfo, @NonNull TextView mineTvLaw, @NonNull TextView mineTvNickname,
      @NonNull TextView mineTvPass, @NonNull TextView mineTvPhone,
      @NonNull TextView mineTvProfession, @NonNull TextView mineTvSex, @NonNull TextView mineTvTime,
      @NonNull View mineView1, @NonNull View mineView2, @NonNull TextView text2,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mineIv1 = mineIv1;
    this.mineIv10 = mineIv10;
    this.mineIv11 = mineIv11;
    this.mineIv16 = mineIv16;
    this.mineIv2 = mineIv2;
    this.mineIv3 = mineIv3;
    this.mineIv4 = mineIv4;
    this.mineIv5 = mineIv5;
    this.mineIv6 = mineIv6;
    this.mineIv7 = mineIv7;
    this.mineIv8 = mineIv8;
    this.mineIv9 = mineIv9;
    this.mineIvIcon = mineIvIcon;
    this.mineIvIcon1 = mineIvIcon1;
    this.mineRlArea = mineRlArea;
    this.mineRlIcon = mineRlIcon;
    this.mineRlInfo = mineRlInfo;
    this.mineRlNickname = mineRlNickname;
    this.mineRlPd = mineRlPd;
    this.mineRlPhone = mineRlPhone;
    this.mineRlSex = mineRlSex;
    this.mineTv1 = mineTv1;
    this.mineTvAge = mineTvAge;
    this.mineTvArea = mineTvArea;
    this.mineTvInfo = mineTvInfo;
    this.mineTvLaw = mineTvLaw;
    this.mineTvNickname = mineTvNickname;
    this.mineTvPass = mineTvPass;
    this.mineTvPhone = mineTvPhone;
    this.mineTvProfession = mineTvProfession;
    this.mineTvSex = mineTvSex;
    this.mineTvTime = mineTvTime;
    this.mineView1 = mineView1;
    this.mineView2 = mineView2;
    this.text2 = text2;
    this.tvAccount = tvAccount;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout that the whole layout hangs from, which is
   * the view a host places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams of the parent's
    // type. Attaching is always left to the step below, so the inflater returns the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.mine_activity_personal, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout and checks it fully before any object exists,
   * so a returned binding always has all 36 references set.
   */
  @NonNull
  public static MineActivityPersonalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup: a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Lookups run in this fixed order and stop at the first null, so only one id is ever
      // reported. If both mine_iv_10 and mine_tv_age were absent, the message would name
      // mine_iv_10 alone. findViewById also checks the root, so an id set on the root would match
      // it.
      id = R.id.mine_iv_1;
      ImageView mineIv1 = rootView.findViewById(id);
      if (mineIv1 == null) {
        break missingId;
      }

      id = R.id.mine_iv_10;
      ImageView mineIv10 = rootView.findViewById(id);
      if (mineIv10 == null) {
        break missingId;
      }

      id = R.id.mine_iv_11;
      ImageView mineIv11 = rootView.findViewById(id);
      if (mineIv11 == null) {
        break missingId;
      }

      id = R.id.mine_iv_16;
      ImageView mineIv16 = rootView.findViewById(id);
      if (mineIv16 == null) {
        break missingId;
      }

      id = R.id.mine_iv_2;
      ImageView mineIv2 = rootView.findViewById(id);
      if (mineIv2 == null) {
        break missingId;
      }

      id = R.id.mine_iv_3;
      ImageView mineIv3 = rootView.findViewById(id);
      if (mineIv3 == null) {
        break missingId;
      }

      id = R.id.mine_iv_4;
      ImageView mineIv4 = rootView.findViewById(id);
      if (mineIv4 == null) {
        break missingId;
      }

      id = R.id.mine_iv_5;
      ImageView mineIv5 = rootView.findViewById(id);
      if (mineIv5 == null) {
        break missingId;
      }

      id = R.id.mine_iv_6;
      ImageView mineIv6 = rootView.findViewById(id);
      if (mineIv6 == null) {
        break missingId;
      }

      id = R.id.mine_iv_7;
      ImageView mineIv7 = rootView.findViewById(id);
      if (mineIv7 == null) {
        break missingId;
      }

      id = R.id.mine_iv_8;
      ImageView mineIv8 = rootView.findViewById(id);
      if (mineIv8 == null) {
        break missingId;
      }

      id = R.id.mine_iv_9;
      ImageView mineIv9 = rootView.findViewById(id);
      if (mineIv9 == null) {
        break missingId;
      }

      id = R.id.mine_iv_icon;
      RoundImageView mineIvIcon = rootView.findViewById(id);
      if (mineIvIcon == null) {
        break missingId;
      }

      id = R.id.mine_iv_icon_1;
      ImageView mineIvIcon1 = rootView.findViewById(id);
      if (mineIvIcon1 == null) {
        break missingId;
      }

      id = R.id.mine_rl_area;
      RelativeLayout mineRlArea = rootView.findViewById(id);
      if (mineRlArea == null) {
        break missingId;
      }

      id = R.id.mine_rl_icon;
      RelativeLayout mineRlIcon = rootView.findViewById(id);
      if (mineRlIcon == null) {
        break missingId;
      }

      id = R.id.mine_rl_info;
      RelativeLayout mineRlInfo = rootView.findViewById(id);
      if (mineRlInfo == null) {
        break missingId;
      }

      id = R.id.mine_rl_nickname;
      RelativeLayout mineRlNickname = rootView.findViewById(id);
      if (mineRlNickname == null) {
        break missingId;
      }

      id = R.id.mine_rl_pd;
      RelativeLayout mineRlPd = rootView.findViewById(id);
      if (mineRlPd == null) {
        break missingId;
      }

      id = R.id.mine_rl_phone;
      RelativeLayout mineRlPhone = rootView.findViewById(id);
      if (mineRlPhone == null) {
        break missingId;
      }

      id = R.id.mine_rl_sex;
      RelativeLayout mineRlSex = rootView.findViewById(id);
      if (mineRlSex == null) {
        break missingId;
      }

      id = R.id.mine_tv_1;
      TextView mineTv1 = rootView.findViewById(id);
      if (mineTv1 == null) {
        break missingId;
      }

      id = R.id.mine_tv_age;
      TextView mineTvAge = rootView.findViewById(id);
      if (mineTvAge == null) {
        break missingId;
      }

      id = R.id.mine_tv_area;
      TextView mineTvArea = rootView.findViewById(id);
      if (mineTvArea == null) {
        break missingId;
      }

      id = R.id.mine_tv_info;
      TextView mineTvInfo = rootView.findViewById(id);
      if (mineTvInfo == null) {
        break missingId;
      }

      id = R.id.mine_tv_law;
      TextView mineTvLaw = rootView.findViewById(id);
      if (mineTvLaw == null) {
        break missingId;
      }

      id = R.id.mine_tv_nickname;
      TextView mineTvNickname = rootView.findViewById(id);
      if (mineTvNickname == null) {
        break missingId;
      }

      id = R.id.mine_tv_pass;
      TextView mineTvPass = rootView.findViewById(id);
      if (mineTvPass == null) {
        break missingId;
      }

      id = R.id.mine_tv_phone;
      TextView mineTvPhone = rootView.findViewById(id);
      if (mineTvPhone == null) {
        break missingId;
      }

      id = R.id.mine_tv_profession;
      TextView mineTvProfession = rootView.findViewById(id);
      if (mineTvProfession == null) {
        break missingId;
      }

      id = R.id.mine_tv_sex;
      TextView mineTvSex = rootView.findViewById(id);
      if (mineTvSex == null) {
        break missingId;
      }

      id = R.id.mine_tv_time;
      TextView mineTvTime = rootView.findViewById(id);
      if (mineTvTime == null) {
        break missingId;
      }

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

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the root is passed twice, once as rootView and
      // once as linearLayout.
      return new MineActivityPersonalBinding((LinearLayout) rootView, linearLayout, mineIv1,
          mineIv10, mineIv11, mineIv16, mineIv2, mineIv3, mineIv4, mineIv5, mineIv6, mineIv7,
          mineIv8, mineIv9, mineIvIcon, mineIvIcon1, mineRlArea, mineRlIcon, mineRlInfo,
          mineRlNickname, mineRlPd, mineRlPhone, mineRlSex, mineTv1, mineTvAge, mineTvArea,
          mineTvInfo, mineTvLaw, mineTvNickname, mineTvPass, mineTvPhone, mineTvProfession,
          mineTvSex, mineTvTime, mineView1, mineView2, text2, tvAccount);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns that int into its package:type/entry name, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first view not found, and no binding object is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
