/*
 * Collects a user's review of a teacher and posts it to the server. Each of the five radio groups
 * copies its checked button's trimmed label into a field whenever the selection changes; the law
 * group is first converted to a code by updateLaws. The submit button checks the required answers
 * in order, shows loading, serializes a MineRequestRemarkEntity to JSON and posts it. The screen
 * finishes only when the server returns code "1" with non-null data; every other outcome hides
 * loading and shows a toast.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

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
import com.pelrolio.library.widgets.ClearEditText;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestRemarkEntity;

import java.lang.reflect.Type;

/**
 * 我的点评
 *
 */
public class MineRemarkActivity extends BaseActivity implements View.OnClickListener {
    private RadioGroup groupLaw, groupCommon, groupPoint, groupStudy, groupHelp;
    private ClearEditText etName, etComplain, etStyle, etContent, etHelp;
    /**
     * lawId and the four if* fields hold the current radio selections and stay null until a button
     * in their group is checked, which is how onClick detects a missing answer.
     */
    private String name, helps, complainTeacher, teacherStyle, lawId, ifUnderstand, ifReasonable, ifActivity, ifHelp;
    /**
     * Set only in submit, so the null check in onDestroy tells whether a request was ever built.
     */
    private HttpClient httpClient;
    private LinearLayout linearLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_remark;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected View getLoadingTargetView() {
        return linearLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // Hides the toolbar that the base activity provides.
        mToolbar.setVisibility(View.GONE);
        initUi();
    }

    private void initUi() {
        groupLaw = (RadioGroup) findViewById(R.id.rg_law);
        groupCommon = (RadioGroup) findViewById(R.id.rg_common);
        groupPoint = (RadioGroup) findViewById(R.id.rg_point);
        groupStudy = (RadioGroup) findViewById(R.id.rg_study);
        groupHelp = (RadioGroup) findViewById(R.id.rg_help);

        etName = (ClearEditText) findViewById(R.id.et_name);
        etHelp = (ClearEditText) findViewById(R.id.et_help);
        etComplain = (ClearEditText) findViewById(R.id.et_complainTeacher);
        etStyle = (ClearEditText) findViewById(R.id.et_style);
        etContent = (ClearEditText) findViewById(R.id.et_content);
        Button mBt = (Button) findViewById(R.id.mine_bt);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        mBt.setOnClickListener(this);
        setCheck();
    }

    private void setCheck() {
        groupLaw.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The checked id is looked up in the activity's view tree, and the button's
                // trimmed label becomes the stored answer.
                RadioButton button = (RadioButton) findViewById(checkedId);
                String s = button.getText().toString().trim();
                // Unlike the other groups, this one stores a mapped code rather than the label.
                updateLaws(s);
            }
        });
        groupCommon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton button = (RadioButton) findViewById(checkedId);
                ifUnderstand = button.getText().toString().trim();
            }
        });
        groupPoint.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton button = (RadioButton) findViewById(checkedId);
                ifReasonable = button.getText().toString().trim();
            }
        });
        groupStudy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton button = (RadioButton) findViewById(checkedId);
                ifActivity = button.getText().toString().trim();
            }
        });
        groupHelp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton button = (RadioButton) findViewById(checkedId);
                ifHelp = button.getText().toString().trim();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mine_bt) {
            String remarkName = etName.getText().toString().trim();
            String remarkHelps = etHelp.getText().toString().trim();
            String remarkComplain = etComplain.getText().toString().trim();
            String remarkStyle = etStyle.getText().toString().trim();
            String remarkContent = etContent.getText().toString().trim();
            // The law choice and teacher name are checked first, then the four ratings; the helps,
            // complaint, style and content fields may be left empty.
            if (TextUtils.isEmpty(lawId)) {
                showToast("你还没有选择部门法呢");
            } else if (TextUtils.isEmpty(remarkName)) {
                showToast("你还没有填写老师呢");
            } else if (TextUtils.isEmpty(ifUnderstand)) {
                showToast("他讲课好懂吗");
            } else if (TextUtils.isEmpty(ifReasonable)) {
                showToast("他讲课合理吗");
            } else if (TextUtils.isEmpty(ifActivity)) {
                showToast("他讲课有积极性吗");
            } else if (TextUtils.isEmpty(ifHelp)) {
                showToast("对你做题有帮助吗");
            } else {
                // Each callback in submit hides this loading view again.
                showLoading("", false);
                submit(remarkName, remarkHelps, remarkComplain, remarkStyle, remarkContent);
            }
        }
    }

    private void submit(String mineName, String mineHelps, String mineComplain, String mineStyle, String mineContent) {
        MineRequestRemarkEntity remarkEntity = new MineRequestRemarkEntity();
        // The user id comes from the application singleton.
        remarkEntity.setUserId(AppApplication.getInstance().getUserId_2());
        remarkEntity.setLawId(lawId);
        remarkEntity.setName(mineName);
        remarkEntity.setIfUnderstand(ifUnderstand);
        remarkEntity.setIfReasonable(ifReasonable);
        remarkEntity.setIfActivity(ifActivity);
        remarkEntity.setIfHelp(ifHelp);
        remarkEntity.setHelps(mineHelps);
        remarkEntity.setComplainTeacher(mineComplain);
        remarkEntity.setTeacherStyle(mineStyle);
        remarkEntity.setContent(mineContent);
        // The anonymous TypeToken subclass captures the generic type BaseResultEntity<String>, so
        // the reply is parsed with String data.
        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        // The whole entity is sent as one JSON string under the single "data" parameter, and the
        // request is tagged TAG_LOG so onDestroy can cancel it.
        httpClient = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/center/myTeacherAnswer/anon/MY_13")
                .params("data", GsonUtils.getJson(remarkEntity))
                .bodyType(3, type).build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                hideLoading();
                if (null != result) {
                    // Success needs both code "1" and non-null data; the keyboard is hidden before
                    // the screen closes.
                    if ("1".equals(result.getCode()) && null != result.getData()) {
                        hideInputMethod();
                        finish();
                        Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other code shows the server's own message and keeps the form open
                        // for another try.
                        showToast(result.getMessage());
                    }
                } else {
                    // A null result, an error and a failure all show the same generic error
                    // string.
                    showToast(getResources().getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int errCode, String message) {
                hideLoading();
                showToast(getResources().getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(getResources().getString(R.string.common_error_friendly_msg));
            }
        });
    }

    private void updateLaws(String laws) {
        // Maps the law group's label to the code sent as lawId, e.g. "刑法" becomes "XF". A label
        // not listed here leaves lawId unchanged, so an earlier choice is kept.
        if ("民法".equals(laws)) {
            lawId = "MF";
        } else if ("刑法".equals(laws)) {
            lawId = "XF";
        } else if ("行政".equals(laws)) {
            lawId = "XZF";
        } else if ("三国".equals(laws)) {
            lawId = "SGF";
        } else if ("商经".equals(laws)) {
            lawId = "SJF";
        } else if ("刑诉".equals(laws)) {
            lawId = "XS";
        } else if ("理论".equals(laws)) {
            lawId = "LLF";
        } else if ("民诉".equals(laws)) {
            lawId = "MS";
        }
    }

    /**
     * This screen binds no event bus, uses no custom transition and ignores network changes.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onDestroy() {
        // HttpClient.cancel works by tag, so every pending request tagged TAG_LOG is cancelled,
        // not only the last one built.
        if (httpClient != null) {
            HttpClient.cancel(TAG_LOG);
        }
        super.onDestroy();
    }
}
