/*
 * Lets the user send free-text feedback about the app and reports the outcome with toasts. The
 * submit click checks that the trimmed text is not empty, shows the loader, and calls submit.
 * submit builds a request from the user id, platform, app version, device model and SDK version,
 * then posts it as JSON. While the soft keyboard is open, the submit button is hidden.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestSetSuggestEntity;
import com.luojilab.router.facade.annotation.RouteNode;

/**
 * 问题反馈
 */
@RouteNode(path = "/MineFeedbackActivity", desc = "问题返回")
public class MineFeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtttext;
    private TextView submit, tip;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_feedback;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("问题反馈");
        edtttext = (EditText) findViewById(R.id.mine_feedback_et);
        submit = (TextView) findViewById(R.id.mine_feedback_submit);
        tip = (TextView) findViewById(R.id.mine_feedback_tip);
        // Fixed help text above the input. The two newline characters split it into three lines.
        tip.setText("您在使用中的关于APP的问题可以在此告诉我们，\n小安会第一时间帮您处理~(请标注您的联系方式)\n其他问题您可以联系4000-123-456转0我们会有人工为您解决。");
        submit.setOnClickListener(this);
        // Registered on this activity, so the button's visibility follows the keyboard for as long
        // as the screen is shown.
        initKeyBoardListener();
    }

    private void initKeyBoardListener() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A keyboard height above 100 counts as open and hides the button. A height of 100
                // or less, including 0 when the keyboard closes, shows it again.
                if (height > 100) {
                    submit.setVisibility(View.GONE);
                } else {
                    submit.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.mine_feedback_loading);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mine_feedback_submit) {
            // Trimming means input made only of whitespace is treated as empty and rejected with a
            // toast, without any request.
            String trim = edtttext.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                Toast.makeText(mContext, "请输入要反馈的内容！", Toast.LENGTH_SHORT).show();
            } else {
                // The loader is shown before the request starts. Every callback in submit hides it
                // again, whatever the outcome.
                showLoading("", false);
                submit(trim);
            }
        }
    }

    private void submit(String trim) {
        MineRequestSetSuggestEntity entity = new MineRequestSetSuggestEntity();
        // The user id comes from the application singleton at send time, not when the screen
        // opened.
        entity.setUserId(AppApplication.getInstance().getUserId_2());
        entity.setAppType("ANDROID");
        entity.setAppVersion(AppUtils.getAppVersionName());
        entity.setContent(trim);
        entity.setDeviceName(DeviceUtils.getModel());
        entity.setDeviceVersion(DeviceUtils.getSDKVersionName());

        // The entity is serialised to JSON and sent as the single "data" form parameter, with the
        // same body type as the module's other posts.
        new HttpClient.Builder()
                .tag(BaseAppCompatActivity.TAG_LOG)
                .url("api/center/myQuestion/MY_16")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        hideLoading();
                        if (result != null) {
                            // The input is cleared only when the code is successful and data is
                            // non-null. Otherwise an error toast is shown and the text stays for
                            // another try.
                            if (CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                                // The keyboard is hidden before the field is cleared, so the
                                // submit button becomes visible again through the keyboard
                                // listener.
                                hideInputMethod();
                                edtttext.setText("");
                                Toast.makeText(mContext, "您的反馈我们已收到，会尽快为您处理。", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Server errors and transport failures both show the same generic toast and
                    // keep the typed text, so the user can press submit again.
                    @Override
                    public void onError(int code, String error) {
                        hideLoading();
                        Toast.makeText(mContext, getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        Toast.makeText(mContext, getString(R.string.common_error_friendly_msg), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
