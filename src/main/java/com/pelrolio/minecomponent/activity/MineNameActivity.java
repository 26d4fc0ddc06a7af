/*
 * Lets the user change their nickname. The current name is read from the locally cached user info
 * and shown in the edit box, and the save button is enabled only once the text differs from it. A
 * tap validates the trimmed text and posts it to the server; on a success code, the new name is
 * written back into the cache and the screen closes. The request is kept in httpClient so that
 * onDestroy can cancel it by tag, and finish is overridden so the keyboard is hidden on each call
 * to it.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.pelrolio.minecomponent.widgets.MineRegexUtils;

public class MineNameActivity extends BaseActivity implements View.OnClickListener {
    private String nickName;
    private ClearEditText etName;
    private Button bt;
    private UserInfoEntity infoEntity;
    private LinearLayout linearLayout;
    private HttpClient httpClient;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_name;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The cache may hold no user info, in which case nickName stays null and the box starts
        // empty.
        infoEntity = SerializeUtils.getInfoEntity(this);

        if (null != infoEntity) {
            nickName = infoEntity.getNcName();
        }
        initUi();
    }

    private void initUi() {
        textViewTitle.setText("修改昵称");
        etName = (ClearEditText) findViewById(R.id.mine_et_nickname);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        bt = (Button) findViewById(R.id.mine_bt);
        if (!TextUtils.isEmpty(nickName)) {
            etName.setText(nickName);
        }
        // The button starts disabled when the trimmed text already equals the saved name. If
        // nickName is null, the comparison is false and the button keeps its enabled state.
        if (etName.getText().toString().trim().equals(nickName)) {
            bt.setEnabled(false);
            bt.setBackground(getResources().getDrawable(R.drawable.mine_bg_name_bt_9));
        }
        bt.setOnClickListener(this);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher acts only when a saved name exists, and it compares the untrimmed
                // text, so adding a trailing space to the saved name enables the button.
                if (!TextUtils.isEmpty(nickName)) {
                    if (nickName.equals(s.toString())) {
                        bt.setEnabled(false);
                        bt.setBackground(getResources().getDrawable(R.drawable.mine_bg_name_bt_9));
                    } else {
                        bt.setEnabled(true);
                        bt.setBackground(getResources().getDrawable(R.drawable.mine_bg_name_bt));
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mine_bt) {
            final String name = etName.getText().toString().trim();
            // The rule is checked on the trimmed text, and only a passing name reaches the server.
            // A failing name only shows the nickname rule as a toast.
            boolean isName = MineRegexUtils.isUsername(name);
            if (isName) {
                showLoading(getResources().getString(R.string.loading), false);
                submitNickname(name);
            } else {
                showToast(getResources().getString(R.string.mine_nickname_stipulation));
            }
        }
    }


    /**
     * 提交修改后的昵称至服务器
     */
    public void submitNickname(final String name) {
        MineRequestInfoEntity requestInfoEntity = new MineRequestInfoEntity();
        // The request carries the user id, type "0" and the new name, and is sent below as one
        // JSON string under the data parameter.
        requestInfoEntity.setId(AppApplication.getInstance().getUserId_2());
        requestInfoEntity.setType("0");
        requestInfoEntity.setNcName(name);

        // The request is tagged with TAG_LOG so that onDestroy can cancel it, and the response is
        // parsed as a BaseResultEntity holding a string.
        httpClient = new HttpClient.Builder().url("api/center/sysUserPower/MY_18")
                .tag(TAG_LOG)
                .params("data", GsonUtils.getJson(requestInfoEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                // Every callback hides the loading view before anything else, so no outcome leaves
                // it on screen.
                hideLoading();
                if (result == null) return;

                // Success needs both the code "1" and non-null data. Anything else shows the
                // server's message and keeps the screen open for another try.
                if (!"1".equals(result.getCode()) || result.getData() == null) {
                    showToast(result.getMessage());
                    return;
                }

                // The cached user info, when present, is updated with the new name before closing,
                // so later reads of the cache see it.
                UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(mContext);
                if (infoEntity != null) {
                    infoEntity.setNcName(name);
                    SerializeUtils.setInfoEntity(mContext, infoEntity);
                }

                // Closing goes through the overridden finish, which hides the keyboard first.
                finish();
            }

            @Override
            public void onError(int responseCode, String msg) {
                hideLoading();
                // HTTP errors and failures show a generic friendly message rather than msg.
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // This uses the edit box's window token, so etName must already be set; initUi assigns it
        // during initViewsAndEvents.
        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
    }

    @Override
    public void finish() {
        hideKeyboard();
        super.finish();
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
    protected boolean toggleOverridePendingTransition() {
        return false;

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void onDestroy() {
        // httpClient is set only once a save has been tried, and HttpClient.cancel is called with
        // TAG_LOG before the base teardown.
        if (null != httpClient)
            HttpClient.cancel(TAG_LOG);
        super.onDestroy();

    }
}
