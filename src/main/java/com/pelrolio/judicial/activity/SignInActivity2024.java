/*
 * Runs the daily sign-in screen: it shows the sign-in day count, a streak grid, an ad banner and a
 * task list that can be switched between daily and beginner tasks. initViewsAndEvents wires the
 * views and adapters, and then initData creates the presenter and requests the sign-in data. The
 * presenter answers through getData, getTask and getShareData. taskEntity holds the last task
 * response, and isDailyTask picks which of its two lists is copied into dataList, the list the
 * adapter shows. Sharing is a chain: loadShareData leads to getShareData, then the share dialog,
 * then shareBitmap, and finally a share report to the presenter.
 */
package com.pelrolio.judicial.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.SignInTaskAdapter;
import com.pelrolio.judicial.adapter.SuccessiveSignInAdapter;
import com.pelrolio.judicial.entity.SignInBannerEntity;
import com.pelrolio.judicial.entity.SignInDataEntity;
import com.pelrolio.judicial.entity.SignInEntity2024;
import com.pelrolio.judicial.entity.SignInShareEntity;
import com.pelrolio.judicial.entity.SignInTaskEntity;
import com.pelrolio.judicial.presenter.SignInPresenter;
import com.pelrolio.judicial.presenter.impl.SignInPresenterImpl;
import com.pelrolio.judicial.utils.SignInHelper;
import com.pelrolio.judicial.view.SignInView;
import com.pelrolio.judicial.widgets.SignInPopupWindow;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TimeUtils;
import com.pelrolio.library.widgets.WrapHeightGridView;
import com.pelrolio.library.widgets.banner.ADInfo;
import com.pelrolio.library.widgets.banner.ImageCycleView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 日常签到
 */
@RouteNode(path = "/SignIn2024", desc = "签到")
public class SignInActivity2024 extends BaseActivity implements View.OnClickListener, SignInView {
    // 控件
    private FontTextView tvCoinNum;
    /**
     * Filled from the sign-day count in getData.
     */
    private TextView tvSuccessiveNum;// 连续签到天数
    private TextView tvSignInstructions;
    private WrapHeightGridView gvSuccessive;

    /**
     * Its size is set in code from the screen width, not from the layout.
     */
    private ImageCycleView banner;

    private RelativeLayout rlTaskDaily;
    private FontTextView tvTaskDaily;
    private View indicatorTaskDaily;

    private RelativeLayout rlTaskBeginner;
    private FontTextView tvTaskBeginner;
    private View indicatorTaskBeginner;

    private RecyclerView recyclerView;

    // 通用
    private boolean isDailyTask = true;

    /**
     * Created lazily in initData, so onResume skips task loading until this exists.
     */
    private SignInPresenter presenter;// 签到接口

    // 连续签到
    private SuccessiveSignInAdapter signInAdapter;

    // 签到任务
    private SignInTaskEntity taskEntity;
    /**
     * The same list instance is handed to the task adapter, so refreshList must clear and refill
     * it in place rather than assign a new list.
     */
    private List<SignInTaskEntity.TaskBean> dataList = new ArrayList<>();
    private SignInTaskAdapter rvAdapter;

