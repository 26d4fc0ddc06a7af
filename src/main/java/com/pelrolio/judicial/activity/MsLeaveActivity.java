/*
 * Collects a leave request for one class. There are two time fields, filled from one shared
 * TimeSelector, a reason box and a submit button. The isStart flag, set just before the selector
 * opens, decides which field the chosen time goes into. Submitting checks every field, asks for
 * confirmation, then posts the request through MsLeaveUtil with the class id from the extras, and
 * closes the screen on success. The right toolbar text opens the leave history for the same class.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.utils.MsLeaveUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.library.widgets.TimeSelector;
import com.luojilab.router.facade.annotation.RouteNode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@RouteNode(desc = "请假学员端", path = "/leaveStudent")
public class MsLeaveActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvStartTime, tvEndTime, tvSubmit;
    private EditText etInput;
    private TimeSelector selector;
    /**
     * Shared by showSelector and the selector callback: true sends the next confirmed time to the
     * start field, false sends it to the end field.
     */
    private boolean isStart;
    private String classId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        classId = extras.getString("class_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ms_leave;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_root);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initSelector();
    }

    private void initView() {
        setTitle("请假");
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvSubmit = findViewById(R.id.tv_submit);
        etInput = findViewById(R.id.et_input);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.tv_default_blue));
        rightText.setTextSize(12);
        rightText.setText("历史记录");
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    private void initSelector() {
        // One selector serves both fields, so its callback cannot tell them apart without isStart.
        selector = new TimeSelector(mContext);
        selector.setOnCertainClickListener(new TimeSelector.OnCertainClickListener() {
            @Override
            public void certainClick(String time) {
                if (isStart) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start_time) {
            showSelector(true);
        } else if (id == R.id.tv_end_time) {
            showSelector(false);
        } else if (id == R.id.tv_submit) {
            checkData();
        } else if (id == R.id.ib_rightTxt) {
            Bundle bundle = new Bundle();
            // The same class id is passed on so the history screen lists this class's leave
            // records.
            bundle.putString("class_id",classId);
            readyGo(MsLeaveHistoryActivity.class, bundle);
        }
    }

    private void showSelector(boolean isStart) {
        this.isStart = isStart;
        selector.show();
    }

    private void checkData() {
        String start = tvStartTime.getText().toString();
        // A field counts as unset when it is empty or still shows the placeholder text.
        if (TextUtils.isEmpty(start) || TextUtils.equals(start, "请选择")) {
            showToast("请选择开始时间");
            return;
        }
        String end = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(end) || TextUtils.equals(end, "请选择")) {
            showToast("请选择结束时间");
            return;
        }
        // The order of the times is checked before the reason, so the user fixes the times first.
        boolean realTime = isRealTime(start, end);
        if (!realTime) {
            showToast("开始时间不能大于结束时间");
            return;
        }
        String input = etInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            showToast("请输入请假事由");
            return;
        }
        // The captured start, end and input are the values checked above; the request is sent only
        // on confirm, and cancel leaves the form as it was.
        Dialog2023.showCurrencyDialog(MsLeaveActivity.this, "是否确定提交？", "取消", "确定", new Dialog2023.DialogClickListener() {
            @Override
            public void confirm() {
                submit(start,end,input);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void submit(String start, String end, String input) {
        // The loading dialog is hidden on both outcomes, but only success finishes the activity,
        // so a failed submit keeps the entered data for another try.
        showDialogLoading();
        MsLeaveUtil.postLeave(mContext, classId, start, end, input, new MsLeaveUtil.PostListener() {
            @Override
            public void success(String msg) {
                hideDialogLoading();
                showToast(msg);
                finish();
            }

            @Override
            public void error(String msg) {
                hideDialogLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm" and requires start to be strictly before end, so
     * the same minute for both, such as 09:00 and 09:00 on one day, returns false and blocks the
     * submit. If either string cannot be parsed, the method returns true and the order check is
     * skipped.
     */
    private boolean isRealTime(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date startDate = sdf.parse(start);
            Date endDate = sdf.parse(end);
            return startDate.before(endDate);
        } catch (ParseException e) {
            return true;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
