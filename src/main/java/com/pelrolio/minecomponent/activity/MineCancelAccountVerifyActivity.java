/*
 * Cancels the signed-in user's account once an SMS code sent to their stored phone number is
 * verified. initViewsAndEvents binds the views, loads the phone from the serialized user info and
 * wires the clicks. The get-code button starts a 60-second countdown and posts a signed code
 * request. Typing in the code box sets the confirm button's alpha, and that alpha gates the
 * confirm action. Confirm posts the code to the logoff endpoint; on success it clears the user's
 * local records, logs out and replaces this screen with the success screen. The timer field is
 * shared by onClick and onDestroy, which cancels it.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.db_room.AppUseTimeDataBase;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.AppSignUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LogOutUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestBindEntity;

import java.util.Collections;
import java.util.HashMap;

/**
 * 功能描述：        注销账号
 **/
public class MineCancelAccountVerifyActivity extends BaseActivity implements View.OnClickListener {
    private TextView amcavTel;
    private EditText amcavCode;
    private TextView amcavGetCode;
    private Button amcovConfirm;
    /**
     * Set once in initView. It is used both as the mobile in the code request and in the
     * 11-character check that enables confirm.
     */
    private String phone;

    @Override
    protected void initViewsAndEvents() {
        // findViews must run before initView and initClick, because both dereference the view
        // fields it assigns.
        setTitle("注销账号");
        findViews();
        initView();
        initClick();
    }

    private void initView() {
        phone = SerializeUtils.getInfoEntity(this).getUserName();
        amcavTel.setText(phone);
    }

    @Override
    public void onClick(View view) {
        // The button is disabled and the countdown started before the request goes out. A second
        // tap therefore cannot send another request until onFinish re-enables it 60 seconds later,
        // whatever the request's outcome.
        if (view.getId() == R.id.amcav_get_code) {
            amcavGetCode.setEnabled(false);
            timer.start();
            // Two loading indicators are shown, and every callback of getCode hides both of them.
            showLoading("", false);
            getCode();
        } else if (view.getId() == R.id.amcov_confirm) {
            // Alpha serves as the enabled flag. Only exactly 1f, set by afterTextChanged, lets the
            // request through; at 0.5f the tap is ignored.
            if (amcovConfirm.getAlpha() != 1) {
                return;
            }
            cancelAccount();
        }
    }

    private void getCode() {
        showDialogLoading();
        MineRequestBindEntity requestEntity = new MineRequestBindEntity();
        requestEntity.setType("LOGOFF");
        requestEntity.setMobile(phone);
        // The data JSON carries type LOGOFF and the stored phone as mobile.
        String dataJson = GsonUtils.getJson(requestEntity);
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("data", dataJson);
        param.put("URL", "/api/sys/get/v2/phone/code");
        // The signature covers the data JSON, the endpoint path under key URL, and this timestamp.
        // Only data, S (the signature) and T are sent, so T must be the same millis value passed
        // to createSign.
        long currentTimeMillis = System.currentTimeMillis();
        String signBody = AppSignUtil.createSign(param, currentTimeMillis);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("/api/sys/get/v2/phone/code")
                .params("data", dataJson)
                .params("S", signBody)
                .params("T", currentTimeMillis + "")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> objectBaseResultEntity) {
                        hideDialogLoading();
                        hideLoading();
                        if (objectBaseResultEntity != null) {
                            // A null response shows a generic system-error toast. A non-success
                            // code shows the server's own message.
                            if (CommonUtils.isSuccess(objectBaseResultEntity.getCode())) {
                                showToast("验证码已发送，请注意查收");
                            } else {
                                showToast(objectBaseResultEntity.getMessage());
                            }
                        } else {
                            showToast("系统异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // Errors and failures only clear the indicators; the countdown keeps
                        // running.
                        hideDialogLoading();
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String s) {
                        hideDialogLoading();
                        hideLoading();
                    }
                });
    }

    private void cancelAccount() {
        showDialogLoading();
        // The trimmed code is wrapped as JSON, e.g. {"code":"1234"}, under data. Unlike getCode,
        // no S or T signature parameters are added.
        String code = amcavCode.getText().toString().trim();
        new HttpClient.Builder()
                .url("api/sys/logoff/new")
                .tag("logout")
                .params("data", new Gson().toJson(Collections.singletonMap("code", code)))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> objectBaseResultEntity) {
                        hideDialogLoading();
                        if (objectBaseResultEntity != null) {
                            if (CommonUtils.isSuccess(objectBaseResultEntity.getCode())) {
                                showToast("注销成功");
                                // On success, this user's records are deleted from the local Room
                                // database before logging out. readyGoThenKill then opens the
                                // success screen and finishes this one.
                                AppUseTimeDataBase.getInstance(mContext).getSubjectivaQuestionDao()
                                        .deleteAllRecord(AppApplication.getInstance().getUserId_2());
                                LogOutUtils.logOut(mContext,false);
                                readyGoThenKill(MineCancelAccountSuccessActivity.class);
                            } else if(TextUtils.equals("1061", objectBaseResultEntity.getCode())){
                                showToast("注销失败");
                            }else{
                                showToast(objectBaseResultEntity.getMessage());
                            }
                        } else {
                            showToast("系统异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        hideDialogLoading();
                    }

                    @Override
                    public void onFailure(String s) {
                        hideDialogLoading();
                    }
                });
    }

    private void initClick() {
        amcavGetCode.setOnClickListener(this);
        amcovConfirm.setOnClickListener(this);
        amcavCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit. " 1234" trims to "1234" (length 4) and, with an
                // 11-character phone, gives alpha 1f; "123" or "12345" give 0.5f. trim removes
                // only leading and trailing whitespace, so inner spaces still count toward the
                // length.
                if (amcavCode.getText().toString().trim().length() == 4 && phone.length() == 11) {

                    amcovConfirm.setAlpha(1f);
                } else {
                    amcovConfirm.setAlpha(0.5f);
                }
            }
        });
    }

    private void findViews() {
        amcavTel = (TextView) findViewById(R.id.amcav_tel);
        amcavCode = (EditText) findViewById(R.id.amcav_code);
        amcavGetCode = (TextView) findViewById(R.id.amcav_get_code);
        amcovConfirm = (Button) findViewById(R.id.amcov_confirm);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_cancel_account_verify;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.amcav_parent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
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

    /**
     * Initialized when the activity object is built, so it exists before any click. It counts down
     * 60000 ms in 1000 ms ticks.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Shows whole seconds left using integer division; e.g. a tick at 59980 ms shows
            // "59秒".
            amcavGetCode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the label and lets the user request a new code.
            amcavGetCode.setEnabled(true);
            amcavGetCode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick writes to the destroyed
        // activity's views.
        timer.cancel();
        super.onDestroy();
    }
}
