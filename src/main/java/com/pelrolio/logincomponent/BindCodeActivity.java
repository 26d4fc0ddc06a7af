/*
 * Screen that binds a mobile number to the current user in two steps. The first step requests an
 * SMS code for the typed number and locks the code button for 60 seconds. The second step sends
 * the number and code to the server. If the bind succeeds, the returned user info is saved, an
 * EventBus event is posted and LoginApplike closes its screens. The back key and the left title
 * button log the user out instead. Both requests are stored in the shared client field, and
 * onDestroy cancels them by the TAG_LOG tag.
 */
package com.pelrolio.logincomponent;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.PhoneRegular;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.AppSignUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LogOutUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.logincomponent.applike.LoginApplike;
import com.pelrolio.logincomponent.entity.RequestBindEntity;
import com.pelrolio.logincomponent.entity.RequestCodeEntity;
import com.luojilab.router.facade.annotation.RouteNode;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

@RouteNode(path = "/BindCode", desc = "绑定手机号")
public class BindCodeActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone, etCode;
    private RelativeLayout rlCode;
    private TextView tvCode;
    private Button bt;
    /**
     * Holds the most recently built request. onDestroy uses it only as a check that some request
     * was made before it cancels everything tagged with TAG_LOG.
     */
    private HttpClient client;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_code;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.linearLayout);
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
    protected void initViewsAndEvents() {
        // Registers this screen with LoginApplike, whose exit() is later called both after a
        // successful bind and from exit().
        LoginApplike.getInstance().addActivity(this);

        textViewTitle.setText("登录验证");
        initUi();
    }

    private void initUi() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        rlCode = (RelativeLayout) findViewById(R.id.rl_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        bt = (Button) findViewById(R.id.bt);
        bt.setOnClickListener(this);
        rlCode.setOnClickListener(this);
        // leftBtn comes from BaseActivity; its clicks reach onClick and are matched there against
        // R.id.ib_leftbtn.
        leftBtn.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The phone is read and checked on every click, including the left button, where the
        // result goes unused.
        String phone = etPhone.getText().toString().trim();
        boolean rightPhone = PhoneRegular.isMobileExact(phone, mContext);


        if (i == R.id.rl_code) {
            // An empty number gets its own message before the format check, so the format message
            // covers only non-empty input.
            if (!TextUtils.isEmpty(phone)) {
                if (!rightPhone) {
                    showToast(getString(R.string.login_phone_format));
                    return;
                } else {
                    showLoading("", false);
                    getCode(phone);
                }
            } else {
                showToast("手机号不能为空");
            }
        } else if (i == R.id.bt) {
            String text = etCode.getText().toString().trim();
            // Binding needs a well-formed number and a non-empty code; whether the code is correct
            // is decided only by the server's response.
            if (!rightPhone) {
                showToast(getString(R.string.login_phone_format));
                return;
            } else if (TextUtils.isEmpty(text)) {
                showToast(getString(R.string.login_code_format));
                return;
            } else {
                showLoading("", false);
               bindPhone(phone,text);

            }

        } else if (i == R.id.ib_leftbtn) {
            exit();
        }
    }

    private void bindPhone(final String phone,String text) {
        RequestBindEntity entity = new RequestBindEntity();
        entity.setMobile(phone);
        entity.setCode(text);

        String url = "api/sys/anon/user/bind/phone2";
        String json = GsonUtils.getJson(entity);

        // The anonymous TypeToken subclass keeps the full generic type, so the response body is
        // parsed as BaseResultEntity<UserInfoEntity> and not as a raw type.
        Type type = new TypeToken<BaseResultEntity<UserInfoEntity>>() {
        }.getType();
        HttpClient.Builder build = new HttpClient.Builder()
                .url(url)
                .tag(TAG_LOG)
                .params("data", json)
                .bodyType(3, type);
        client = build.build();
        client.post(mContext, new OnResultListener<BaseResultEntity<UserInfoEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<UserInfoEntity> result) {
                // Each of the three callbacks hides the loading view first, balancing the
                // showLoading call in onClick.
                hideLoading();
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        JAnalyticsUtil.onLoginEvent("微信登录", true);
                        VerificationUtil.cancer();
                        UserInfoEntity entity = result.getData();
                        // The user entity is serialized whole, and its id is also stored on its
                        // own under the "userId" preference key.
                        SerializeUtils.setInfoEntity(mContext, entity);
                        SharePreferencesUtil.putPreferences("userId", entity.getId(), mContext);
                        // Posts event code 356 with true to the default bus; this screen doesn't
                        // subscribe itself, since isBindEventBusHere returns false.
                        EventBus.getDefault().post(new EventCenter(356, true));
                        LoginApplike.getInstance().exit();

                    } else {
                        // The string concatenation always passes showToast a String, even when the
                        // server message is null.
                        showToast(result.getMessage() + "");
                    }

                } else {
                    showToast(getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });

    }

    /**
     * Counts down 60 seconds in one-second ticks and shows the whole seconds left through integer
     * division; for example, 45300 ms left shows 45. It starts only after a code has been sent, so
     * tvCode is bound by then. onFinish turns the code button back on.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            tvCode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            rlCode.setEnabled(true);
            tvCode.setText("获取验证码");
        }
    };

    private void getCode(String phone) {
        RequestCodeEntity entity = new RequestCodeEntity();
        entity.setMobile(phone);
        entity.setType("BIND");

        String url = "/api/sys/anon/v2/phone/code";
        String json = GsonUtils.getJson(entity);

        // the request is signed over its data, URL and timestamp
        String sign;
        String time;
        HashMap<String, Object> data = new HashMap<>();
        data.put("data", json);
        data.put("URL", url);
        // The same millisecond value feeds both the signature and the T parameter, so the
        // timestamp that was signed is the one sent.
        long millis = System.currentTimeMillis();
        sign = AppSignUtil.createSign(data, millis);
        time = "" + millis;

        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        HttpClient.Builder build = new HttpClient.Builder()
                .url(url)
                .tag(TAG_LOG)
                .params("data", json)
                .params("S", sign)
                .params("T", time)
                .bodyType(3, type);
        client = build.build();
        client.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                TLog.i("listener", "----dadad");
                hideLoading();
                // A null result only hides the loading view; no toast is shown and the timer does
                // not start.
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        showToast("发送成功");
                        // The code button stays disabled until the timer's onFinish, which blocks
                        // a second request within the 60 seconds.
                        timer.start();
                        rlCode.setEnabled(false);
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling is skipped when no request was ever built; otherwise every request tagged
        // TAG_LOG is cancelled.
        if (client != null) {
            HttpClient.cancel(TAG_LOG);
        }
        // Stopping the timer keeps its callbacks from writing to views after the screen is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    public void exit() {
        // Logs out with false as the second argument and then closes the login screens through
        // LoginApplike.
        LogOutUtils.logOut(mContext,false);
        LoginApplike.getInstance().exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Returning true consumes the back key, so the default finish does not run and exit()
            // alone decides how the screen closes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
