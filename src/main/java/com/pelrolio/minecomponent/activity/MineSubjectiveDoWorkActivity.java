/*
 * Shows one subjective homework question and submits a typed answer for it. The work id arrives in
 * the launch bundle, then initData starts a two-step fetch: getWorkQuestionIds posts the work id
 * and takes the first returned question id, and getWorkDetail loads that question, records its id
 * in questionId and shows its material and stem. The commit button sends the trimmed answer with
 * workId and questionId through commitWork, which closes the page after a confirmed success. Both
 * the on-screen back button and the hardware back key go through back(), which asks before
 * discarding a non-empty answer.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestCommitWorkEntity;
import com.pelrolio.minecomponent.entity.MineSubjectiveWorkDetailEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineSubjectiveDoWorkActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Bundle key under which the launching screen passes the homework id that getBundleExtras
     * reads.
     */
    public final static String WORK_ID = "work_id";

    private ImageButton btnBack;

    private TextView tvMaterial;
    private TextView tvStem;
    private EditText etInput;
    private TextView tvCommit;
    private TextView tvNum;

    /**
     * Used only as the right-hand side of the character counter text; for example, 15 typed
     * characters show as 15/2000.
     */
    private String maxNum = "2000";
    //上一个界面传过来的作业id
    private String workId;
    //获取的question作业id
    private String questionId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_subjective_do_work;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Returns the page's root container as the target view handed to the base class's loading
     * handling.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.subjective_do_work_parent);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // workId is read once here and reused both as the id parameter of the id-list request and
        // as the homework id in the submitted payload.
        workId = bundle.getString(WORK_ID);
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("主观题批改");
        btnBack = (ImageButton) findViewById(R.id.ib_leftbtn);

        tvMaterial = (TextView) findViewById(R.id.subjective_do_work_material);
        tvStem = (TextView) findViewById(R.id.subjective_do_work_content);
        etInput = (EditText) findViewById(R.id.subjective_do_work_input_et);
        tvCommit = (TextView) findViewById(R.id.subjective_do_work_commit);
        tvNum = (TextView) findViewById(R.id.input_text_num);

        btnBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        etInput.addTextChangedListener(this);

        // Views and listeners are bound before initData runs, because the request callbacks write
        // into tvMaterial and tvStem.
        initData();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Routing the back key through back() and returning true consumes the event, so the
        // default handling does not close the activity while typed input may still need the
        // confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_leftbtn) {
            back();
        } else if (id == R.id.subjective_do_work_commit) {
            // Because of the trim, an answer made only of spaces counts as empty and is refused
            // with a toast instead of being submitted.
            String input = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                Toast.makeText(mContext, "请输入答案", Toast.LENGTH_SHORT).show();
                return;
            }
            commitWork(input);
        }
    }

    private void initData() {
        // When offline, the base class's network error view is shown, and its retry click
        // refetches only once a connection exists. When online, the fetch starts from a posted
        // runnable.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tvCommit != null) {
                // postDelayed with zero delay queues the runnable on the main thread's message
                // queue, so the loading view is shown only after initViewsAndEvents has returned.
                tvCommit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        getWorkQuestionIds();
                    }
                },0);
            }

        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getWorkQuestionIds();
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // Every retry from this error view restarts the whole chain from the id list, not just the
        // request that failed.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getResources().getString(R.string.loading), true);
                getWorkQuestionIds();
            }
        });
    }

    /**
     * Asks for the question ids of workId; the TypeToken tells the client to parse the body as a
     * result wrapping a list of strings.
     */
    private void getWorkQuestionIds() {
        Type type = new TypeToken<BaseResultEntity<ArrayList<String>>>() {
        }.getType();

        new HttpClient.Builder()
                .url("/api/center/zgt/myHomeworkDetail/getMyHomeworkIds")
                .tag(BaseAppCompatActivity.TAG_LOG)
                .params("id", workId)
                .bodyType(3, type)
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<String>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<String>> result) {
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode()) && result.getData() != null) {
                                ArrayList<String> data = result.getData();
                                // Only the first id is loaded, so a work whose ids are 12 and 13
                                // shows question 12. An empty list, a non-success code, null data
                                // and a null result all end in the empty-message error view.
                                if (data.size() > 0) {
                                    getWorkDetail(data.get(0));
                                } else {
                                    hideLoading();
                                    if (tvCommit != null) {
                                        hideLoading();
                                        showError(mContext.getString(R.string.common_empty_msg));
                                    }
                                }
                            } else {
                                hideLoading();
                                showError(mContext.getString(R.string.common_empty_msg));
                            }
                        } else {
                            hideLoading();
                            showError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // onError shows the empty message, while onFailure below shows the
                        // friendly error message instead.
                        if (tvCommit != null) {
                            hideLoading();
                            showError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        if (tvCommit != null) {
                            hideLoading();
                            showError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }
                });
    }

    /**
     * Loads one question by id. Its success path is the only place that sets questionId, which
     * commitWork depends on.
     */
    private void getWorkDetail(String id) {
        Type type = new TypeToken<BaseResultEntity<MineSubjectiveWorkDetailEntity>>() {
        }.getType();

        new HttpClient.Builder()
                .url("/api/center/zgt/myHomeworkDetail/getMyHomeworkById")
                .tag(BaseAppCompatActivity.TAG_LOG)
                .params("id",id)
                .bodyType(3, type)
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MineSubjectiveWorkDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineSubjectiveWorkDetailEntity> result) {
                        // Loading is hidden first on every success path, whether the data is then
                        // shown or the error view replaces it.
                        hideLoading();
                        if (result != null) {
                            if (!CommonUtils.isSuccess(result.getCode())
                                    || result.getData() == null) {
                                showError(mContext.getString(R.string.common_empty_msg));
                            } else {
                                MineSubjectiveWorkDetailEntity data = result.getData();
                                // questionId takes the id from the detail body rather than the
                                // argument id, and that body id is what the submission sends.
                                questionId = data.getId();
                                tvMaterial.setText(data.getMaterialContent());
                                tvStem.setText(data.getContent());
                            }
                        } else {
                            showError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (tvCommit != null) {
                            hideLoading();
                            showError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        if (tvCommit != null) {
                            hideLoading();
                            showError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the raw text including spaces, so typing "ab " shows 3/2000 even though
        // submission trims it.
        int num = s.length();
        tvNum.setText(num + "/" + maxNum);
    }

    private void commitWork(String answers) {
        showLoading(getResources().getString(R.string.loading), true);
        MineRequestCommitWorkEntity.HomeworkDetailsBean bean = new MineRequestCommitWorkEntity.HomeworkDetailsBean();
        // Integer.parseInt needs questionId to hold a decimal integer string, which it only has
        // after getWorkDetail succeeded; for example, "57" becomes 57.
        bean.setId(Integer.parseInt(questionId));
        bean.setAnswer(answers);
        ArrayList<MineRequestCommitWorkEntity.HomeworkDetailsBean> listBean = new ArrayList<>();
        listBean.add(bean);
        // The payload holds the work id and a single detail entry with the question id and answer.
        // It is serialized to JSON and sent as the single data parameter.
        MineRequestCommitWorkEntity paper = new MineRequestCommitWorkEntity();
        paper.setHomeworkId(workId);
        paper.setHomeworkDetails(listBean);

        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        new HttpClient.Builder()
                .url("api/center/zgt/myUserSubmitHomework/submitHomework")
                .tag(BaseAppCompatActivity.TAG_LOG)
                .params("data", GsonUtils.getJson(paper))
                .bodyType(3, type)
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        hideLoading();
                        // A null result only hides the loading view. A failed code shows the
                        // server message if it has one, and otherwise a generic retry toast.
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                                // Clearing the input before the dialog appears means that a later
                                // call to back() finishes without asking.
                                etInput.setText("");
                                Dialog.showSingleConfirm(MineSubjectiveDoWorkActivity.this, "提交成功", new Dialog.DialogConfirmClickListener() {
                                    @Override
                                    public void confirm(String str) {
                                        finish();
                                    }
                                });
                            } else if (TextUtils.isEmpty(result.getMessage())) {
                                Toast.makeText(mContext, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // Errors and failures both get the same generic retry toast, and the typed
                        // answer stays in the field for another try.
                        Toast.makeText(mContext, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        Toast.makeText(mContext, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Leaves at once when the trimmed input is empty. Otherwise a dialog warns that the edit will
     * not be kept: confirm finishes the activity, and cancel leaves the page as it is.
     */
    private void back() {
        String input = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            finish();
            return;
        }

        Dialog.showSelectDialog(this, "退出页面将不保留本次编辑结果", new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

}
