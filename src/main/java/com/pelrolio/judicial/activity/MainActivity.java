/*
 * Runs the app's main tabbed screen: five bottom tabs drive a pager that cannot be swiped, and the
 * pager's fragments arrive from the presenter through initializeViews. On start it builds the tab
 * bar, creates the presenter and fires startup requests; presenter callbacks then show the
 * upgrade, activity, notice, sign-in reward and add-WeChat dialogs. It binds to AppUseTimeService
 * for the activity's lifetime and keeps the binder in mBinder, which the connection and several
 * EventBus event codes start and stop. Shared preferences carry state across launches: last gold
 * balance, a bind-prompt counter, a tablet-warning flag, a notice dot and a pending push activity.
 */
package com.pelrolio.judicial.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.bokecc.dwlivedemo.hd.CCLoginUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.db.PracticeObjectiveViewModel;
import com.pelrolio.app.db.PracticeSubjectiveViewModel;
import com.pelrolio.app.entity.AddWeChatEntity;
import com.pelrolio.app.entity.TabEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.service.AppUseTimeService;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.utils.PublicParamUtil;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.app.utils.WeChatUtil;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.FragmentAdapter;
import com.pelrolio.judicial.entity.HomeAdEntity;
import com.pelrolio.judicial.entity.HomeSigninEntity;
import com.pelrolio.judicial.entity.NoticeDialogEntity;
import com.pelrolio.judicial.entity.PackageVipSynchronizationEntity;
import com.pelrolio.judicial.entity.PushMessageEntity;
import com.pelrolio.judicial.entity.UpgradeEntity;
import com.pelrolio.judicial.fragment.HomeFragment;
import com.pelrolio.judicial.presenter.HomeMainPresenter;
import com.pelrolio.judicial.presenter.impl.HomePresenterImpl;
import com.pelrolio.judicial.utils.AddWxUtil;
import com.pelrolio.judicial.utils.JPushHelper;
import com.pelrolio.judicial.utils.LoginSingleUtils;
import com.pelrolio.judicial.utils.MarketUtils;
import com.pelrolio.judicial.view.HomeMainView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetStateReceiver;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description：主界面
 */
