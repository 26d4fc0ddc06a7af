/*
 * Lets the user open or close a permission on an order after confirming a phone number with an SMS
 * verification code. The caller passes the order id, service id, phone, status and list position
 * as extras. Status 0 selects the open request and status 1 the close request, both for the title
 * and for the confirm button. The get-code button sends a signed request; when it succeeds, the
 * button is disabled while a 60-second countdown runs. A successful open or close sets RESULT_OK
 * with STATUS_RESULT and POSITION (plus the phone number when opening) and finishes the activity.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.AppSignUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;

import java.util.HashMap;

/**
 * 开通关闭权限
 */
public class MineGrantPermissionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for the incoming mode: 0 means open and 1 means close. Any other value leaves the
     * default title and makes the confirm button send nothing.
     */
    public static final String STATUS = "status";
    // 状态结果参数的名字（开通之后的status）
    public static final String STATUS_RESULT = "status_result";
    // 请求之后结果的位置
    public static final String POSITION = "position";

    // 请求之后的电话号码
    public static final String PHONE_NUM = "phone_num";

    /**
     * Extra key for the order id, which both permission requests send as their id parameter.
     */
    public static final String ORDER_ID = "order_id";

    /**
     * Extra key for the service id, which both permission requests send as serviceId.
     */
    public static final String SERVICE_ID = "service_id";

    /**
     * 订单id
     **/
    private String orderId;
    /**
     * 一级订单列表position
     **/
    private int orderListPosition;
    /**
     * 服务id
     **/
    private String serviceId;
    /**
     * Read from STATUS with getInt, so it is 0 (open) when the extra is absent or when no extras
     * arrived at all.
     */
    private int status;
    /**
     * Not used by the requests; it is only handed back in the result intent under POSITION.
     */
    private int position;
    /**
     * Phone used to prefill the input. It falls back to the logged-in user name in
     * initViewsAndEvents when it is empty.
     */
    private String phone;
    private EditText phoneEt, codeEt;
    private TextView getCodeTv;
    private LinearLayout root;
    /**
     * Snapshots of the inputs taken in onClick. phoneNum is set only on a get-code click and
     * codeNum only on a confirm click, so the permission requests send the phone captured at the
     * last get-code click.
     */
    private String phoneNum, codeNum;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Missing string extras default to empty rather than null, and orderListPosition
            // defaults to -1, while the int extras above default to 0.
            orderId = extras.getString(ORDER_ID, "");
            serviceId = extras.getString(SERVICE_ID, "");
            phone = extras.getString(PHONE_NUM, "");
            status = extras.getInt(STATUS);
            position = extras.getInt(POSITION);
            orderListPosition = extras.getInt("order_list_position", -1);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_grant_permission;
    }

    @Override
    protected void initViewsAndEvents() {
        root = (LinearLayout) findViewById(R.id.ll_content_root);
        phoneEt = (EditText) findViewById(R.id.et_phone);
        codeEt = (EditText) findViewById(R.id.et_code);
        getCodeTv = (TextView) findViewById(R.id.tv_get_code);
        TextView confirmTv = (TextView) findViewById(R.id.tv_confirm);
        getCodeTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        // getBundleExtras runs before this, and TextUtils.isEmpty covers both null and empty, so a
        // phone is always looked up before the text is set. setSelection then puts the cursor at
        // the end of the prefilled number.
        if (TextUtils.isEmpty(phone)) {
            phone = SerializeUtils.getInfoEntity(mContext).getUserName();
        }
        phoneEt.setText(phone);
        phoneEt.setSelection(phone.length());
        if (status == 0) {
            setTitle("开通权限");
        } else if (status == 1) {
            setTitle("关闭权限");
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first for either button, before any validation toast appears.
        hideInputMethod();
        int i = v.getId();
        if (R.id.tv_get_code == i) {
            // An empty phone stops here with a prompt toast and sends no code request.
            phoneNum = phoneEt.getText().toString();
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请输入手机号");
                return;
            }
            getCode();
        } else if (R.id.tv_confirm == i) {
            codeNum = codeEt.getText().toString();
            if (TextUtils.isEmpty(codeNum)) {
                showToast("请输入验证码");
                return;
            }
            // Status picks the endpoint. The two requests differ only in URL, the extra source
            // parameter on open, and the STATUS_RESULT value handed back.
            if (status == 0) {
                getPermission();
            } else if (status == 1) {
                getRemovePermission();
            }
        }
    }

    /**
     * 关闭权限
     */
    private void getRemovePermission() {
        // The loading indicator stays up until one of the three callbacks below calls hideLoading,
        // and each of them does.
        showLoading(mContext.getString(R.string.common_loading_message), false);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sp/order/spOrders/spClosePermission")
                .params("phone", phoneNum)
                .params("verificationCode", codeNum)
                .params("id", orderId)
                .params("serviceId", serviceId)
                .bodyType(3, new TypeToken<BaseResultEntity>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity result) {
                        hideLoading();
                        if (result != null) {
                            // STATUS_RESULT false tells the caller the permission is now closed. A
                            // non-success code shows the server message instead, and a null result
                            // shows the generic empty message.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                showToast("关闭成功");
                                Intent intent = new Intent();
                                intent.putExtra(STATUS_RESULT, false);
                                intent.putExtra(POSITION, position);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showToast(result.getMessage());
                            }
                        } else {
                            showToast(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    // onError and onFailure behave the same: hide loading and show the generic
                    // friendly error, ignoring the code and message.
                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        showToast(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        showToast(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    /**
     * 开通权限
     */
    private void getPermission() {
        showLoading(mContext.getString(R.string.common_loading_message), false);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sp/order/spOrders/spOpenPermission")
                .params("phone", phoneNum)
                .params("verificationCode", codeNum)
                .params("source", "ANDROID")
                .params("id", orderId)
                .params("serviceId", serviceId)
                .bodyType(3, new TypeToken<BaseResultEntity>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity result) {
                        hideLoading();
                        if (result != null) {
                            // Opening returns STATUS_RESULT true plus the phone that was used,
                            // under PHONE_NUM, so the caller can show which number was bound.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                showToast("开通成功");
                                Intent intent = new Intent();
                                intent.putExtra(STATUS_RESULT, true);
                                intent.putExtra(POSITION, position);
                                intent.putExtra(PHONE_NUM, phoneNum);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showToast(result.getMessage());
                            }
                        } else {
                            showToast(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        showToast(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        showToast(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The request is signed. The sign covers a map holding data (the JSON of
        // RequestCodeEntity) and the path under key URL, at the current time in milliseconds. That
        // same time is sent as T and the sign as S, so the time passed to createSign and to T must
        // stay the same value.
        showLoading("获取验证码...", false);
        String data = GsonUtils.getJson(new RequestCodeEntity("SPUSERPOWER", phoneNum));
        HashMap<String, Object> params = new HashMap<>();
        params.put("data", data);
        params.put("URL", "/api/sys/get/v2/phone/code");
        long time = System.currentTimeMillis();
        String sign = AppSignUtil.createSign(params, time);
        new HttpClient.Builder()
                .url("/api/sys/get/v2/phone/code")
                .tag(TAG_LOG)
                .params("data", data)
                .params("S", sign)
                .params("T", String.valueOf(time))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        hideLoading();
                        if (result != null) {
                            // Success here means a code equal to the string "1". The returned data
                            // string is shown as a toast, and the button stays unclickable until
                            // the timer's onFinish restores it.
                            if ("1".equals(result.getCode())) {
                                showToast(result.getData());
                                getCodeTv.setClickable(false);
                                timer.start();
                            } else {
                                showToast(result.getMessage());
                            }
                        } else {
                            showToast(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        showToast(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        showToast(mContext.getString(R.string.common_error_friendly_msg));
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
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * A 60-second countdown with one-second ticks; each tick shows whole seconds left, for example
     * 59999 ms shows 59. Because it is a field initializer it exists as soon as the activity does,
     * but it touches getCodeTv only after getCode starts it, by which point the view is bound.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTv.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            getCodeTv.setClickable(true);
            getCodeTv.setText("获取验证码");
        }
    };

    /**
     * Body of the code request, turned into JSON by GsonUtils. getCode fills it with a fixed type
     * string and the entered phone.
     */
    private class RequestCodeEntity {
        /**
         * 类型
         */
        private String type;
        /**
         * 手机号
         */
        private String mobile;


        public RequestCodeEntity(String type, String mobile) {
            this.type = type;
            this.mobile = mobile;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching getCodeTv after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
