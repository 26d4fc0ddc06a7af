/*
 * Loads a class evaluation form from the server, shows its item groups in a list, and posts the
 * user's answers back. initViewsAndEvents sets up the list and, when online, calls getData, which
 * sets the title, the tips text, formId and the shared dataList the adapter displays. The adapter
 * calls back into commit with the entered text. commit turns every item in dataList into a request
 * item, and commitData posts the result as JSON. commit depends on an earlier successful getData,
 * because formId and dataList are only filled there.
 */
package com.pelrolio.minecomponent.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineEvaluateAdapter;
import com.pelrolio.minecomponent.entity.MineEvaluateEntity;
import com.pelrolio.minecomponent.entity.MineRequestCommitEvaluateEntity;

import java.util.ArrayList;
import java.util.List;

public class MineEvaluateActivity extends BaseActivity implements MineEvaluateAdapter.CommitEvaluateListener {

    /**
     * Keys for the launching Intent's extras. getBundleExtras copies them into classId and
     * courseId, and commit sends them as the link object and link id.
     */
    public static final String CLASS_ID = "class_id";
    public static final String COURSE_ID = "course_id";
    private RecyclerView recyclerView;
    private TextView tips;
    /**
     * formId is set from the fetched form's id in getData and stays null until that request
     * succeeds.
     */
    private String classId, courseId, formId;
    /**
     * The adapter is given this same list instance, so getData must clear and refill it in place
     * and then notify. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<MineEvaluateEntity.TypesBean> dataList = new ArrayList<>();
    private MineEvaluateAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_evaluate;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, and commit passes such a null into the
        // request unchanged.
        classId = extras.getString(CLASS_ID);
        courseId = extras.getString(COURSE_ID);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        Resources resources = getResources();
        // Sets a white status bar with dark status text, a white toolbar, and title and back icon
        // tinted in the title colour.
        setSystemBarTintDrawable(resources.getDrawable(R.color.white));
        WindowStateBarUtils.setStatusBarTextColor(getWindow(), true);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        textViewTitle.setTextColor(getResources().getColor(R.color.title_text_bg));
        leftBtn.setColorFilter(getResources().getColor(R.color.title_text_bg));

        tips = (TextView) findViewById(R.id.mine_evaluate_tips);
        recyclerView = (RecyclerView) findViewById(R.id.mine_evaluate_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing this as the CommitEvaluateListener means the adapter's submit action ends up in
        // commit.
        adapter = new MineEvaluateAdapter(dataList, this);
        recyclerView.setAdapter(adapter);
        adapter.setContext(mContext);
    }

    private void initData() {
        // When offline, a network-error view is shown instead. Its retry fetches only if the
        // connection has come back, so tapping while still offline does nothing.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tips != null) {
                // A zero delay still defers getData to a later pass of the main thread's message
                // queue, after initViewsAndEvents has returned. If the tips view is not found,
                // nothing is fetched.
                tips.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getData();
                    }
                }
            });
        }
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
    protected View getLoadingTargetView() {
        return findViewById(R.id.mine_evaluate_loading);
    }

    @Override
    public void showError(String result) {
        // The retry action always reloads the form through getData, whichever request failed.
        toggleShowError(true, result, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    private void getData() {
        showLoading("", true);
        new HttpClient.Builder()
                .url("api/center/myForm/code/BJPJ")
                .tag(BaseAppCompatActivity.TAG_LOG)
                .bodyType(3, new TypeToken<BaseResultEntity<MineEvaluateEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MineEvaluateEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineEvaluateEntity> result) {
                        hideLoading();
                        // A null result shows the empty message. A non-null result with a
                        // non-success code only hides the loader and leaves the screen unchanged.
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                                MineEvaluateEntity data = result.getData();
                                setTitle(data.getTitle());
                                formId = data.getId();
                                tips.setText(data.getSummary());

                                // Clearing before addAll makes a retried load replace the list
                                // instead of appending to it, so the same items do not appear
                                // twice.
                                dataList.clear();
                                dataList.addAll(data.getTypes());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            showError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        hideLoading();
                        showError(mContext.getString(R.string.common_empty_msg));
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        showError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    /**
     * Builds the submit request from the launch ids, formId and the current dataList. Every item
     * is included; the only input taken from the user is the single inputText.
     */
    @Override
    public void commit(String inputText) {
        MineRequestCommitEvaluateEntity entity = new MineRequestCommitEvaluateEntity();
        //课堂ID
        entity.setLinkObj(classId);
        //课程ID
        entity.setLinkId(courseId);
        //表单id
        entity.setFormId(formId);
        //表单类型
        entity.setLinkType("360WS");
        // The items of all groups are flattened in order into one list. For example, two groups
        // with 3 and 2 items give 5 request entries, with the first group's items first.
        List<MineRequestCommitEvaluateEntity.itemsBean> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            List<MineEvaluateEntity.TypesBean.ItemsBean> items = dataList.get(i).getItems();
            for (int j = 0; j < items.size(); j++) {
                // slider items submit their default value, all others the entered text
                if (TextUtils.equals(items.get(j).getInputType(), "slider")) {
                    MineRequestCommitEvaluateEntity.itemsBean itemsBean = new MineRequestCommitEvaluateEntity.itemsBean();
                    itemsBean.setId(items.get(j).getId());
                    itemsBean.setInputType(items.get(j).getInputType());
                    itemsBean.setType(items.get(j).getType());
                    itemsBean.setItemVal(items.get(j).getDefVal());
                    list.add(itemsBean);
                } else {
                    MineRequestCommitEvaluateEntity.itemsBean itemsBean = new MineRequestCommitEvaluateEntity.itemsBean();
                    itemsBean.setId(items.get(j).getId());
                    itemsBean.setInputType(items.get(j).getInputType());
                    itemsBean.setType(items.get(j).getType());
                    // Every non-slider item receives the same inputText. With two text items, both
                    // carry the identical string.
                    itemsBean.setItemVal(inputText);
                    list.add(itemsBean);
                }
            }
        }
        entity.setItems(list);
        // The serialised entity is sent as the "data" form parameter of the submit request.
        commitData(GsonUtils.getJson(entity));
    }

    private void commitData(String data) {
        showLoading("", true);
        new HttpClient.Builder()
                .url("api/center/myUserForm/submitData")
                .tag(BaseAppCompatActivity.TAG_LOG)
                .params("data", data)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        hideLoading();
                        if (result != null) {
                            // On success, a confirm-only dialog appears, and confirming it closes
                            // the activity. A non-success code hides the loader and shows nothing
                            // else.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                Dialog.showSingleConfirmNoCancle(mContext, "提交成功", new Dialog.DialogConfirmClickListener() {
                                    @Override
                                    public void confirm(String msg) {
                                        finish();
                                    }
                                });
                            }
                        } else {
                            showError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    // Server errors and transport failures show different messages. Both go
                    // through showError, whose retry reruns getData rather than the submit.
                    @Override
                    public void onError(int code, String error) {
                        hideLoading();
                        showError(mContext.getString(R.string.common_empty_msg));
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        showError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