@RouteNode(path = "/mainActivity", desc = "首页")
public class MainActivity extends BaseActivity implements HomeMainView, OnTabSelectListener {
    /**
     * Tab indices follow mTitles; index 4 carries the red dot set by setMineRedDot.
     */
    @BindView(R.id.tl_bottom)
    CommonTabLayout tlBottom;
    /**
     * Page indices match tab indices, so onTabSelect and cutPage move the tab bar and the pager by
     * the same position.
     */
    @BindView(R.id.home_container)
    XViewPager homeContainer;
    /**
     * Root layout, returned as the loading target and used to post the delayed bind dialog.
     */
    @BindView(R.id.rl_root)
    RelativeLayout relativeLayout;
    private HomeMainPresenter mHomePresenter;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long time = 0;
    /**
     * Stays null until initializeViews receives a non-empty list; onTabSelect catches the failure
     * if it is still null.
     */
    private FragmentAdapter vpFragmentAdapter;//fragment适配器
    /**
     * Order fixes the tab indices 0 to 4, and both icon arrays must match it in length and order
     * because initView reads all three with the same index; cutPage(1), cutPage(2), cutPage(3) and
     * the dot on tab 4 depend on this order.
     */
    private String[] mTitles = {"首页", "学习", "商城", "题库", "我的"};
    //未选中icon
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_normal, R.mipmap.tab_learn_normal,
            R.mipmap.tab_shoppe_normal, R.mipmap.tab_tk_normal,
            R.mipmap.tab_my_normal};
    //选中时icon
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_pressed, R.mipmap.tab_learn_pressed,
            R.mipmap.tab_shoppe_presses, R.mipmap.tab_tk_pressed,
            R.mipmap.tab_my_pressed};
    /**
     * Filled once in initView; calling initView again would append a second set of tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Push payload from the launch extras, read by initJPush; it stays null when the key is
     * absent.
     */
    private String pushExtra;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        pushExtra = extras.getString(JPushHelper.PUSH_EXTRA);
    }

    @Override
    protected void initViewsAndEvents() {
        // Startup order matters: tabs exist before request() posts on tlBottom, and the presenter
        // is created before request() calls it without a null check.
        setSystemBarTintDrawable(getResources().getDrawable(R.color.translation));
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        NetStateReceiver.registerNetworkStateReceiver(mContext);
        initView();
        mHomePresenter = new HomePresenterImpl(this, this);
        mHomePresenter.initialized();
        showPadDialog();
        request();
        initJPush();
        // Moves leftover downloaded files before the first screen is used; its failures are
        // swallowed, so startup continues either way.
        move360Pdf();
        // 定位逻辑
        LoginSingleUtils.postCity(mContext);
    }

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; only the 470 branch
     * checks it for null before use.
     */
    private AppUseTimeService.AppUseTimeBinder mBinder;

    /**
     * Dispatches on the event code; most branches act only when the payload is the boolean true,
     * while 465 and 470 use the payload as the value itself.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter != null) {
            // Code 356 with true starts the usage timer, attaches the level-up listener, re-runs
            // sign-in, then chooses a WeChat prompt from the stored user info: third type REGISTER
            // loads the add-WeChat offer, an empty WeChat id shows the dot and the bind dialog,
            // otherwise the dot is cleared.
            if (eventCenter.getEventCode() == 356 && (boolean) eventCenter.getData()) {
                mBinder.start();
                mBinder.setLevelUpListener(listener);
                if (mHomePresenter != null) {
                    mHomePresenter.goSignIn(TAG_LOG);
                }
                LoginSingleUtils.setLoginSuccess(mContext);
                try {
                    UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(mContext);
                    if (TextUtils.equals(infoEntity.getThirdType(), "REGISTER")) {
                        if (mHomePresenter != null) {
                            mHomePresenter.loadAddWeChatInfo(TAG_LOG);
                        }
                    } else if (TextUtils.isEmpty(infoEntity.getWechatId())) {
                        setMineRedDot(true);
                        if (relativeLayout != null) {
                            // The bind dialog is posted 1000 ms later on the root view, and only
                            // if the view is bound.
                            relativeLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showBindWxDialog();
                                }
                            }, 1000);
                        }
                    } else {
                        setMineRedDot(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (eventCenter.getEventCode() == 366 && (boolean) eventCenter.getData()) {
                mBinder.stop();
                LoginSingleUtils.clearJpushAlias(mContext);
                setMineRedDot(false);
            } else if (eventCenter.getEventCode() == 206 && (boolean) eventCenter.getData()) {
                cutPage(2);
            } else if (eventCenter.getEventCode() == 465) {
                setMineRedDot((Boolean) eventCenter.getData());
            } else if (eventCenter.getEventCode() == 469 && (boolean) eventCenter.getData()) {
                cutPage(1);
            } else if (eventCenter.getEventCode() == 470) {
                boolean start = (boolean) eventCenter.getData();
                if (mBinder != null && !TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                    if (start) {
                        mBinder.start();
                    } else {
                        mBinder.stop();
                    }
                }
            } else if (eventCenter.getEventCode() == 472 && (boolean) eventCenter.getData()) {
                cutPage(3);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        HdAnalyticsUtil.getEventCode(this);
    }

    /**
     * Hides the base toolbar and pairs each title with the selected and unselected icon at the
     * same index.
     */
    private void initView() {
        mToolbar.setVisibility(View.GONE);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tlBottom.setTabData(mTabEntities);
        tlBottom.setOnTabSelectListener(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a push activity saved while the app was in the background shows
        // on return.
        showMsActivity();
    }

    /**
     * Version, activity, icon, cart and public-data requests always run; sign-in, notice and the
     * WeChat prompt run only when a user id is stored, otherwise the HTTP cookies are cleared.
     */
    private void request() {
        mHomePresenter.checkVersion(TAG_LOG);
        mHomePresenter.getActivity(TAG_LOG);
        mHomePresenter.loadIcon(TAG_LOG);
        mHomePresenter.isShowCart(TAG_LOG);
        PublicParamUtil.getPublicDataList(mContext);
        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            mHomePresenter.goSignIn(TAG_LOG);
            mHomePresenter.getNotice(TAG_LOG);
            // The WeChat prompt waits 100 ms, posted on the tab bar.
            tlBottom.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showWxDialog();
                }
            }, 100);
        } else {
            HttpClient.clearCookie();
        }
    }

    @Override
    public void initializeViews(List<Fragment> list) {
        // A null or empty list leaves the pager without an adapter. Swiping is disabled so only
        // the tab bar changes pages, and an offscreen limit equal to the page count keeps every
        // page alive, e.g. 5 pages with a limit of 5.
        if (list != null && !list.isEmpty()) {
            homeContainer.setEnableScroll(false);
            homeContainer.setOffscreenPageLimit(list.size());
            vpFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), list);
            homeContainer.setAdapter(vpFragmentAdapter);
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Tab 2 alone sends an extra analytics event before the common tab-click event.
        if (position == 2) {
            HdAnalyticsUtil.onFkspEvent(mContext, "product_sp");
        }
        JAnalyticsUtil.tabbar_click(mTitles[position]);
        // false switches pages without a smooth scroll.
        homeContainer.setCurrentItem(position, false);
        try {
            // The cast assumes page 0 is a HomeFragment; if it is not, or the adapter is still
            // null, the exception is printed and the page switch above still stands.
            HomeFragment fragment = (HomeFragment) vpFragmentAdapter.getItem(0);
            fragment.onHomeTabChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SignInSuccess(String data) {
        try {
            // Compares the returned gold with the last stored value. Example: stored 120, returned
            // 150 gives delt 30 and a reward dialog. A stored value of 0, as on first use, shows
            // nothing and only stores the new balance.
            HomeSigninEntity signinEntity = (HomeSigninEntity) GsonUtils.getResultObject(data, HomeSigninEntity.class);
            long currentGold = signinEntity.getGold();
            long gold = SharePreferencesUtil.getPreferences(Constants.HD_COIN, 0L, mContext);
            if (gold > 0) {
                //对比后的差值大于零 则展示签到弹窗
                int delt = (int) (currentGold - gold);
                if (delt > 0) {
                    Dialog.showHdCoinDialog(MainActivity.this, delt);
                }
            }
            // The new balance is stored whether or not a dialog was shown, so the next sign-in
            // compares against it.
            SharePreferencesUtil.putPreferences(Constants.HD_COIN, currentGold, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteDb(ArrayList<PackageVipSynchronizationEntity> mSynchronizationEntities) {
        if (mSynchronizationEntities != null) {
            mSynchronizationEntities.size();
        }
    }

    @Override
    public void checkVersionSuccess(final UpgradeEntity entity) {
        if (entity != null) {
            // Code 1 shows nothing; any other code shows the upgrade dialog, and its final flag is
            // false only for code 2.
            if (entity.getCode() != 1) {
                Dialog.ShowUpdateVersionDialog(this, entity.getRemarks(), new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Confirming goes through the storage-permission check before starting the
                        // market update.
                        updateTask(entity);
                    }

                    @Override
                    public void cancel() {

                    }
                }, entity.getCode() != 2);
            }
        }
    }

    //首页活动弹框
    @Override
    public void getActivitySuccess(final HomeAdEntity.IndexBean entity) {
        // A dialog cannot be attached to a finishing or destroyed activity, so late responses are
        // dropped here.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // needShow on the entity decides whether the popup appears at all.
        if (entity != null && entity.needShow()) {
            Dialog.showActiveDialog(this, entity.getShowLink(), new Dialog.DialogListener() {
                @Override
                public void confirm() {
                    JAnalyticsUtil.popup_Screen(entity.getTitle(), entity.getShowLink());
                    // Clicks are reported with "1" and dismissals with "0", both through
                    // postHomeAdClick.
                    RecommendAdUtil.postHomeAdClick(mContext, entity.getId(), entity.getType(), "1");
                    // YZXQ only adds an interest report; routing is decided separately below, so
                    // YZXQ still ends in the generic intent branch.
                    if (TextUtils.equals(entity.getJumpType(), AdvertIntentUtils.YZXQ)) {
                        RecommendAdUtil.postInterestedGoods(mContext, RecommendAdUtil.APP_03, entity.getJumpLink());
                    }
                    // 跳到微信小程序
                    if (TextUtils.equals(entity.getJumpType(), AdvertIntentUtils.XCXTZ)) {
                        WeChatUtil.Applet(mContext, entity.getJumpParam(), entity.getJumpLink());
                    } else if (TextUtils.equals(entity.getJumpType(), AdvertIntentUtils.STORE)) {
                        // STORE switches to tab 2 in place instead of starting a new screen.
                        cutPage(2);
                    } else {
                        //普通跳转
                        AdvertIntentUtils.intent(mContext, entity.getJumpType(), entity.getJumpLink());
                    }
                }

                @Override
                public void cancel() {
                    JAnalyticsUtil.popup_Screen_Close(entity.getTitle(), entity.getShowLink());
                }

                @Override
                public void onDismiss() {
                    RecommendAdUtil.postHomeAdClick(mContext, entity.getId(), entity.getType(), "0");
                }
            });
        }
    }

    @Override
    public void getNoticeSuccess(NoticeDialogEntity entity) {
        // Only a count above zero stores the show time, sets the notice dot flag and shows the
        // dialog.
        if (entity != null && entity.getNoticeNum() > 0) {
            SharePreferencesUtil.putPreferences("notice_show_dialog", System.currentTimeMillis(), mContext);
            SharePreferencesUtil.putPreferences("notice_show_dot", true, mContext);
            showNoticeDialog(entity.getId(), entity.getTitle());
        }
    }

    @Override
    public void getAddWeChatEntity(final AddWeChatEntity entity) {
        // A null entity shows nothing; confirming routes by jump type and posts count 1002.
        if (entity == null) return;
        Dialog.showActiveDialog(this, entity.getShowLink(), new Dialog.DialogListener() {
            @Override
            public void confirm() {
                AdvertIntentUtils.intent(mContext, entity.getJumpType(), entity.getJumpLink());
                AddWxUtil.postCount(mContext, 1002);
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * goUpdate runs only after the storage permission is granted; the string is the rationale
     * shown to the user.
     */
    public void updateTask(final UpgradeEntity entity) {
        requestPermission2(new OnPermissionListener() {
            @Override
            public void hasPermission() {
                goUpdate(entity);
            }
        }, "为了能正常下载内容，我们需要访问您的存储卡", Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void goUpdate(UpgradeEntity entity) {
        MarketUtils.getTools().startMarket(mContext, entity);
    }

    /**
     * One-shot dialog for an activity saved by push handling under sp_jpush_activity.
     */
    private void showMsActivity() {
        try {
            String activityInfo = SharePreferencesUtil.getPreferences("sp_jpush_activity", "", mContext);
            if (!TextUtils.isEmpty(activityInfo)) {
                final PushMessageEntity resultObject = (PushMessageEntity) GsonUtils.getResultObject(activityInfo, PushMessageEntity.class);
                Dialog.showActiveDialog(this, resultObject.getActivityImg(), new Dialog.DialogListener() {
                    @Override
                    public void confirm() {
                        AdvertIntentUtils.intent(mContext, resultObject.getActivityType(), resultObject.getActivityLink());
                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                // The key is cleared after showing, and also when parsing fails, so the same
                // activity never repeats on the next resume.
                SharePreferencesUtil.putPreferences("sp_jpush_activity", "", mContext);
            }
        } catch (Exception e) {
            SharePreferencesUtil.putPreferences("sp_jpush_activity", "", mContext);
        }
    }

    private void showNoticeDialog(final String id, final String title) {
        Dialog.showNoticeDialog(mContext, new Dialog.DialogCouponClickListener() {
            @Override
            public void confirm() {
                // Confirming clears the notice dot flag and opens the notice detail page with the
                // id appended to the base URL.
                SharePreferencesUtil.putPreferences("notice_show_dot", false, mContext);
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.H5_NOTICE_DETAIL + id);

            }
        });
    }

    /**
     * The warning shows on each launch on a large screen until the user confirms; cancel leaves
     * the flag false, so it shows again next time.
     */
    private void showPadDialog() {
        try {
            if (isPad(mContext)) {
                boolean isPad = SharePreferencesUtil.getPreferences("isPad", false, mContext);
                if (!isPad) {
                    Dialog.ShowPadDialog(this, "检测到您目前正在使用平板电脑，可能会存在兼容问题，建议您在手机端使用本产品，不便之处，敬请谅解。", new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            SharePreferencesUtil.putPreferences("isPad", true, mContext);
                        }

                        @Override
                        public void cancel() {
                        }
                    }, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showWxDialog() {
        try {
            UserInfoEntity userInfoEntity = SerializeUtils.getInfoEntity(mContext);
            // The dot on tab 4 is shown whenever no WeChat id is bound, independent of the counter
            // below.
            if (TextUtils.isEmpty(userInfoEntity.getWechatId())) {
                setMineRedDot(true);
            }
            // The counter starts at 1 and grows by one on every call. Values 1, 5 and 10 show the
            // bind dialog if no WeChat id is bound, and 2 and 6 load the add-WeChat offer.
            // Example: the first call shows the bind dialog and stores 2, the next loads the offer
            // and stores 3. After 10 no prompt runs again.
            Integer homeBingWx = SharePreferencesUtil.getPreferences("home_bind_wx2", 1, mContext);
            if (homeBingWx == 1 || homeBingWx == 5 || homeBingWx == 10) {
                if (TextUtils.isEmpty(userInfoEntity.getWechatId())) {
                    showBindWxDialog();
                }
            } else if (homeBingWx == 2 || homeBingWx == 6) {
                if (mHomePresenter != null) {
                    mHomePresenter.loadAddWeChatInfo(TAG_LOG);
                }
            }
            SharePreferencesUtil.putPreferences("home_bind_wx2", homeBingWx + 1, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 升级绑定微信
     */
    private void showBindWxDialog() {
        showBindWxDialog(this);
    }

    /**
     * Builds a dialog that back and outside taps cannot close; only the close button or the bind
     * button dismisses it. The text shows the hd_coin_send reward, defaulting to 100. The width is
     * 80% of the screen, e.g. 1080 px gives 864. Returns the dialog already shown.
     */
    public android.app.Dialog showBindWxDialog(Context context) {
        final android.app.Dialog bindWxDialog;
        bindWxDialog = new android.app.Dialog(context, R.style.DialogStyle);
        bindWxDialog.setCancelable(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_bind_wx, null);
        bindWxDialog.setContentView(v);
        try {
            FontTextView bingWxGold = v.findViewById(R.id.bing_wx_gold);
            Integer hdCoin = SharePreferencesUtil.getPreferences("hd_coin_send", 100, mContext);
            bingWxGold.setText(String.valueOf(hdCoin.intValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppCompatImageView bingWxClos = v.findViewById(R.id.bing_wx_clos);
        TextView mineVipWechatJustBind = v.findViewById(R.id.bing_wx_just_bind);
        bingWxClos.setOnClickListener(v1 -> bindWxDialog.dismiss());
        mineVipWechatJustBind.setOnClickListener(v12 -> {
            Bundle bundle = new Bundle();
            bundle.putString("loginType", "WX");
            // The bind button opens BindWechatActivity with loginType WX and then closes the
            // dialog.
            readyGo(BindWechatActivity.class, bundle);
            bindWxDialog.dismiss();
        });
        Window dialogWindow = bindWxDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = Dialog.getScreenWidth(context);
        lp.width = (int) (screenWidth * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        bindWxDialog.show();
        return bindWxDialog;
    }

    @Override
    public void onTabReselect(int position) {

    }

    //点击两次退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 1000 ms posts event 471 and finishes; otherwise it shows the
        // toast and records the time. Returning true keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - time > 1000) {
                ToastUtils.showShortToast(mContext, "再按一次返回桌面");
                time = System.currentTimeMillis();
            } else {
                EventBus.getDefault().post(new EventCenter<>(471, true));
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Masks the screen size bits, so both large and xlarge layouts count as a tablet.
     */
    private boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Dot on tab 4; showing uses showDot but clearing uses hideMsg.
     */
    public void setMineRedDot(boolean active) {
        if (active) {
            tlBottom.showDot(4);
        } else {
            tlBottom.hideMsg(4);
        }
    }

    /**
     * Does nothing until the pager is bound; otherwise it moves the tab bar and the pager
     * together.
     */
    public void cutPage(int currentTab) {
        if (homeContainer != null) {
            tlBottom.setCurrentTab(currentTab);
            homeContainer.setCurrentItem(currentTab, false);
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return relativeLayout;
    }


    /**
     * The binder may call this from any thread, so the level-up dialog is posted to the main
     * thread.
     */
    private AppUseTimeService.AppUseTimeBinder.LevelUpListener listener = level ->
            runOnUiThread(() -> Dialog.showVipLevelUpDialog(MainActivity.this, level));

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The timer starts only if a user id is already stored; otherwise event 356 starts it
            // later.
            mBinder = (AppUseTimeService.AppUseTimeBinder) service;
            if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                mBinder.start();
                mBinder.setLevelUpListener(listener);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Detaches the listener before dropping the binder, so no level-up callback reaches
            // this activity.
            mBinder.setLevelUpListener(null);
            mBinder = null;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("asdasdasd --> MainActivity thread id = " + Process.myPid());
        // Binding in onCreate and unbinding in onDestroy ties the connection to the activity's
        // life; BIND_AUTO_CREATE creates the service if it is not running.
        bindService(new Intent(this, AppUseTimeService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the base teardown runs.
        unbindService(connection);
        super.onDestroy();
    }

    /**
     * Acts only when the launch carried a push payload; a live callback logs in with that id,
     * liveOrVod false, line_type_1 and no auth.
     */
    private void initJPush() {
        if (!TextUtils.isEmpty(pushExtra)) {
            JPushHelper.pushIntent(mContext, pushExtra, new JPushHelper.PushIntentListener() {
                @Override
                public void live(String liveId) {
                    loginCCById(liveId, false, "line_type_1", false);
                }
            });
        }
    }

    /**
     * The loading indicator is shown and hidden by CCLoginUtil through the listener callbacks.
     */
    public void loginCCById(String liveId, boolean liveOrVod, String lineType, boolean isHasAuth) {
        CCLoginUtil.login(this, liveOrVod, liveId, lineType, isHasAuth, new CCLoginUtil.LoadingListener() {

            @Override
            public void start() {
                showCCLoading();
            }

            @Override
            public void hide() {
                hideCCLoading();
            }
        });
    }

    /**
     * Same as loginCCById, but the course entity supplies the login data instead of an id.
     */
    public void loginCCByEntity(boolean liveOrVod, BaseCourseDetailItemEntity entity, String lineType) {
        CCLoginUtil.login(this, liveOrVod, entity, lineType, new CCLoginUtil.LoadingListener() {

            @Override
            public void start() {
                showCCLoading();
            }

            @Override
            public void hide() {
                hideCCLoading();
            }
        });
    }

    /**
     * 同步删除按ID
     */
    private void deleteById(ArrayList<PackageVipSynchronizationEntity> mSynchronizationEntities) {
        PracticeObjectiveViewModel mPracticeObjectiveViewModel = null;
        PracticeSubjectiveViewModel mPracticeSubjectiveViewModel = null;
        for (int i = 0; i < mSynchronizationEntities.size(); i++) {
            if (TextUtils.equals(mSynchronizationEntities.get(i).getType(), "ZT")) {
                if (mPracticeObjectiveViewModel == null) {
                    mPracticeObjectiveViewModel = ViewModelProviders.of(this).get(PracticeObjectiveViewModel.class);
                }
                mPracticeObjectiveViewModel.deleteById(mSynchronizationEntities.get(i).getId());
            } else if (TextUtils.equals(mSynchronizationEntities.get(i).getType(), "ZGT")) {
                if (mPracticeSubjectiveViewModel == null) {
                    mPracticeSubjectiveViewModel = ViewModelProviders.of(this).get(PracticeSubjectiveViewModel.class);
                }
                mPracticeSubjectiveViewModel.deleteById(mSynchronizationEntities.get(i).getId());
            }
        }
    }


    private void deleteByIds(ArrayList<PackageVipSynchronizationEntity> mSynchronizationEntities) {
        ArrayList<String> deletIdObjectiveList = new ArrayList<>();
        ArrayList<String> deletIdSubjectiveList = new ArrayList<>();
        Map<String, List<String>> mapObjective = null;
        Map<String, List<String>> mapSubjective = null;
        for (int i = 0; i < mSynchronizationEntities.size(); i++) {
            if (TextUtils.equals(mSynchronizationEntities.get(i).getType(), "ZT")) {
                deletIdObjectiveList.add(mSynchronizationEntities.get(i).getId());

            } else if (TextUtils.equals(mSynchronizationEntities.get(i).getType(), "ZGT")) {
                deletIdSubjectiveList.add(mSynchronizationEntities.get(i).getId());

            }
        }
        if (deletIdObjectiveList.size() > 0) {
            PracticeObjectiveViewModel mPracticeObjectiveViewModel = ViewModelProviders.of(this).get(PracticeObjectiveViewModel.class);
            if (deletIdObjectiveList.size() > 200) {
                mapObjective = groupList(deletIdObjectiveList);
                for (int i = 0; i < mapObjective.size(); i++) {
                    List<String> strings = mapObjective.get((i + ""));
                    mPracticeObjectiveViewModel.deleteByIds(strings.toArray(new String[strings.size()]));
                }
            } else {
                mPracticeObjectiveViewModel.deleteByIds(deletIdObjectiveList.toArray(new String[deletIdObjectiveList.size()]));
            }
        }
        if (deletIdSubjectiveList.size() > 0) {
            PracticeSubjectiveViewModel mPracticeSubjectiveViewModel = ViewModelProviders.of(this).get(PracticeSubjectiveViewModel.class);
            if (deletIdSubjectiveList.size() > 200) {
                mapSubjective = groupList(deletIdSubjectiveList);
                for (int i = 0; i < mapSubjective.size(); i++) {
                    List<String> strings = mapSubjective.get((i + ""));
                    mPracticeSubjectiveViewModel.deleteByIds(strings.toArray(new String[strings.size()]));
                }
            } else {
                mPracticeSubjectiveViewModel.deleteByIds(deletIdSubjectiveList.toArray(new String[deletIdSubjectiveList.size()]));
            }
        }
    }

    private Map<String, List<String>> groupList(List<String> list) {
        Map<String, List<String>> map = new HashMap<>();
        int maxSize = list.size();
        int singleSize = 200;
        int temp = 0;
        int fromIndex = 0;
        int toIndex = 0;
        while (fromIndex < list.size()) {
            toIndex += singleSize;
            if (toIndex > maxSize) {
                int half = maxSize - fromIndex;
                toIndex = fromIndex + half;
            }
            List<String> strings = list.subList(fromIndex, toIndex);
            map.put((temp++ + ""), strings);
            fromIndex = toIndex;
        }
        return map;
    }

    /**
     * 搬移360浏览器下载的文件
     */
    private void move360Pdf() {
        // Moves every file in the hdfkdownload folder on external storage into the private PDF
        // download directory, keeping each file name.
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hdfkdownload";
            if (FileUtils.isFileExists(path)) {
                List<File> files = FileUtils.listFilesInDir(path);
                if (files.size() > 0) {
                    File privatePath = new File(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_PDF));
                    // mkdir creates only the last path level, so the parent directories must
                    // already exist.
                    if (!privatePath.exists()) {
                        privatePath.mkdir();
                    }
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        FileUtils.move(file.getPath(), privatePath.getPath() + "/" + file.getName());
                        String log = "move360Pdf: " + file.getPath() + "-----" + privatePath.getPath() + "/" + file.getName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
