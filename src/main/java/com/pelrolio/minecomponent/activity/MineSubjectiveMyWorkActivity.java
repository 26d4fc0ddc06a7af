/*
 * Shows one graded subjective homework question and lets the student rate the teacher's grading.
 * initViewsAndEvents binds the views and calls initData, which starts getWorkQuestionIds when the
 * network is up; that request passes the first returned id to getWorkDetail, which stores
 * resultData and fills the views. The three tab labels then swap the shared tvContent between the
 * comment, the user's answer and the reference answer, all read from resultData. The score button
 * sends the star count through toScore, which hides the score panel when the server reports
 * success.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.RatingBarView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineSubjectiveMyWorkDetailEntity;

import java.util.ArrayList;

public class MineSubjectiveMyWorkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for the homework id; the same id is sent both to fetch question ids and to save
     * the score.
     */
    public static final String WORK_ID = "work_id";
    /**
     * Extra key for a flag; when true the score panel stays hidden even for a commented question.
     */
    public static final String IS_SCORE = "is_score";
    private String workId;
    // 题干
    private TextView tvStem;
    private TextView tvMaterial;
    private TextView tvCorrection;
    private TextView tvAnswer;
    private TextView tvAnalysis;
    private String questionId;
    private TextView tvContent;
    private TextView scoreCommit;
    private RatingBarView ratingBar;
    private RelativeLayout scoreParent;
    /**
     * Copied from the IS_SCORE extra; it decides the score panel's visibility only in the
     * isComment "1" case of getWorkDetail.
     */
    private boolean isSCore = false;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_subjective_my_work;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, so without WORK_ID the requests send a
        // null id.
        workId = extras.getString(WORK_ID);
        // Bundle.getBoolean defaults to false, so an absent flag lets the score panel appear once
        // the question is commented.
        isSCore = extras.getBoolean(IS_SCORE);
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, network-error and error overlays from the base class are drawn over this view.
        return findViewById(R.id.subjective_my_work_parent);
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
    protected void initViewsAndEvents() {
        setTitle("主观题批改");
        tvMaterial = (TextView) findViewById(R.id.subjective_my_work_material);
        tvStem = (TextView) findViewById(R.id.subjective_my_work_content);
        tvCorrection = (TextView) findViewById(R.id.subjective_my_work_correction);
        tvAnswer = (TextView) findViewById(R.id.subjective_my_work_answer);
        tvAnalysis = (TextView) findViewById(R.id.subjective_my_work_analysis);
        tvContent = (TextView) findViewById(R.id.subjective_my_work_tv);
        scoreCommit=findViewById(R.id.subjective_my_work_score_commit);
        ratingBar=findViewById(R.id.rating_bar);
        scoreParent=findViewById(R.id.subjective_my_work_score_parent);

        tvCorrection.setOnClickListener(this);
        tvAnswer.setOnClickListener(this);
        tvAnalysis.setOnClickListener(this);
        scoreCommit.setOnClickListener(this);
        // The title bar's left button just closes the screen; no result is returned.
        findViewById(R.id.ib_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called last because the requests it starts write into the views bound above.
        initData();
    }

    /**
     * The three tab branches follow one pattern: the chosen label gets title_bg, the other two get
     * title_text_bg, and tvContent shows the matching field.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.subjective_my_work_correction){
            // resultData is null until getWorkDetail succeeds, so tab taps before then do nothing
            // at all.
            if (resultData!=null){
                tvCorrection.setTextColor(getResources().getColor(R.color.title_bg));
                tvAnswer.setTextColor(getResources().getColor(R.color.title_text_bg));
                tvAnalysis.setTextColor(getResources().getColor(R.color.title_text_bg));
                tvContent.setText(resultData.getComment());
            }
        }else if (v.getId()==R.id.subjective_my_work_answer){
            if (resultData!=null){
                tvCorrection.setTextColor(getResources().getColor(R.color.title_text_bg));
                tvAnswer.setTextColor(getResources().getColor(R.color.title_bg));
                tvAnalysis.setTextColor(getResources().getColor(R.color.title_text_bg));
                tvContent.setText(resultData.getUserAnswer());
            }
        }else if (v.getId()==R.id.subjective_my_work_analysis){
            if (resultData!=null){
                tvCorrection.setTextColor(getResources().getColor(R.color.title_text_bg));
                tvAnswer.setTextColor(getResources().getColor(R.color.title_text_bg));
                tvAnalysis.setTextColor(getResources().getColor(R.color.title_bg));
                // The analysis tab shows getAnswer, while the answer tab shows getUserAnswer.
                tvContent.setText(resultData.getAnswer());
            }
        }else if (v.getId()==R.id.subjective_my_work_score_commit){
            int starCount = ratingBar.getStarCount();
            // Zero stars means the student has not rated yet; a toast asks for a rating and
            // nothing is sent.
            if (starCount==0){
                Toast.makeText(mContext, "请对老师进行打分", Toast.LENGTH_SHORT).show();
            }else {
                // The star count is sent unchanged, e.g. three stars posts score "3".
                toScore(starCount);
            }

        }
    }

    /**
     * Written only by a successful getWorkDetail and read by the tab handlers; a later success
     * replaces it.
     */
    private MineSubjectiveMyWorkDetailEntity resultData;

    private void initData() {
        // Connectivity is checked once here; with no network an error overlay offers a retry
        // instead.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (tvMaterial != null) {
                // Posting with zero delay defers showLoading and the request until after
                // initViewsAndEvents returns to the main loop.
                tvMaterial.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        getWorkQuestionIds();
                    }
                }, 0);
            }
        } else {
            // The retry tap refetches only if the network is back by then; otherwise it does
            // nothing and the overlay stays.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        getWorkQuestionIds();
                    }
                }
            });
        }
    }

    @Override
    public void showError(String failStr) {
        // Overrides the base error display so its retry restarts the whole chain, ids first and
        // then the detail.
        toggleShowError(true, failStr, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading(getResources().getString(R.string.loading), true);
                getWorkQuestionIds();
            }
        });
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

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * 获取试题ID
     */
    private void getWorkQuestionIds() {
        // First request of the chain: asks for the question ids of homework workId, decoded as a
        // list of strings.
        new HttpClient.Builder()
                .url("/api/center/zgt/myUserHomeworkDetail/getMyHomeworkDetailIds")
                .tag(TAG_LOG)
                .params("id",workId)
                .bodyType(3
                        , new TypeToken<BaseResultEntity<ArrayList<String>>>() {
                        }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<String>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<String>> bean) {
                        // A usable reply needs a non-null body, a success code per CommonUtils and
                        // non-null data; anything else shows the empty message.
                        if (bean != null && CommonUtils.isSuccess(bean.getCode()) && null != bean.getData()) {
                                    ArrayList<String> data = bean.getData();
                                    // Only the first id is loaded, e.g. ["a","b"] loads "a"; the
                                    // loading indicator stays up until getWorkDetail hides it.
                                    if (data.size() > 0) {
                                        getWorkDetail(data.get(0));
                                    }else {
                                        hideLoading();
                                        if (tvMaterial != null) {
                                            showError(mContext.getString(R.string.common_empty_msg));
                                        }
                                    }
                        }else {
                            hideLoading();
                            if (tvMaterial != null) {
                                showError(mContext.getString(R.string.common_empty_msg));
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error is shown as the generic empty message, not the returned
                        // msg.
                        hideLoading();
                        if (tvMaterial != null) {
                            hideLoading();
                            showError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A transport failure shows the friendly error message instead of the
                        // empty one.
                        hideLoading();
                        if (tvMaterial != null) {
                            hideLoading();
                            showError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }
                });
    }

    /**
     * 主观题试卷详情
     */
    private void getWorkDetail(String id) {
        // Second request: loads the single question named by id and, on success, is the only place
        // resultData and the views are filled.
        new HttpClient.Builder()
                .url("/api/center/zgt/myUserHomeworkDetail/getMyHomeworkDetailById")
                .tag(TAG_LOG)
                .params("id", id)
                .bodyType(3
                        , new TypeToken<BaseResultEntity<MineSubjectiveMyWorkDetailEntity>>() {
                        }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MineSubjectiveMyWorkDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineSubjectiveMyWorkDetailEntity> bean) {
                        // Loading is hidden before the body is checked, so a null body leaves a
                        // blank screen with no error shown.
                        hideLoading();
                        if (bean != null) {
                            if (CommonUtils.isSuccess(bean.getCode()) && null != bean.getData()) {
                                resultData = bean.getData();
                                questionId = resultData.getId();
                                // Material and stem are filled for every successful reply,
                                // whatever isComment holds.
                                tvMaterial.setText(resultData.getMaterialContent());
                                tvStem.setText(resultData.getContent());
                                // isComment "1" shows the correction and analysis tabs, selects
                                // the correction tab with the teacher's comment, and shows the
                                // score panel unless isSCore is true.
                                if (TextUtils.equals(resultData.getIsComment(),"1")){
                                    tvCorrection.setVisibility(View.VISIBLE);
                                    tvAnalysis.setVisibility(View.VISIBLE);

                                    tvCorrection.setTextColor(getResources().getColor(R.color.title_bg));
                                    tvAnswer.setTextColor(getResources().getColor(R.color.title_text_bg));
                                    tvAnalysis.setTextColor(getResources().getColor(R.color.title_text_bg));
                                    tvContent.setText(resultData.getComment());
                                    if (isSCore){
                                        scoreParent.setVisibility(View.GONE);
                                    }else {
                                        scoreParent.setVisibility(View.VISIBLE);
                                    }
                                }else if (TextUtils.equals(resultData.getIsComment(),"0")){
                                    tvAnswer.setTextColor(getResources().getColor(R.color.title_bg));
                                    tvContent.setText(resultData.getUserAnswer());
                                    scoreParent.setVisibility(View.GONE);
                                }

                            }else {
                                // Any other isComment value skips both branches, leaving the tabs
                                // and tvContent untouched.
                                showError(mContext.getString(R.string.common_empty_msg));
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (tvMaterial != null) {
                            showError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        if (tvMaterial != null) {
                            showError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }
                });
    }

    /**
     * Posts the rating for homework workId; the score is sent as a decimal string built by
     * concatenation.
     */
    private void toScore(int score){
        new HttpClient.Builder()
                .url("/api/center/zgt/myUserSubmitHomework/saveScore")
                .tag(TAG_LOG)
                .params("id",workId)
                .params("score",""+score)
                .bodyType(3
                        , new TypeToken<BaseResultEntity<String>>(){}.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> bean) {
                        if (bean!=null){
                            // The panel is hidden only on a success code, so a failed save leaves
                            // the rating controls available to try again.
                            if (CommonUtils.isSuccess(bean.getCode())){
                                scoreParent.setVisibility(View.GONE);
                            }
                            // The server message is toasted whether or not the code means success.
                            Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors and failures only toast the message; the score panel stays
                        // visible.
                        Toast.makeText(mContext, ""+msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(mContext, ""+msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
