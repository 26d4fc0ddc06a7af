/*
 * Lets the user edit their personal signature (the introduction on the cached user info).
 * initViewsAndEvents loads the cached user entity and then initUi fills the input from it. A
 * button click trims the text and either shows a toast for empty input or posts it. A successful
 * reply writes the new text back into the cached entity and closes the screen. finish hides the
 * keyboard first, and onDestroy cancels any request tagged with TAG_LOG.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.ClearEditText;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestInfoEntity;

import java.lang.reflect.Type;

/**
 * 修改签名
 */
public class MineSignatureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Signature input. onClick reads its text, and hideKeyboard uses its window token.
     */
    private ClearEditText editText;
    private Button bt;
    /**
     * Assigned only when submit runs. onDestroy uses it as the sign that a request may be pending.
     */
    private HttpClient httpClient;
    /**
     * Introduction as it was when the screen opened. It is only used to decide whether to prefill
     * the input.
     */
    private String info;
    private UserInfoEntity infoEntity;
    /**
     * Assigned in initUi, so getLoadingTargetView returns null until initUi has run.
     */
    private LinearLayout linearLayout;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_signature;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must run before initUi, because initUi prefills the input from this entity.
        infoEntity = SerializeUtils.getInfoEntity(this);
        initUi();

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }

    /**
     * 初始化页面
     */
    private void initUi() {
        textViewTitle.setText("修改个人签名");
        textViewTitle.setTextColor(Color.WHITE);
        editText = (ClearEditText) findViewById(R.id.mine_et_signature);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        bt = (Button) findViewById(R.id.mine_bt);
        bt.setOnClickListener(this);
        // The button stays enabled even when the input is empty. Empty input is rejected in
        // onClick instead.
        bt.setEnabled(true);
        bt.setBackground(getResources().getDrawable(R.drawable.mine_bg_name_bt));


        if (infoEntity != null) {
            info = infoEntity.getIntroduction();
            // A null or empty stored introduction leaves the input blank rather than setting empty
            // text.
            if (!TextUtils.isEmpty(info)) {
                editText.setText(info);
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mine_bt) {
            // Trimming makes whitespace-only input count as empty. For example, "   " becomes "",
            // which shows the toast and sends nothing.
            final String trim = editText.getText().toString().trim();

            if (!TextUtils.isEmpty(trim)) {
                // Loading is shown before the request starts. Each of the three callbacks calls
                // hideLoading, so every outcome clears it.
                showLoading("", false);
                submit(trim);
            } else {
                showToast("你还没有输入签名呢");
            }
        }
    }

    private void submit(final String trim) {
        MineRequestInfoEntity entity = new MineRequestInfoEntity();
        // The type, user id and trimmed text are serialized together as JSON into the single
        // "data" form parameter.
        entity.setType("0");
        entity.setId(AppApplication.getInstance().getUserId_2());
        entity.setIntroduction(trim);

        // The anonymous TypeToken subclass keeps the generic type BaseResultEntity<String>, so the
        // body is parsed with its String data.
        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();

        httpClient = new HttpClient.Builder()
                .url("api/center/sysUserPower/MY_18")
                .tag(TAG_LOG)
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, type)
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                hideLoading();
                // A null result only hides the loading view. No toast is shown and the screen
                // stays open.
                if (result != null) {
                    // Success needs both code "1" and non-null data. Any other reply shows the
                    // server's own message.
                    if ("1".equals(result.getCode()) && result.getData() != null) {
                        // Re-reads the stored entity, if any, and replaces only its introduction
                        // before saving it back.
                        UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(mContext);
                        if (infoEntity != null) {
                            infoEntity.setIntroduction(trim);
                            SerializeUtils.setInfoEntity(mContext, infoEntity);
                        }
                        // The screen closes even when there is no cached entity to update.
                        finish();
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }

    /**
     * Can be called at any time after initUi, because it needs editText's window token.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText
                .getWindowToken(), 0);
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
    public void finish() {
        // Every close that goes through finish, including the one after a successful save, hides
        // the keyboard before the activity ends.
        hideKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels by tag rather than through the client instance, and only when submit has built a
        // client.
        if (httpClient != null) {
            HttpClient.cancel(TAG_LOG);
        }
        super.onDestroy();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

}