    /**
     * Created on the first tap and reused afterwards.
     */
    private SignInPopupWindow popupWindow;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_in_2024;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_root);
    }

    @Override
    protected void initViewsAndEvents() {
        // initData must come after the adapters are built, because its callbacks call setSignInNum
        // and refreshList on them.
        initView();
        // 连续签到
        initSuccessiveSignIn();
        // 签到任务
        initRecyclerView();
        // 获取数据
        initData();
    }

    private void initView() {
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        mToolbar.setBackgroundColor(getResources().getColor(R.color.translation));
        // Sizes the top spacer to the status bar height so content starts below the status bar
        // while the toolbar stays transparent.
        findViewById(R.id.top_tag).getLayoutParams().height = BarUtils.getStatusBarHeight();

        rightText.setVisibility(View.VISIBLE);
        rightText.setText("规则说明");
        rightText.setTextColor(Color.parseColor("#6a6a6a"));

        tvCoinNum = (FontTextView) findViewById(R.id.tv_coin_num);
        tvSuccessiveNum = (TextView) findViewById(R.id.tv_successive_num);
        tvSignInstructions = (TextView) findViewById(R.id.tv_sign_instructions);
        gvSuccessive = (WrapHeightGridView) findViewById(R.id.gv_successive_sign_in);

        banner = (ImageCycleView) findViewById(R.id.banner);
        // The banner spans the screen minus 24dp and keeps a 0.422 height ratio. For example, at
        // 1080px width and density 3, the width is 1080 - 72 = 1008 and the height is (int)(1008 *
        // 0.422) = 425.
        int bannerWidth = mScreenWidth - DensityUtils.dip2px(mContext, 24);
        int bannerHeight = (int) (bannerWidth * 0.422);
        // Posted so the layout params are applied once the view is attached and its params exist.
        banner.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                layoutParams.width = bannerWidth;
                layoutParams.height = bannerHeight;
                banner.setLayoutParams(layoutParams);
            }
        });

        rlTaskDaily = (RelativeLayout) findViewById(R.id.rl_task_daily);
        tvTaskDaily = (FontTextView) findViewById(R.id.tv_task_daily);
        indicatorTaskDaily = findViewById(R.id.indicator_task_daily);

        rlTaskBeginner = (RelativeLayout) findViewById(R.id.rl_task_beginner);
        tvTaskBeginner = (FontTextView) findViewById(R.id.tv_task_beginner);
        indicatorTaskBeginner = findViewById(R.id.indicator_task_beginner);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        rightText.setOnClickListener(this);
        tvSignInstructions.setOnClickListener(this);
        rlTaskDaily.setOnClickListener(this);
        rlTaskBeginner.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_rightTxt:
                // 规则说明
                JAnalyticsUtil.guoer_rule_explanation();
                readyGo(SignInRuleActivity.class);
                break;
            case R.id.tv_sign_instructions:
                // 签到说明
                JAnalyticsUtil.guoer_sign_explanation();
                showPop();
                break;
            case R.id.rl_task_daily:
                // 每日任务
                setTask(true);
                break;
            case R.id.rl_task_beginner:
                // 入门任务
                setTask(false);
                break;
        }
    }

    /**************************
     * presenter
     ****************************/
    private void initData() {
        // Only the first call creates the presenter. A retry reuses it.
        if (presenter == null) {
            presenter = new SignInPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tvCoinNum != null) {
                // Deferred with post so the request starts after the current UI pass. If tvCoinNum
                // is null, no request is made.
                tvCoinNum.post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG);
                    }
                });
            }
        } else {
            // Offline, an error view is shown instead. Its click retries only when the network is
            // back, and nothing happens otherwise.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.loadData(TAG_LOG);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Reloads tasks on every resume, so task states and the coin count refresh after
            // returning from a task screen.
            presenter.loadTask(TAG_LOG);
        }
    }

    /**************************
     * presenter 回调
     ****************************/
    @Override
    public void getData(SignInEntity2024 data) {
        if (data != null) {
            if (data.getDataEntity() != null) {
                SignInDataEntity dataEntity = data.getDataEntity();

                // The same sign-day value drives both the counter text and the streak grid.
                tvSuccessiveNum.setText(String.valueOf(dataEntity.getSignDay()));
                if (signInAdapter != null) {
                    signInAdapter.setSignInNum(dataEntity.getSignDay());
                }
                // Only the string "1" triggers the first-sign dialog. Any other value, including
                // null, does not.
                if(TextUtils.equals(dataEntity.getIsFirstSign(), "1")) {
                    showSignInDialog();// 显示签到弹窗
                }
            }
            // banner
            initBanner(data.getBanners());
        }
    }

    @Override
    public void getTask(SignInTaskEntity data) {
        // Kept so tab switches in setTask can rebuild the list without a new request.
        taskEntity = data;

        // The coin count shown here comes from the task response, not from the sign-in data.
        tvCoinNum.setText(data.getGold());

        refreshList();
        // Runs after every task load, so the stored marker always reflects the latest task states.
        setCurrentDayTaskStatus();
    }

    @Override
    public void getShareData(SignInShareEntity data) {
        // Ends the loading dialog started before loadShareData, on both the null and the success
        // path.
        hideDialogLoading();
        if (data == null) {
            showToast("获取分享数据异常，请稍后再试。");
            return;
        }

        // 显示分享弹窗
        SignInHelper.showShareDialog(this, data, new SignInHelper.ShareClickListener() {
            @Override
            public void share(String type, Bitmap bitmap) {
                // The share is reported to the presenter right after the platform share sheet
                // opens, not after the share completes.
                shareBitmap(type, bitmap);

                // 分享接口
                if (presenter != null) {
                    presenter.share(TAG_LOG);
                }
            }
        });
    }

    /**************************
     * 签到任务
     ****************************/
    private void initRecyclerView() {
        // Vertical scrolling of the task list itself is turned off.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        final int topLine = DensityUtils.dip2px(mContext, 16);
        final int line = DensityUtils.dip2px(mContext, 8);
        // Item间距设置
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row gets a 16dp top gap. Every row gets an 8dp bottom gap, so the
                // gap between rows is 8dp.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = topLine;
                }
                outRect.bottom = line;
            }
        });

        rvAdapter = new SignInTaskAdapter(dataList);
        rvAdapter.setDailyTask(isDailyTask);
        recyclerView.setAdapter(rvAdapter);
        // Only taps on the tv_un_finish view of a row are handled.
        rvAdapter.setOnItemClickListener(R.id.tv_un_finish, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // 对应的任务
                SignInTaskEntity.TaskBean taskBean = dataList.get(position);
                String taskId = taskBean.getId();

                // The task id picks the action: open the WeChat binding screen, open the
                // personal-info page, post an event and close, just close, or fetch share data.
                // Any other id does nothing.
                if (TextUtils.equals(taskId, "bind_wx")) {
                    // 绑定微信
                    Bundle bundle = new Bundle();
                    bundle.putString("loginType", "WX");
                    readyGo(BindWechatActivity.class, bundle);

                } else if (TextUtils.equals(taskId, "user_info")) {
                    // 完善个人信息
                    UIRouter.getInstance().openUri(mContext, "DDComp://mine/minePersonalNew", null);

                } else if (TextUtils.equals(taskId, "tk_ques")) {
                    // Posts event code 472 with true, then closes this screen.
                    EventBus.getDefault().post(new EventCenter<Boolean>(472, true));
                    finish();

                } else if (TextUtils.equals(taskId, "ol_class")) {
                    // 听一节网课
                    finish();

                } else if (TextUtils.equals(taskId, "day_share")) {
                    // 每日分享
                    if (presenter != null) {
                        // The loading dialog is hidden in getShareData.
                        showDialogLoading();
                        presenter.loadShareData(TAG_LOG);// 获取分享数据信息接口
                    }
                }
            }
        });
    }

    /**************************
     * 连续签到
     ****************************/
    private void initSuccessiveSignIn() {
        signInAdapter = new SuccessiveSignInAdapter(mContext);
        gvSuccessive.setAdapter(signInAdapter);
    }

    /**************************
     * banner
     ****************************/
    private void initBanner(final ArrayList<SignInBannerEntity> list) {
        // A null or empty list returns early and leaves the banner's current images in place.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        ArrayList<ADInfo> bannerList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each banner item keeps only the image URL. Clicks look up the name, type and link in
            // the original list by the same position.
            ADInfo adInfo = new ADInfo("", list.get(i).getImgUrl(), "", "");
            bannerList.add(adInfo);
        }

        banner.setImageResources(bannerList, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(ADInfo info, int postion) {
                // banner点击跳转
                JAnalyticsUtil.guoer_banner(list.get(postion).getName(), list.get(postion).getImgUrl());
                AdvertIntentUtils.intent(mContext, list.get(postion).getType(), list.get(postion).getDetailsLink());
            }
        });
    }

    private void setTask(boolean dailyTask) {
        this.isDailyTask = dailyTask;
        // The selected tab gets the dark text color and a visible indicator, and the other tab
        // gets the grey color with its indicator hidden.
        tvTaskDaily.setTextColor(Color.parseColor(dailyTask ? "#333333" : "#A3ABB6"));
        indicatorTaskDaily.setVisibility(isDailyTask ? View.VISIBLE : View.INVISIBLE);
        tvTaskBeginner.setTextColor(Color.parseColor(isDailyTask ? "#A3ABB6" : "#333333"));
        indicatorTaskBeginner.setVisibility(isDailyTask ? View.INVISIBLE : View.VISIBLE);

        // refreshList does nothing until the first task response has arrived.
        refreshList();
    }

    private void refreshList() {
        if (rvAdapter != null && taskEntity != null) {
            rvAdapter.setDailyTask(isDailyTask);

            dataList.clear();
            // Picks the daily list when isDailyTask is true and the user list otherwise, then
            // notifies the adapter of the whole change.
            dataList.addAll(isDailyTask ? taskEntity.getDaily() : taskEntity.getUser());
            rvAdapter.notifyDataSetChanged();
        }
    }

    private void setCurrentDayTaskStatus() {
        // Stores today's date plus a status suffix. The suffix is "_complete" only if every daily
        // and user task has state "1". For example, states "1","1","0" store "_incomplete".
        try {
            String status = "_complete";
            ArrayList<SignInTaskEntity.TaskBean> list = new ArrayList<>();
            list.addAll(taskEntity.getDaily());
            list.addAll(taskEntity.getUser());
            for(SignInTaskEntity.TaskBean bean : list) {
                if(!TextUtils.equals(bean.getState(), "1")) {
                    status = "_incomplete";
                }
            }

            SharePreferencesUtil.putPreferences(Constants.SP_HOME_SIGN_IN_DOT, TimeUtils.getCurrentDate() + status, mContext);
        } catch (Exception e) {
            // Any exception during the check, such as a missing task list, stores "_incomplete".
            SharePreferencesUtil.putPreferences(Constants.SP_HOME_SIGN_IN_DOT, TimeUtils.getCurrentDate() + "_incomplete", mContext);
        }
    }

    private void showPop() {
        if(popupWindow == null) {
            popupWindow = new SignInPopupWindow(mContext);
        }
        // Anchored below the instructions text, shifted horizontally by the full screen width and
        // lifted 15dp.
        popupWindow.showAsDropDown(tvSignInstructions, mScreenWidth, -DensityUtils.dip2px(mContext, 15));
    }

    // 首次签到，显示签到弹窗
    private void showSignInDialog() {
        // The dialog's share button runs the same share-data request as the "day_share" task.
        SignInHelper.showSignInDialog(this, new SignInHelper.SignInClickListener() {
            @Override
            public void onShareClick() {
                // 分享
                if (presenter != null) {
                    JAnalyticsUtil.guoer_share();
                    showDialogLoading();
                    presenter.loadShareData(TAG_LOG);// 获取分享数据信息接口
                }
            }
        });
    }

    /**
     * Reused across shares, so a platform set by an earlier share stays set when the type matches
     * none of the four branches.
     */
    OnekeyShare oks;

    private void shareBitmap(String type, Bitmap bitmap) {
        if (oks == null) {
            oks = new OnekeyShare();
        }
        // Maps the share type codes "WX", "WXPYQ", "QQ" and "WB" to the WeChat, WeChat Moments, QQ
        // and Sina Weibo platforms.
        if (TextUtils.equals(type, "WX")) {
            // wx
            oks.setPlatform(Wechat.NAME);
        } else if (TextUtils.equals(type, "WXPYQ")) {
            // pyq
            oks.setPlatform(WechatMoments.NAME);
        } else if (TextUtils.equals(type, "QQ")) {
            // qq
            oks.setPlatform(QQ.NAME);
        } else if (TextUtils.equals(type, "WB")) {
            // wb
            oks.setPlatform(SinaWeibo.NAME);
        }

        oks.setImageData(bitmap);
        // The share sheet is shown with the SDK's stored context, not this activity.
        oks.show(MobSDK.getContext());
    }
}
