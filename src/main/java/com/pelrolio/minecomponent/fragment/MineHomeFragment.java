/*
 * Renders a signed-in user's "mine" home screen in a lazily shown fragment and routes each entry
 * tap to another screen. On each visibility it checks for a user id, then either shows the
 * logged-out header or shows the logged-in header and starts presenter and HTTP requests. Results
 * come back through the MinePersonalView callbacks and the OnResultListener callbacks, which fill
 * the header, level badge, coin label and permission menu list. Layout-dependent sizes come from
 * the screen width and status bar height, and the toolbar background fades in as the scroll view
 * moves. initViewsAndEvents must run before the visibility callbacks, since they use the views and
 * the presenter it sets up.
 */
package com.pelrolio.minecomponent.fragment;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.PublicParamEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.store.YzWebViewActivity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.app.utils.PublicParamUtil;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.app.widgets.ObservableScrollView;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineActivationCodeActivity;
import com.pelrolio.minecomponent.activity.MineCommonProblemFeedbackActivity;
import com.pelrolio.minecomponent.activity.MineErrorActivity;
import com.pelrolio.minecomponent.activity.MineNewMyCollectActivity;
import com.pelrolio.minecomponent.activity.MinePersonalNewActivity;
import com.pelrolio.minecomponent.activity.MineSettingActivity;
import com.pelrolio.minecomponent.activity.MineUpdateAddressActivity;
import com.pelrolio.minecomponent.adapter.MinePermisionListAdapter;
import com.pelrolio.minecomponent.entity.IsCanUpdateAddressEntity;
import com.pelrolio.minecomponent.entity.MinePermisionEntity;
import com.pelrolio.minecomponent.entity.MineScoreEntity;
import com.pelrolio.minecomponent.entity.MineUserLevelEntity;
import com.pelrolio.minecomponent.entity.RequestSignInEntity;
import com.pelrolio.minecomponent.entity.SignInEntity;
import com.pelrolio.minecomponent.presenter.MineGetPersonalPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineGetPersonalPresenterImpl;
import com.pelrolio.minecomponent.utils.MineFragmentUtil;
import com.pelrolio.minecomponent.view.MinePersonalView;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class MineHomeFragment extends BaseFragment implements View.OnClickListener, MinePersonalView, MinePermisionListAdapter.OnChildItemClickListener, ObservableScrollView.ScrollViewListener {
    /**
     * Tapping this header row opens the member level web page; getlevelAndGold sets its name and
     * the background of mineNewVipBgParent.
     */
    private ConstraintLayout mineNewVipNameParent;
    private LinearLayout mineNewVipBgParent;
    private AppCompatImageView mineNewVipLevel;
    private TextView mineNewVipName;
    private LinearLayout mineNewUserMoneyParent;
    private TextView mineNewUserMoney;
    private AppCompatImageView setting;
    private ConstraintLayout logout;
    private ConstraintLayout login;
    /**
     * Tapping the avatar opens the personal info screen; getPersonal and initUserInfo load the
     * avatar through Glide with a default head image as fallback.
     */
    private RoundImageView userImg;
    private FontTextView userName;
    private LinearLayout learnRecords;
    private LinearLayout downloadManager;
    private LinearLayout updateAddress;
    private LinearLayout corrigendum;
    /**
     * Vertical list of the user's menu entries, filled by getPermission and emptied by the
     * visibility callbacks when no user is logged in.
     */
    private RecyclerView permisionLv;
    private LinearLayout llOrder;
    private LinearLayout llCollect;
    private LinearLayout llCode;
    private LinearLayout llCoupon;
    private LinearLayout llPrepare;
    private LinearLayout llAnswer;
    private LinearLayout llAbout;
    private LinearLayout llStudyGroup;
    private FontTextView toLogin;

    private MinePermisionListAdapter permisionListAdapter;
    /**
     * Created once in initViewsAndEvents and kept if it already exists; its acquire calls report
     * back through getPersonal, getScore and getlevelAndGold.
     */
    private MineGetPersonalPresenter presenter;

    private ObservableScrollView scrollView;
    /**
     * Scroll distance in pixels over which the toolbar fades from transparent to opaque white; set
     * to 100dp in initViewsAndEvents and read by onScrollChanged.
     */
    private int gradualChangeHeight;
    private View topTag2;
    /**
     * Toolbar whose background alpha onScrollChanged sets from the scroll offset.
     */
    private LinearLayout llToolbar;
    /**
     * Shown when the loaded profile has no WeChat id and hidden when it has one.
     */
    private AppCompatImageView mineNewUnbindWx;
    private TextView tvGroup;
    private ImageView ivAd;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Runs on the first time the fragment is shown to the user; apart from the ad image load it
     * does the same work as onUserVisible.
     */
    @Override
    protected void onFirstUserVisible() {
        // An empty user id means logged out, so the logged-in header is hidden and any permission
        // entries from a prior session are cleared.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            login.setVisibility(View.GONE);
            logout.setVisibility(View.VISIBLE);
            if (permisionListAdapter != null) {
                permisionListAdapter.clearData();
            }
        } else {
            login.setVisibility(View.VISIBLE);
            logout.setVisibility(View.GONE);
            // Each of these starts an asynchronous request, so the header and list fill in later
            // through the callbacks, in whatever order the responses arrive.
            presenter.acquirePersonal();
            presenter.acquireScore();
            presenter.acquirelevelAndGold();
            getPermission();
            getListDate("2018-01-01", "2018-02-02");
        }
        showStudyGroup();

        // The ad image is loaded only on first visibility; later visibility callbacks reuse what
        // was loaded then.
        setAdImg();
        HdAnalyticsUtil.startUpDataDownloadData(mContext);
    }

    /**
     * Runs on each later visibility so a login or logout done on another screen shows up here when
     * the user comes back.
     */
    @Override
    protected void onUserVisible() {
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            login.setVisibility(View.GONE);
            logout.setVisibility(View.VISIBLE);
            if (permisionListAdapter != null) {
                permisionListAdapter.clearData();
            }
        } else {
            login.setVisibility(View.VISIBLE);
            logout.setVisibility(View.GONE);
            presenter.acquirePersonal();
            presenter.acquireScore();
            presenter.acquirelevelAndGold();
            getPermission();
            getListDate("2018-01-01", "2018-02-02");
        }
        showStudyGroup();
        HdAnalyticsUtil.startUpDataDownloadData(mContext);
    }

    @Override
    protected void onUserInvisible() {
    }

    /**
     * Finds every view, wires clicks and sets up the list and presenter; the visibility callbacks
     * depend on these fields being set.
     */
    @Override
    protected void initViewsAndEvents() {
        // For example, at a density of 3 this is 300 pixels of scroll before the toolbar turns
        // fully opaque.
        gradualChangeHeight = DensityUtils.dip2px(mContext, 100);

        mineNewVipNameParent = view.findViewById(R.id.mine_new_vip_name_parent);
        mineNewVipBgParent = view.findViewById(R.id.mine_new_vip_bg_parent);
        mineNewVipLevel = view.findViewById(R.id.mine_new_vip_level);
        mineNewVipName = view.findViewById(R.id.mine_new_vip_name);
        mineNewUserMoneyParent = view.findViewById(R.id.mine_new_user_money_parent);
        mineNewUserMoney = view.findViewById(R.id.mine_new_user_money);
        setting = view.findViewById(R.id.mine_new_setting);

        logout = view.findViewById(R.id.mine_new_logout);
        toLogin = view.findViewById(R.id.mine_new_tologin);
        view.findViewById(R.id.mine_new_unLogin_head).setOnClickListener(this);
        view.findViewById(R.id.mine_new_tologin_tips).setOnClickListener(this);

        login = view.findViewById(R.id.mine_new_login);
        userImg = view.findViewById(R.id.mine_new_user_img);
        view.findViewById(R.id.mine_new_user_setting).setOnClickListener(this);
        mineNewUnbindWx = view.findViewById(R.id.mine_new_unbind_wx);
        userName = view.findViewById(R.id.mine_new_user_name);

        learnRecords = view.findViewById(R.id.mine_new_order);
        downloadManager = view.findViewById(R.id.mine_new_download);
        updateAddress = view.findViewById(R.id.mine_new_update_address);
        corrigendum = view.findViewById(R.id.mine_new_corrigendum);
        permisionLv = view.findViewById(R.id.mine_new_user_permision);

        llOrder = view.findViewById(R.id.mine_new_records);
        llCollect = view.findViewById(R.id.mine_new_collect);
        llCode = view.findViewById(R.id.mine_new_code);
        llCoupon = view.findViewById(R.id.mine_new_coupon);
        llPrepare = view.findViewById(R.id.mine_new_prepare);
        llAnswer = view.findViewById(R.id.mine_new_answer);
        llAbout = view.findViewById(R.id.mine_new_about);

        scrollView = view.findViewById(R.id.mine_scrollview);
        topTag2 = view.findViewById(R.id.top_tag2);
        llToolbar = view.findViewById(R.id.ll_toolbar);
        llStudyGroup = view.findViewById(R.id.mine_new_study_group);
        tvGroup = view.findViewById(R.id.tv_group);
        ivAd = view.findViewById(R.id.mine_iv_ad);

        mineNewVipNameParent.setOnClickListener(this);
        mineNewUserMoneyParent.setOnClickListener(this);
        setting.setOnClickListener(this);
        toLogin.setOnClickListener(this);
        userImg.setOnClickListener(this);
        learnRecords.setOnClickListener(this);
        downloadManager.setOnClickListener(this);
        updateAddress.setOnClickListener(this);
        corrigendum.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llCode.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
        llPrepare.setOnClickListener(this);
        llAnswer.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        llStudyGroup.setOnClickListener(this);
        ivAd.setOnClickListener(this);

        // The adapter reports entry taps back to this fragment through onChildItemClick.
        permisionListAdapter = new MinePermisionListAdapter(mContext);
        permisionListAdapter.setOnChildItemClickListener(this);
        // Vertical scrolling is turned off on the list's layout manager, so the list does not
        // scroll on its own inside the outer scroll view.
        permisionLv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each entry gets 16dp side insets and a 12dp bottom gap from this decoration.
        permisionLv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = ScreenUtil.dip2px(mContext, 16);
                outRect.right = ScreenUtil.dip2px(mContext, 16);
                outRect.bottom = ScreenUtil.dip2px(mContext, 12);
            }
        });
        permisionLv.setAdapter(permisionListAdapter);

        // The null check keeps one presenter if this method runs again for the same instance.
        if (presenter == null) {
            presenter = new MineGetPersonalPresenterImpl(mContext, this);
        }

        // Both spacer views take the status bar height so the content and toolbar start below the
        // status bar.
        view.findViewById(R.id.top_tag).getLayoutParams().height = BarUtils.getStatusBarHeight();

        topTag2.getLayoutParams().height = BarUtils.getStatusBarHeight();

        scrollView.setScrollViewListener(this);

        // Keeps the ad at the 1125 by 253 aspect ratio across the width minus 32dp of margins; for
        // example a 1080 pixel screen at density 3 gives (1080 - 96) * 0.225 = 221 pixels.
        ivAd.getLayoutParams().height = (int) ((ScreenUtil.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 32)) * 0.225 /*1125 x 253*/);

        initBottomBanner();

    }

    /**
     * Sizes the bottom banner image and asks MineFragmentUtil for banner data; the banner frame is
     * shown only when that data is non-empty.
     */
    private void initBottomBanner() {

        // Any exception thrown while finding the views or starting the request is caught and
        // printed, leaving the banner as laid out.
        try {
            final FrameLayout flBottomBanner = view.findViewById(R.id.fl_bottom_banner);
            final ImageView ivBottomBanner = view.findViewById(R.id.iv_bottom_banner);

            // Same sizing rule as the ad image, with the 1125 by 250 ratio; on the 1080 pixel
            // example this gives (1080 - 96) * 0.222 = 218 pixels.
            ivBottomBanner.getLayoutParams().height = (int) ((ScreenUtil.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 32)) * 0.222 /*1125 x 250*/);

            MineFragmentUtil.getBottomBanner(mContext, new MineFragmentUtil.MineHomeListener() {
                @Override
                public void getBanner(final ArrayList<MineFragmentUtil.BottomBannerEntity> data) {
                    // A null or empty list hides the whole banner frame; otherwise only the first
                    // entry is displayed and wired for taps.
                    if (!CollectionUtils.isEmpty(data)) {
                        flBottomBanner.setVisibility(View.VISIBLE);

                        final MineFragmentUtil.BottomBannerEntity bannerEntity = data.get(0);

                        GlideUtils.loadBannerFillet(mContext, bannerEntity.getImgUrl(), ivBottomBanner, DensityUtils.dip2px(mContext, 8.0f));

                        ivBottomBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // For the YZXQ banner type the link is first reported through
                                // RecommendAdUtil, and the AdvertIntentUtils navigation below
                                // follows for every type.
                                if (TextUtils.equals(bannerEntity.getType(), AdvertIntentUtils.YZXQ)) {
                                    RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.MY_04, bannerEntity.getDetailsLink());
                                }

                                AdvertIntentUtils.intent(mContext, bannerEntity.getType(), bannerEntity.getDetailsLink());
                            }
                        });
                    } else {
                        flBottomBanner.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Dispatches every click wired in initViewsAndEvents by view id; each branch either opens a
     * screen directly or starts a request that decides where to go.
     */
    @Override
    public void onClick(View v) {
        // The about and common problem entries work without a login; every other tap by a
        // logged-out user goes to the login flow and returns early, including the explicit login
        // buttons.
        boolean isAboutOrAnswer = v.getId() == R.id.mine_new_about || v.getId() == R.id.mine_new_answer;
        //未登录去登录
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2()) && !isAboutOrAnswer) {
            VerificationUtil.login(mContext);
            return;
        }

        if (v.getId() == R.id.mine_new_vip_name_parent) {

            Bundle bundle = new Bundle();
            bundle.putString("title", "会员等级");
            bundle.putString("url", HttpClient.BASE_URL + "/site/hd/resources/app/grade.html");
            UIRouter.getInstance().
                    openUri(mContext, "DDComp://app/MyWebViewActivity", bundle);

        } else if (v.getId() == R.id.mine_new_setting) {
            // The settings screen is reached only while logged in, because of the login gate
            // above.
            readyGo(MineSettingActivity.class);
        } else if (v.getId() == R.id.mine_new_tologin || v.getId() == R.id.mine_new_unLogin_head || v.getId() == R.id.mine_new_tologin_tips) {
            // Also reached for the login views only when a user id is present, as the gate above
            // handles the logged-out case.
            goLogin();
        } else if (v.getId() == R.id.mine_new_user_img || v.getId() == R.id.mine_new_user_setting) {
            readyGo(MinePersonalNewActivity.class);
        } else if (v.getId() == R.id.mine_new_records) {
            JAnalyticsUtil.mine_jingang("学习记录");
            //学习记录
            UIRouter.getInstance().
                    openUri(mContext, "DDComp://app/mediaHistory2024", null);
        } else if (v.getId() == R.id.mine_new_download) {
            JAnalyticsUtil.mine_jingang("下载管理");
            // The download manager opens inside hasPermission, so navigation happens once write
            // storage access is held.
            requestPermission2(new OnPermissionListener() {
                @Override
                public void hasPermission() {
                    UIRouter.getInstance().
                            openUri(mContext, "DDComp://download/DownloadManager", null);
                }
            }, "为了能正常下载内容，我们需要访问您的存储卡", Manifest.permission.WRITE_EXTERNAL_STORAGE);


        } else if (v.getId() == R.id.mine_new_update_address) {
            JAnalyticsUtil.mine_jingang("修改地址");
            // Opening the address screen depends on a server flag, checked in updateAddress before
            // any navigation.
            updateAddress();

        } else if (v.getId() == R.id.mine_new_corrigendum) {
            JAnalyticsUtil.mine_jingang("图书勘误");
            requestPermission2(new OnPermissionListener() {
                @Override
                public void hasPermission() {
                    readyGo(MineErrorActivity.class);
                }
            }, "为了能正常下载内容，我们需要访问您的存储卡", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.mine_new_order) {
            JAnalyticsUtil.mine_jingang("App订单");
            //app订单
            Bundle bundle = new Bundle();
            // App orders and coupons both open the same web view activity, told apart only by the
            // url and title extras.
            bundle.putString("url_1020", Constants.YZ_ORDER_ALL);
            bundle.putString("title_1021", "App订单");
            readyGo(YzWebViewActivity.class, bundle);
        } else if (v.getId() == R.id.mine_new_collect) {
            JAnalyticsUtil.mine_jingang("我的收藏");
            //我的收藏
            readyGo(MineNewMyCollectActivity.class);
        } else if (v.getId() == R.id.mine_new_code) {
            JAnalyticsUtil.mine_jingang("激活服务");
            //激活服务

            readyGo(MineActivationCodeActivity.class);
        } else if (v.getId() == R.id.mine_new_coupon) {
            JAnalyticsUtil.mine_jingang("优惠券");
            //优惠券
            Bundle bundle = new Bundle();
            bundle.putString("url_1020", Constants.YZ_COUPON);
            bundle.putString("title_1021", "优惠券");
            readyGo(YzWebViewActivity.class, bundle);
        } else if (v.getId() == R.id.mine_new_prepare) {
            //备考计划
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.H5_PLAN);
        } else if (v.getId() == R.id.mine_new_answer) {
            //常见问题
            JAnalyticsUtil.mine_jingang("常见问题");
            Bundle bundle = new Bundle();
            bundle.putString(MineCommonProblemFeedbackActivity.URL, Constants.H5_COMMON_PROBLEM);
            bundle.putString(MineCommonProblemFeedbackActivity.TITLE, "常见问题");
            readyGo(MineCommonProblemFeedbackActivity.class, bundle);
        } else if (v.getId() == R.id.mine_new_about) {
            JAnalyticsUtil.mine_jingang("法考介绍");
            //法考介绍
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.H5_FAKAO_INTORDUCE);
        } else if (v.getId() == R.id.mine_new_study_group) {
            // The analytics label is the study group text as currently shown, which showStudyGroup
            // may have replaced with a server value.
            JAnalyticsUtil.mine_jingang(tvGroup.getText().toString());

            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.H5_ADD_GROUP);
        } else if (v.getId() == R.id.mine_iv_ad || v.getId() == R.id.mine_new_user_money_parent) {
            // The ad image and the coin row both open the sign-in screen.
            JAnalyticsUtil.mine_guoer();
            //签到
            UIRouter.getInstance().openUri(mContext, "DDComp://app/SignIn2024", null);
        }
    }

    @Override
    public void onChildItemClick(final PublicPermissionEntity entity) {
        // Navigation for a tapped menu entry is left to PermissionIntent, based on the entity the
        // adapter passed in.
        PermissionIntent.intent(mContext, entity);
    }

    @Override
    public void getPersonal(UserInfoEntity infoEntity) {
        // A null profile changes nothing; exceptions while filling the views are caught and
        // printed.
        try {
            if (infoEntity != null) {
                userName.setText(StrUtil.isEmptyResultString(infoEntity.getNcName()));
                // An empty WeChat id shows the unbind marker, and the same state is broadcast on
                // the default EventBus as event 465 with true, or false when an id is present.
                if (TextUtils.isEmpty(infoEntity.getWechatId())) {
                    mineNewUnbindWx.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new EventCenter(465, true));
                } else {
                    mineNewUnbindWx.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EventCenter(465, false));
                }
                GlideUtils.loadImgUrl(getActivity(), userImg, infoEntity.getLoadImage(), R.mipmap.mine_default_user_head);
                // Caches the latest profile so initUserInfo can later read it back through
                // SerializeUtils.getInfoEntity.
                SerializeUtils.setInfoEntity(mContext, infoEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getScore(MineScoreEntity scoreEntity) {

    }


    /**
     * Stores the coin count in shared preferences under "guoerbi", reports it to analytics, then
     * maps the level number to a title, background and icon.
     */
    @Override
    public void getlevelAndGold(MineUserLevelEntity data) {
        SharePreferencesUtil.putPreferences("guoerbi", data.getGold(), mContext);
        JAnalyticsUtil.guoer_count(data.getGold());
        String name;
        // Only levels 2 and 3 have their own titles; level 1, levels above 3 and any other value
        // show the default title.
        switch (data.getLevel()) {
            case 2:
                name = "渐入佳境";
                break;
            case 3:
                name = "功成名就";
                break;
            default:
                name = "小有见解";
                break;
        }
        mineNewVipName.setText(name);
        mineNewUserMoney.setText("过儿币" + data.getGold());

        int levelForBg, levelForIcon;
        // Levels 2 to 6 each have their own background and icon; any other value, including 0 or
        // negatives, uses the level 1 resources.
        switch (data.getLevel()) {
            case 2:
                levelForBg = R.drawable.mine_bg_vip_level_2;
                levelForIcon = R.mipmap.mine_icon_vip_level_2;
                break;
            case 3:
                levelForBg = R.drawable.mine_bg_vip_level_3;
                levelForIcon = R.mipmap.mine_icon_vip_level_3;
                break;
            case 4:
                levelForBg = R.drawable.mine_bg_vip_level_4;
                levelForIcon = R.mipmap.mine_icon_vip_level_4;
                break;
            case 5:
                levelForBg = R.drawable.mine_bg_vip_level_5;
                levelForIcon = R.mipmap.mine_icon_vip_level_5;
                break;
            case 6:
                levelForBg = R.drawable.mine_bg_vip_level_6;
                levelForIcon = R.mipmap.mine_icon_vip_level_6;
                break;
            default:
                levelForBg = R.drawable.mine_bg_vip_level_1;
                levelForIcon = R.mipmap.mine_icon_vip_level_1;
                break;
        }

        // ResourcesCompat.getDrawable with a null theme loads the drawable the same way on all API
        // levels.
        mineNewVipBgParent.setBackground(ResourcesCompat.getDrawable(getResources(), levelForBg, null));
        mineNewVipLevel.setImageResource(levelForIcon);
    }

    /**
     * The scroll view is the region the base class uses as the loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.mine_scrollview);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_home_second;
    }

    //人员权限
    private void getPermission() {
        // Guarded again here because the request needs a logged-in user.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            return;
        }
        // Posts to the menu list endpoint and parses the body as a result wrapper holding a list
        // of MinePermisionEntity.
        new HttpClient.Builder()
                .tag(BaseLazyFragment.TAG_LOG)
                .url("api/center/menu/myMenu/getMyMenuList")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MinePermisionEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MinePermisionEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MinePermisionEntity>> result) {
                        // A null result, empty code or non-success code leaves the adapter as it
                        // is; only a successful response adds entries.
                        if (result == null || TextUtils.isEmpty(result.getCode()) || !CommonUtils.isSuccess(result.getCode())) {
                            String messageNotify = "" + (result == null ? null : result.getMessage());
                        } else {
                            if (permisionListAdapter != null) {
                                // The null check covers a response that arrives before the adapter
                                // is created in initViewsAndEvents.
                                permisionListAdapter.addData(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String message) {
                        super.onError(errCode, message);
                        String messageNotify = "" + message;
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        String messageNotify = "" + message;
                    }
                });
    }

    /**
     * Asks the server whether address updates are still being accepted before opening the address
     * screen, so the decision is made per tap.
     */
    private void updateAddress() {
        new HttpClient.Builder()
                .tag(BaseLazyFragment.TAG_LOG)
                .url("api/sp/order/spUpdateAddress/anon/getUpdateAddressFlag")
                .bodyType(3, new TypeToken<BaseResultEntity<IsCanUpdateAddressEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<IsCanUpdateAddressEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<IsCanUpdateAddressEntity> result) {
                        // A missing result or missing data body both end in the same error toast
                        // as transport failures.
                        if (result == null || result.getData() == null) {
                            showToast("获取采集时间错误，请稍后再试");
                            return;
                        }
                        // Both the response code and the data flag must be the string "1" to open
                        // the address screen; a "1" code with any other flag shows the closed
                        // message.
                        if ("1".equals(result.getCode())) {
                            if ("1".equals(result.getData().getFlag())) {
                                readyGo(MineUpdateAddressActivity.class);
                            } else {
                                showToast("更新地址已采集结束，如需帮助，请拨打4001234567-8");
                            }
                        } else {
                            String messageNotify = "" + result.getMessage();
                            showToast("获取采集时间错误，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(int errCode, String message) {
                        // Transport errors and failures show the same retry toast as a bad
                        // response.
                        super.onError(errCode, message);
                        showToast("获取采集时间错误，请稍后再试");
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        showToast("获取采集时间错误，请稍后再试");
                    }
                });
    }

    /**
     * Sends the start and end times as a JSON-serialized RequestSignInEntity in the "data"
     * parameter to the punch records endpoint.
     */
    private void getListDate(String startTime, String endTime) {
        RequestSignInEntity entity = new RequestSignInEntity();
        entity.setStartTime(startTime);
        entity.setEndTime(endTime);
        new HttpClient.Builder()
                .tag(BaseLazyFragment.TAG_LOG)
                .url("api/sys/sysusersign/punch/records")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<SignInEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<SignInEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<SignInEntity> result) {

                        // A successful response requires a non-null result, code "1" and a
                        // non-null data body before the SignInEntity is read.
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {

                            SignInEntity data = result.getData();
                        }
                    }

                    @Override
                    public void onError(int errCode, String message) {
                        super.onError(errCode, message);
                        // Error and failure paths both call hideLoading so a loading view shown by
                        // the base class does not stay up.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        hideLoading();
                    }
                });
    }

    //秒转化为天时分秒
    public String formatSeconds(long seconds) {
        // Starts as plain seconds and rewrites the string as each larger unit is split off; the
        // tests are strict, so exactly 60 seconds stays "60秒" and exactly 24 hours stays in hours.
        String temp;

        temp = seconds + "秒"; // 秒

        // For example 3661: second = 1 and seconds becomes 61, giving "61分1秒", then the next step
        // turns that into "1小时1分1秒".
        if (seconds > 60) {
            long second = seconds % 60; // 秒

            seconds = seconds / 60; // 秒 ---> 分钟

            temp = seconds + "分" + second + "秒";
            // After the division above, seconds holds whole minutes, and it is split again into
            // hours plus remaining minutes.
            if (seconds > 60) {
                long minute = seconds % 60; // 分钟

                seconds = seconds / 60; // 分钟 ---> 小时

                temp = seconds + "小时" + minute + "分" + second + "秒";
                // Now seconds holds whole hours; above 24 it splits into days plus the leftover
                // hours in minute2, and for example 90000 seconds gives "1天1小时0分0秒".
                if (seconds > 24) {
                    long minute2 = seconds % 24; // 小时
                    seconds = seconds / 24; // 小时 ---> 天

                    temp = seconds + "天" + minute2 + "小时" + minute + "分" + second + "秒";
                }
            }
        }
        return temp;
    }

    /**
     * Same call as the login gate in onClick, so both paths lead to the same login flow.
     */
    private void goLogin() {
        VerificationUtil.login(mContext);
    }

    /**
     * Fills the name and avatar from the locally cached profile rather than the network; an empty
     * cached nickname leaves the current name text as it is.
     */
    private void initUserInfo() {
        UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(mContext);
        if (infoEntity != null) {
            if (!TextUtils.isEmpty(infoEntity.getNcName())) {
                userName.setText(infoEntity.getNcName());
            }
            GlideUtils.loadImgUrl(getActivity(), userImg, infoEntity.getLoadImage(), R.mipmap.mine_default_user_head);
        }

    }

    /**
     * The toolbar background stays white and only its alpha follows the vertical offset y, from 0
     * at the top to 255 once y passes gradualChangeHeight.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 透明导航栏开始
        if (y <= 0) {
            // Zero and negative offsets, such as overscroll at the top, keep the toolbar fully
            // transparent.
            llToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= gradualChangeHeight) {
            // With gradualChangeHeight at 300 pixels, y = 150 gives scale 0.5 and alpha (int)
            // 127.5 = 127.
            float scale = (float) y / gradualChangeHeight;//算出滑动距离比上我们规定的距离
            int alpha = (int) (255 * scale);
            llToolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        } else {
            llToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
        // 透明导航栏结束
    }

    /**
     * Reads the study group setting from the public parameters; bz2 equal to "1" shows the entry,
     * and a non-empty value replaces its label.
     */
    private void showStudyGroup() {
        PublicParamEntity dataByCode = PublicParamUtil.getDataByCode(mContext, PublicParamUtil.MINE_GROUP);
        if (null != dataByCode) {
            if (TextUtils.equals(dataByCode.getBz2(), "1")) {
                llStudyGroup.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataByCode.getValue())) {
                    tvGroup.setText(dataByCode.getValue());
                }
            } else {
                // A missing setting or any other bz2 value makes the entry INVISIBLE rather than
                // GONE, so it keeps its space in the layout.
                llStudyGroup.setVisibility(View.INVISIBLE);
            }
        } else {
            llStudyGroup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the ad image from the public parameter's value; a missing parameter or empty value
     * leaves ivAd as the layout set it.
     */
    private void setAdImg() {
        PublicParamEntity dataByCode = PublicParamUtil.getDataByCode(mContext, PublicParamUtil.MINE_GEB_IMG);
        if (null != dataByCode) {
            if (!TextUtils.isEmpty(dataByCode.getValue())) {
                GlideUtils.loadBanner(mContext, dataByCode.getValue(), ivAd);
            }
        }
    }
}
