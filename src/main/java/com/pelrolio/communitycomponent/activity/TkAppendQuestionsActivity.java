/*
 * Lets the user write a follow-up question for the card package whose id arrives in the launching
 * bundle under "card_id". A TextWatcher keeps qtCount and the counter label in step with the edit
 * box. The toolbar's right text button triggers submitAppendAsk, which checks the length, then
 * posts cardId and content as a JSON string through RetrofitService. On a success code the
 * submitted text goes back to the caller under "content" with RESULT_OK, and the screen finishes.
 */
package com.pelrolio.communitycomponent.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.JsonObject;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TkAppendQuestionsActivity extends BaseActivity {

    private TextView aaqCount;
    private EditText aaqEdit;
    /**
     * Length of the edit box text as of the last afterTextChanged; submitAppendAsk checks this
     * field instead of re-reading the box, so it stays 0 until the first edit.
     */
    private int qtCount = 0;
    //卡包id
    private String requestCardId;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_append_questions;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read once here and sent with every submission; a missing key leaves it null in the
        // request body.
        requestCardId = extras.getString("card_id");
    }

    @Override
    protected void initViewsAndEvents() {
        // findView has to run before initClick, which attaches the watcher to aaqEdit.
        findView();
        initView();
        initClick();
    }

    private void initClick() {
        rightText.setOnClickListener(view -> submitAppendAsk());
        aaqEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing 25 characters sets qtCount to 25 and the label to "25/200"; this
                // code does not clamp the count, so the label can pass 200.
                qtCount = editable.length();
                aaqCount.setText(qtCount + "/200");
            }
        });
    }

    private void submitAppendAsk() {
        // Both bounds are inclusive: 20 and 200 characters pass, while 19 or 201 show a toast and
        // send nothing.
        if (qtCount < 20) {
            showToast("不得少于20字");
            return;
        }
        if (qtCount > 200) {
            showToast("提问的内容不能超过200个字");
            return;
        }
        // Captured before the request so that the callback returns exactly the text that was sent.
        String content = aaqEdit.getText().toString();
        JsonObject requestContent = new JsonObject();
        requestContent.addProperty("cardId", requestCardId);
        requestContent.addProperty("content", content);
        String requestContentJson = requestContent.toString();
        // enqueue runs the call in the background, and Retrofit on Android delivers both callbacks
        // on the main thread, so the toasts and finish() below may touch the UI.
        RetrofitService.getInstance(this).submitAppendAsk(requestContentJson)
                .enqueue(new Callback<TkBaseResultEntity<Object>>() {
                    @Override
                    public void onResponse(Call<TkBaseResultEntity<Object>> call, Response<TkBaseResultEntity<Object>> response) {
                        TkBaseResultEntity<Object> entity = response.body();
                        if (entity != null) {
                            // The server message is shown for success and failure codes alike;
                            // only a code accepted by CommonUtils.isSuccess closes the screen.
                            showToast(entity.getResultMsg());
                            if (CommonUtils.isSuccess(entity.getResultCode())) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", content);
                                intent.putExtras(bundle);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        } else {
                            // A null body, as Retrofit gives for non-2xx responses, falls back to
                            // the HTTP status message.
                            showToast(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<TkBaseResultEntity<Object>> call, Throwable t) {
                        // Transport or parsing failures show the generic network error string and
                        // leave the screen open, so the user can tap submit again.
                        showToast(getString(R.string.net_error));
                    }

                });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        setTitle("我的提问");
        // rightText comes from the base class; here it becomes the submit button, and its click
        // handler is set in initClick.
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tk_text_217FF3_2023, null));
        rightText.setText("提交");
    }

    private void findView() {
        aaqEdit = (EditText) findViewById(R.id.aaq_edit);
        aaqCount = (TextView) findViewById(R.id.aaq_count);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
}
