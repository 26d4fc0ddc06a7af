/*
 * Lets the user change their password. onClick checks the three fields in a fixed order, and the
 * first failure shows a toast and stops. Once all checks pass, the old and new passwords are
 * hashed by digest into lowercase hex MD5, and submit posts the two hashes to the update endpoint.
 * A loading view is shown before the request and hidden in each callback. The activity finishes
 * only when the server returns code "1" with non-null data, and the overridden finish hides the
 * keyboard for all three fields.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestPasswordEntity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MinePasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText etOld;
    private EditText etNew;
    private EditText etAgain;
    private LinearLayout linearLayout;

    private boolean isShowOld = false;
    private boolean isShowNew = false;
    private boolean isShowAgain = false;
    /**
     * Kept as a field so onDestroy can tell whether a request was ever built.
     */
    private HttpClient httpClient;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_password;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        // linearLayout stays null until initUi runs from initViewsAndEvents.
        return linearLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        initUi();
    }

    private void initUi() {
        textViewTitle.setText("修改密码");
        textViewTitle.setTextColor(Color.WHITE);

        etOld = (EditText) findViewById(R.id.mine_et_old_password);
        etNew = (EditText) findViewById(R.id.mine_et_new_password);
        etAgain = (EditText) findViewById(R.id.mine_et_again_password);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        Button bt = (Button) findViewById(R.id.mine_bt);
        bt.setOnClickListener(this);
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
        if (v.getId() == R.id.mine_bt) {
            // Because of trim, input made only of spaces counts as empty, and leading or trailing
            // spaces are removed before hashing.
            String oldPwd = etOld.getText().toString().trim();
            String newPwd = etNew.getText().toString().trim();
            String againPwd = etAgain.getText().toString().trim();

            if ("".equals(oldPwd)) {
                showToast("请输入原密码");
                return;
            }
            if ("".equals(newPwd)) {
                showToast("请输入新密码");
                return;
            }
            if ("".equals(againPwd)) {
                showToast("请再次输入新密码");
                return;
            }
            // The check order sets which message the user sees: with old "abc123", new "abc123"
            // and again "abc124", the "same as old" toast appears, not the mismatch one.
            if (newPwd.equals(oldPwd)) {
                showToast("新密码不能与旧密码相同");
                return;
            }
            if (!newPwd.equals(againPwd)) {
                showToast("两次输入的密码不一致");
                return;
            }
            // At this point againPwd already equals newPwd, so the length test is in effect on
            // newPwd alone; for example "12345" has length 5 and is rejected.
            if (newPwd.length() < 6 || againPwd.length() < 6) {
                showToast("密码不能少于6位");
                return;
            }
            showLoading("", false);
            // Only the hex digests are passed on, so the raw text of the passwords is never sent.
            submit(digest(oldPwd), digest(newPwd));
        }
    }

    private void submit(String oldPwd, String newPwd) {
        MineRequestPasswordEntity entity = new MineRequestPasswordEntity();
        // The server receives the old password's digest in password and the new one's digest in
        // newPassword.
        entity.setPassword(oldPwd);
        entity.setNewPassword(newPwd);
        httpClient = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sys/user/update/pwd")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> resultEntity) {
                hideLoading();
                // Code "1" with null data still counts as a failure and shows the server's
                // message.
                if (resultEntity != null && "1".equals(resultEntity.getCode())) {
                    if (resultEntity.getData() != null) {
                        Toast.makeText(mContext, "密码修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        showToast(resultEntity.getMessage());
                    }
                } else {
                    // A null result falls back to the generic friendly error string.
                    showToast(resultEntity != null ? resultEntity.getMessage() : getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String result) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String result) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void finish() {
        // This runs on every finish call, including the one after a successful change, so the
        // keyboard is closed before the activity goes away.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etOld.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(etNew.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(etAgain.getWindowToken(), 0);
        super.finish();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        // All requests here use the TAG_LOG tag, so cancelling by tag stops the update call if it
        // is still pending. The cancel is skipped when no request was ever built.
        if (httpClient != null) {
            HttpClient.cancel(TAG_LOG);
        }
        super.onDestroy();
    }

    //密码MD5摘要(十六进制)
    public String digest(String value) {
        try {
            // 第一步，创建MessageDigest对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 第二步，将消息字节数组传递给该对象
            byte[] digest = md.digest(value.getBytes());
            // 第三步，转换为十六进制字符串
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so byte -1 becomes "ff"
                // and byte 10 becomes "a", which is padded to "0a". Sixteen digest bytes therefore
                // always give 32 hex characters.
                String str = Integer.toHexString(b & 0xff);
                if (str.length() == 1) {
                    sb.append("0" + str);
                } else {
                    sb.append(str);
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers of digest need no try block.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
