/*
 * Shows the user's check-in calendar for one year, along with the totals that go with it. On start
 * it asks the server whether the points-store entry is shown, sets the request range to the
 * current calendar year, and wires the month arrows, rules link and store link. It then posts the
 * records request, or shows a retry view when there is no network. Each successful records
 * response fills in the points and counts and marks returned days on the CurrencyCalendar. Moving
 * between months fires the calendar's date-changed listener, which updates the month label and
 * reloads the records for a year other than the start-up one.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.RequestShowIntanalsStoreEntity;
import com.pelrolio.judicial.entity.RequestSignInEntity;
import com.pelrolio.judicial.entity.SignInEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.CurrencyCalendar;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @desc 签到
 */
@RouteNode(desc = "首页", path = "/SignInActivity")
public class SignInActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.sign_in_iv_left)
    ImageView leftArrows;
    @BindView(R.id.sign_in_tv_date)
    TextView tvDate;
    @BindView(R.id.sign_in_iv_right)
    ImageView rightArrows;
    @BindView(R.id.sign_in_calendar)
    CurrencyCalendar currencyCalendar;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_count)  //累计签到次数
    TextView tvCount;
    @BindView(R.id.tv_continuity)  //连续签到
    TextView tvContinuity;
    @BindView(R.id.integrals)  //当前积分
    TextView integrals;
    @BindView(R.id.go_convert)  //点此跳转
    RelativeLayout goConvert;
    /**
     * Holds the date strings from the most recent successful records load only.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * Both range fields are set by initDate and changed by the date-changed listener. Every
     * request and retry reads them, so a retry reloads whichever year was requested last.
     */
    private String currentStartYear;//获取当前签到年开始时间
    private String currentEndYear;//获取当前签到年结束时间
    /**
     * A relative page name, joined to Constants.BASE_URL_H5 when the rules page is opened.
     */
    private final String url = "clockRules.html";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        textViewTitle.setText("打卡");
        rightText.setText("规则");
        rightText.setVisibility(View.VISIBLE);
        isShowIntanalsStore();
        // initDate must run before the load below, because it fills currentStartYear and
        // currentEndYear; without it the first request would send null bounds.
        initDate();
        setClick();
        if (NetUtils.isNetworkConnected(mContext)) {
            if (linearLayout != null) {
                // A zero delay still queues the first load on linearLayout's message queue instead
                // of running it inline during setup.
                linearLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("", true);
                        getListDate(currentStartYear, currentEndYear);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry does nothing while the device is still offline, and the error view
                    // stays as it is.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getListDate(currentStartYear, currentEndYear);
                    }
                }
            });
        }
    }

    /**
     * 获取打卡记录
     */
    private void getListDate(String currentStartYear, String currentEndYear) {
        // The range goes into the request as JSON under the single "data" parameter.
        RequestSignInEntity entity = new RequestSignInEntity();
        entity.setStartTime(currentStartYear);
        entity.setEndTime(currentEndYear);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sys/sysusersign/punch/records")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<SignInEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<SignInEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<SignInEntity> result) {
                        hideLoading();
                        // Only code "1" with non-null data updates the screen; any other reply
                        // just removes the loading overlay.
                        if (result != null && "1".equals(result.getCode())) {
                            if (result.getData() != null) {
                                SignInEntity data = result.getData();
                                integrals.setText("" + StrUtil.isEmptyResult0(data.getIntegrals()));
                                tvCount.setText(data.getTotalCount());
                                tvContinuity.setText(data.getContinuityCount());
                                List<String> list = data.getList();
                                // dateList is cleared first, so the loop below walks only the
                                // records of this load. A null list throws in addAll.
                                dateList.clear();
                                dateList.addAll(list);
                                ///动态设置日期背景，未签到不改变日期
                                for (int i = 0; i < dateList.size(); i++) {
                                    // Each record is expected to hold dashes as in yyyy-MM-dd; a
                                    // record without a dash makes substring throw.
                                    int year = Integer.parseInt(dateList.get(i).substring(0, dateList.get(i).indexOf("-")));
                                    int month = Integer.parseInt(dateList.get(i).substring(dateList.get(i).indexOf("-") + 1, dateList.get(i).lastIndexOf("-")));
                                    if (dateList.size() > 1) {
                                        if (i != dateList.size() - 1) {
                                            // Marks the day named by the record string with the
                                            // history background. The checks above leave the final
                                            // entry unmarked and mark nothing when only one record
                                            // comes back.
                                            currencyCalendar.setCalendarDayBgColor(dateList.get(i), R.drawable.calendar_history);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Both failure paths defer to the listener's own handling first, then
                        // remove the overlay shown before the request.
                        super.onError(code, message);
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        hideLoading();
                    }
                });
    }

    private void setClick() {
        // All four views share this activity's onClick, which tells them apart by view ID.
        leftArrows.setOnClickListener(this);
        rightArrows.setOnClickListener(this);
        rightText.setOnClickListener(this);
        goConvert.setOnClickListener(this);
    }

    private void initDate() {
        // The year is read once here and captured by the listener below, which compares every
        // later calendar change against it.
        String mYear = Calendar.getInstance().get(Calendar.YEAR) + "";  //获取当前年
        // For year Y the range becomes Y-01-01 to Y-12-31, the full calendar year.
        currentStartYear = mYear + "-01-01";
        currentEndYear = mYear + "-12-31";
        // Months below 10 get a leading zero, so a calendar month of 3 gives the label "…年03月" and
        // 11 gives "…年11月".
        if (currencyCalendar.getCalendarMonth() < 10) {
            tvDate.setText(currencyCalendar.getCalendarYear() + "年0" + currencyCalendar.getCalendarMonth() + "月");  //默认当前时间
        } else {
            tvDate.setText(currencyCalendar.getCalendarYear() + "年" + currencyCalendar.getCalendarMonth() + "月");  //默认当前时间
        }
        currencyCalendar.setOnCalendarDateChangedListener(new CurrencyCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int mouth) {
                ///根据不同的年份点击箭头获取不同的签到记录
                if (!mYear.equals(year + "")) {
                    // A reload runs only when the shown year differs from the year read at
                    // start-up. Going back to the start-up year sends no request, and the days
                    // marked by earlier loads stay marked.
                    Toast.makeText(mContext, year + "", Toast.LENGTH_SHORT).show();
                    currentStartYear = year + "-01-01";
                    currentEndYear = year + "-12-31";
                    showLoading("", false);
                    getListDate(currentStartYear, currentEndYear);
                }
                if (mouth < 10) {
                    tvDate.setText(year + "年0" + mouth + "月");
                } else {
                    tvDate.setText(year + "年" + mouth + "月");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_iv_left:  //跳转到上一个月
                // The arrows only move the calendar; the label update and any reload come from the
                // date-changed listener set in initDate.
                currencyCalendar.lastMonth();
                break;
            case R.id.sign_in_iv_right:   //跳转到下一个月
                currencyCalendar.nextMonth();
                break;
            case R.id.ib_rightTxt:  //打卡规则
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "打卡规则");
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                // Opens BASE_URL_H5 + "clockRules.html" in BaseWebActivity with the bottom bar
                // hidden.
                bundle.putString("BUNDLE_KEY_URL", Constants.BASE_URL_H5 + url);
                readyGo(BaseWebActivity.class, bundle);
                break;
            case R.id.go_convert:
                ///跳转到积分商城的我的抽奖界面
                UIRouter.getInstance().openUri(mContext, "DDComp://mine/mineLottery", null);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // The retry reloads the range stored in the fields, which is the year last requested.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListDate(currentStartYear, currentEndYear);
            }
        });
    }

    /**
     * 获取当前日期
     */
    public String getCurrentTimeToday() {
        // Formats today as yyyy-MM-dd in the device's default time zone, the same shape as the
        // records strings, using a new formatter on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * 判断积分商城是否显示  0关闭 1显示
     */
    private void isShowIntanalsStore() {
        RequestShowIntanalsStoreEntity entity = new RequestShowIntanalsStoreEntity();
        // The store switch is looked up under the key "integralStoreFlag".
        entity.setKey("integralStoreFlag");
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sp/config/spDicConfig/anon/getSpDicConfigByKey")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        // The flag is read from the message field: "0" hides the store entry, "1"
                        // shows it, and any other value leaves the visibility set by the layout.
                        if ("0".equals(result.getMessage())) {
                            goConvert.setVisibility(View.GONE);
                        } else if ("1".equals(result.getMessage())) {
                            goConvert.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // This request shows no overlay of its own, so hideLoading here can remove
                        // the overlay from a records load that is still running.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        hideLoading();
                    }
                });


    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
