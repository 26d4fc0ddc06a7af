/*
 * Shows a chat-style feedback screen: a list that starts with one greeting entry, a text field and
 * a send button. Pressing send checks the trimmed text, shows a loading view and calls submit.
 * submit posts a JSON request with the user id, platform, app version, device model and SDK
 * version. On a fully successful response it clears the field and adds two entries to the shared
 * list: the user's text and a fixed reply. onDestroy cancels pending requests by the shared log
 * tag, but only once a client has been built.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineSuggestAdapter;
import com.pelrolio.minecomponent.entity.MineRequestSetSuggestEntity;
import com.pelrolio.minecomponent.entity.MineSuggestEntity;

import java.util.ArrayList;
import java.util.List;

public class MineSetSuggestActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    private MineSuggestAdapter adapter;
    /**
     * Holds every message shown so far, starting with the greeting added in initUi; submit appends
     * to it, and the whole list is passed to the adapter each time, not just the new entries.
     */
    List<MineSuggestEntity> list = new ArrayList<>();
    private EditText etContent;
    /**
     * Null until the first submit; onDestroy uses it only to decide whether to cancel.
     */
    private HttpClient client;
    /**
     * Assigned in initUi and returned by getLoadingTargetView, so it is null until
     * initViewsAndEvents has run.
     */
    private RelativeLayout relativeLayout;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_set_suggest;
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return relativeLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // textViewTitle is inherited from the base activity; only the title text and colour are
        // set here.
        textViewTitle.setText("问题反馈");
        textViewTitle.setTextColor(Color.WHITE);
        initUi();
    }

    private void initUi() {
        listView = findViewById(R.id.listview);
        etContent = findViewById(R.id.mine_et_content);
        relativeLayout = findViewById(R.id.relativeLayout);
        TextView tvMineSend = findViewById(R.id.mine_tv_send);
        tvMineSend.setOnClickListener(this);
        // Seed entry with type 0, the same type used for the reply in submit; type 1 is used only
        // for the user's own text.
        MineSuggestEntity mineSuggestEntity = new MineSuggestEntity();
        mineSuggestEntity.setContent("Hi,您在使用中的任何问题和建议都可以告诉我哦，小远会第一时间帮您处理~(请标注您的手机型号及联系方式)");
        mineSuggestEntity.setType(0);
        list.add(mineSuggestEntity);
        // The adapter is attached first and then filled through addList with the one-item list.
        adapter = new MineSuggestAdapter(mContext);
        listView.setAdapter(adapter);
        adapter.addList(list);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the send button registers this activity as its listener, so other ids are ignored.
        if (id == R.id.mine_tv_send) {
            // Whitespace-only input trims to "" and gets the toast, so no request is sent for it.
            String trim = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                showToast("你还没有输入内容呢");
            } else {
                // The loading view is shown before the request, and every callback in submit calls
                // hideLoading first so it never stays visible.
                showLoading("", false);
                submit(trim);
            }
        }
    }

    /**
     * The parameter is final so the anonymous listener can reuse the text when it builds the
     * user's entry.
     */
    private void submit(final String trim) {
        MineRequestSetSuggestEntity requestSetSuggestEntity = new MineRequestSetSuggestEntity();
        requestSetSuggestEntity.setUserId(AppApplication.getInstance().getUserId_2());
        requestSetSuggestEntity.setAppType("ANDROID");
        requestSetSuggestEntity.setAppVersion(AppUtils.getAppVersionName());
        requestSetSuggestEntity.setContent(trim);
        requestSetSuggestEntity.setDeviceName(DeviceUtils.getModel());
        requestSetSuggestEntity.setDeviceVersion(DeviceUtils.getSDKVersionName());
        // The request entity is serialised with Gson and sent as one "data" parameter. The
        // TypeToken gives the response type BaseResultEntity<String>. The tag is what onDestroy
        // uses to cancel.
        client = new HttpClient.Builder().tag(BaseAppCompatActivity.TAG_LOG).url("api/center/myQuestion/MY_16")
                .params("data", GsonUtils.getJson(requestSetSuggestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType()).build();
        client.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                hideLoading();
                // Three guards share one generic error toast: a null result, a code rejected by
                // CommonUtils.isSuccess, and null data. In each case the input is left untouched
                // so the user can resend.
                if (result == null) {
                    showToast(getString(R.string.common_error_friendly_msg));
                    return;
                }
                if (!CommonUtils.isSuccess(result.getCode())){
                    showToast(getString(R.string.common_error_friendly_msg));
                    return;
                }
                if (result.getData()==null){
                    showToast(getString(R.string.common_error_friendly_msg));
                    return;
                }
                // The keyboard is hidden and the field cleared only after all three checks pass.
                hideInputMethod();
                etContent.setText("");
                // Runs exactly twice: i = 0 builds the user's message (type 1, with avatar) and i
                // = 1 builds the acknowledgement (type 0).
                for (int i = 0; i < 2; i++) {
                    MineSuggestEntity mineSuggestEntity = new MineSuggestEntity();
                    if (i == 0) {
                        // The avatar comes from the info entity stored via SerializeUtils for this
                        // context.
                        mineSuggestEntity.setIcon(SerializeUtils.getInfoEntity(mContext).getLoadImage());
                        mineSuggestEntity.setContent(trim);
                        mineSuggestEntity.setType(1);
                    } else {
                        mineSuggestEntity.setContent("您的反馈我们已经收到，会尽快处理哦");
                        mineSuggestEntity.setType(0);
                    }
                    list.add(mineSuggestEntity);
                }
                adapter.addList(list);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancellation goes by the shared TAG_LOG tag rather than by this client instance.
        if (client != null) {
            HttpClient.cancel(BaseAppCompatActivity.TAG_LOG);
        }
        super.onDestroy();
    }
}
