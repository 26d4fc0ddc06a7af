/*
 * Shows a set of practice questions as swipeable pages and collects the answers for submission.
 * The launch extras choose the path. A single question passed in as JSON is shown directly.
 * Otherwise the question list is fetched from the server using status, class id and date.
 * initFragment reorders the questions and builds one fragment per question; when status is "0" it
 * also prepares commitList with one entry per page, in the same order. Event-bus events 458 and
 * 459 update commitList by page position and trigger submit, which posts the whole list and, on
 * success, replaces this screen with the result screen.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MinePracticeEntity;
import com.pelrolio.minecomponent.entity.MineRequestPracticeEntity;
import com.pelrolio.minecomponent.entity.MineRequestPracticeSubmitEntity;
import com.pelrolio.minecomponent.fragment.MineMaterialParcticeIngFragment;
import com.pelrolio.minecomponent.fragment.MineParcticeIngFragment;
import com.pelrolio.minecomponent.fragment.TrueOrFalseQuestionFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MinePracticeActivity extends BaseActivity{
    /**
     * Keys for the extras read in getBundleExtras; callers must launch this screen with exactly
     * these names.
     */
    public static final String IS_ERROR_QUESTION = "is_error_question";
    public static final String ERROR_QUESTION_JSON = "error_question_json";
    public static final String RIGHT_QUESTION_IDS = "right_question_ids";
    public static final String STATUS = "status";
    public static final String CLASS_ID = "class_id";
    public static final String DATE = "date";

    private XViewPager viewpage;
    /**
     * One submission entry per page, index-aligned with the pages built in initFragment; it stays
     * null unless status is "0", and events 458 and 459 do nothing while it is null or empty.
     */
    private List<MineRequestPracticeSubmitEntity.QtListBean> commitList;

    private boolean isError;
    private String errorQuestionJson;
    private String rightQuestionIds;
    private String status;
    private String classId;
    private String date;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getBoolean yields false when the key is absent, so a launch without this extra
        // takes the fetch-from-server path.
        isError = extras.getBoolean(IS_ERROR_QUESTION);
        errorQuestionJson = extras.getString(ERROR_QUESTION_JSON);
        rightQuestionIds = extras.getString(RIGHT_QUESTION_IDS);
        status = extras.getString(STATUS);
        classId = extras.getString(CLASS_ID);
        date = extras.getString(DATE);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Must be true so that onEventComming receives events 458 and 459; without it answers are
        // never recorded and submit never runs.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_practice_dowork;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        setSystemBarTintDrawable(getResources().getDrawable(R.color.white));
        WindowStateBarUtils.setStatusBarTextColor(this.getWindow(), true);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        textViewTitle.setTextColor(getResources().getColor(R.color.title_text_bg));
        leftBtn.setColorFilter(getResources().getColor(R.color.title_text_bg));
        setTitle("课后练习");
        viewpage = (XViewPager) findViewById(R.id.viewpager);
        // The flag defaults to false, so the indicator dialog shows only on the first launch; the
        // flag is then stored as true.
        boolean isFirst = SharePreferencesUtil.getPreferences("show_practice_indictor", Boolean.FALSE, mContext);
        if (!isFirst){
            Dialog.showPageIndicatorDialog(this);
            SharePreferencesUtil.putPreferences("show_practice_indictor", Boolean.TRUE, mContext);
        }
    }

    private void initData() {
        // Error-question mode parses errorQuestionJson into one question, makes no network request
        // and shows a single page.
        if (isError) {
            List<MinePracticeEntity.QtListBean> qtListBeans = new ArrayList<>();
            MinePracticeEntity.QtListBean question = (MinePracticeEntity.QtListBean) GsonUtils.getResultObject(errorQuestionJson, MinePracticeEntity.QtListBean.class);
            qtListBeans.add(question);
            initFragment(qtListBeans);
        } else {
            if (NetUtils.isNetworkConnected(mContext)) {
                if (viewpage != null) {
                    // A zero delay still posts the request to the main thread's message queue, so
                    // it runs after initViewsAndEvents returns rather than inside it; if the pager
                    // is missing, nothing is requested.
                    viewpage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getQuestions();
                        }
                    }, 0);
                }
            } else {
                // When offline, the error view's tap retries only if the network is back; tapping
                // while still offline does nothing.
                toggleNetworkError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetUtils.isNetworkConnected(mContext)) {
                            getQuestions();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showError(String msg) {
        // The retry tap always calls getQuestions, whichever request failed, including a failure
        // raised from submit.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getQuestions();
            }
        });
    }

    private void getQuestions() {
        showLoading("",true);
        // The filter values travel as one JSON string in the single "data" parameter.
        MineRequestPracticeEntity requestEntity = new MineRequestPracticeEntity();
        requestEntity.setZtStatus(status);
        requestEntity.setBjId(classId);
        requestEntity.setDayTime(date);
        HttpClient client = new HttpClient.Builder()
                .url("api/center/khlx/question/list")
                .tag(TAG_LOG)
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MinePracticeEntity>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<MinePracticeEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MinePracticeEntity> data) {
                hideLoading();
                if (data != null) {
                    // Only a success code with a non-null payload builds pages. A null response, a
                    // failure code and a null payload each end in showError. For a failure code
                    // the server message is shown, and concatenating it with "" turns a null
                    // message into the text "null".
                    if (CommonUtils.isSuccess(data.getCode())) {
                        if (data.getData() != null) {
                            List<MinePracticeEntity.QtListBean> list = data.getData().getQtList();
                            initFragment(list);
                        } else {
                            showError(mContext.getString(R.string.common_empty_msg));
                        }
                    } else {
                        showError(""+data.getMessage());
                    }
                }else {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onError(int code, String msg) {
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
     * Mutates the list it is given: it reorders it and, outside status "0", removes entries from
     * it, so the caller must pass a modifiable list.
     */
    private void initFragment(List<MinePracticeEntity.QtListBean> tempList) {
        // Order questions: plain ones first, then material ones, then true/false ones
        List<MinePracticeEntity.QtListBean> trueOrFalse = new ArrayList<>();
        List<MinePracticeEntity.QtListBean> material = new ArrayList<>();
        List<MinePracticeEntity.QtListBean> single = new ArrayList<>();
        // Type "4" is checked before material, so a type-4 question that also has material counts
        // as true/false. Example: [type 4 with material, type 1 without, type 1 with] ends up as
        // single=[second], material=[third], trueOrFalse=[first].
        for (int i = 0; i < tempList.size(); i++) {
            if (TextUtils.equals(tempList.get(i).getQuestionType(), "4")){
                trueOrFalse.add(tempList.get(i));
            }else if (TextUtils.isEmpty(tempList.get(i).getMaterial())) {
                single.add(tempList.get(i));
            } else {
                material.add(tempList.get(i));
            }
        }
        tempList.clear();
        tempList.addAll(single);
        tempList.addAll(material);
        tempList.addAll(trueOrFalse);
        // The type codes written here repeat the same three-way test used above, so commitList
        // entry i always describes page i.
        if (TextUtils.equals(status, "0")) {
            commitList = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                MineRequestPracticeSubmitEntity.QtListBean bean = new MineRequestPracticeSubmitEntity.QtListBean();
                bean.setQuestionId(tempList.get(i).getQuestionId());
                if (TextUtils.equals(tempList.get(i).getQuestionType(),"4")){
                    bean.setType("4");
                }else if (TextUtils.isEmpty(tempList.get(i).getMaterial())) {
                    bean.setType("2");
                } else {
                    bean.setType("3");
                }
                commitList.add(bean);
            }
        } else {
            // Drop the questions that were already answered correctly
            if (!TextUtils.isEmpty(rightQuestionIds)) {
                String[] rightIds = rightQuestionIds.split(",");
                for (int i = 0; i < rightIds.length; i++) {
                    Iterator<MinePracticeEntity.QtListBean> it = tempList.iterator();
                    while (it.hasNext()) {
                        if (TextUtils.equals(it.next().getQuestionId(), rightIds[i])) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
        // Each page receives the status, its question as JSON, its index i and the total count;
        // with status "0" that index is the same index used into commitList.
        List<BaseLazyFragment> fragments = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            if (TextUtils.equals(tempList.get(i).getQuestionType(),"4")){
                fragments.add(TrueOrFalseQuestionFragment.getInstance(status,GsonUtils.getJson(tempList.get(i)), i, tempList.size()));
            }else {
                if (TextUtils.isEmpty(tempList.get(i).getMaterial())) {
                    fragments.add(MineParcticeIngFragment.getInstance(status,GsonUtils.getJson(tempList.get(i)), i, tempList.size()));
                } else {
                    fragments.add(MineMaterialParcticeIngFragment.getInstance(status,GsonUtils.getJson(tempList.get(i)), i, tempList.size()));
                }
            }
        }
        viewpage.setEnableScroll(true);
        // The offscreen limit equals the page count, so every question page is kept rather than
        // recreated while swiping.
        viewpage.setOffscreenPageLimit(tempList.size());
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpage.setAdapter(adapter);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event 458 carries one answer for a page position; event 459 carries a Boolean asking for
        // submission.
        switch (eventCenter.getEventCode()) {
            case 458:
                MineRequestPracticeSubmitEntity.QtListBean answer = (MineRequestPracticeSubmitEntity.QtListBean) eventCenter.getData();
                int position = answer.getPosition();
                // The position must lie in 0..size-1, or get throws IndexOutOfBoundsException;
                // only the chosen answer and the correctness flag are copied over.
                if (commitList != null && commitList.size() > 0) {
                    commitList.get(position).setXzAnswer(answer.getXzAnswer());
                    commitList.get(position).setIsRight(answer.getIsRight());
                }
                break;
            case 459:
                // The payload is unboxed, so a null payload throws NullPointerException.
                boolean submitRequested = (Boolean) eventCenter.getData();
                if (submitRequested && commitList != null && commitList.size() > 0) {
                    boolean allAnswer = true;
                    // The scan stops at the first entry with an empty answer. In that case a
                    // dialog with an empty confirm handler is shown and the user stays on the
                    // current page.
                    for (int i = 0; i < commitList.size(); i++) {
                        if (TextUtils.isEmpty(commitList.get(i).getXzAnswer())) {
                            allAnswer = false;
                            break;
                        }
                    }
                    if (allAnswer) {
                        MineRequestPracticeSubmitEntity requestEntity = new MineRequestPracticeSubmitEntity();
                        requestEntity.setBjId(classId);
                        requestEntity.setDayTime(date);
                        requestEntity.setQtList(commitList);
                        // The body holds classId, date and every commitList entry, in page order.
                        submit(GsonUtils.getJson(requestEntity));
                    } else {
                        Dialog.showPracticeSubmitDialog(mContext, new Dialog.DialogCouponClickListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                    }
                }
                break;
        }
    }

    private void submit(String json) {
        showLoading("正在提交",true);
        HttpClient client = new HttpClient.Builder()
                .url("api/center/khlx/qtRecord/add")
                .tag(TAG_LOG)
                .params("data", json)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> data) {
                hideLoading();
                if (data != null) {
                    if (CommonUtils.isSuccess(data.getCode())) {
                        // These keys match the STATUS, CLASS_ID and DATE constants. The result
                        // screen is opened with status "1", and readyGoThenKill is used so this
                        // screen is not left behind.
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "1");
                        bundle.putString("class_id", classId);
                        bundle.putString("date", date);
                        readyGoThenKill(MinePracticeResultActicity.class, bundle);
                    }else {
                        showError(""+data.getMessage());
                    }
                }else {
                    showError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                showError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error views are drawn over the pager.
        return findViewById(R.id.viewpager);
    }
}
