/*
 * Takes a status, class id and date from the launch extras, sends them as one JSON-encoded
 * request, and fills the result list with the returned questions. It counts the questions whose
 * isRight flag is "1" and shows that count in the header. Both buttons open MinePracticeActivity
 * with the same three extras. The analysis button also passes the ids of the correctly answered
 * questions, joined by commas. questionList is the single list instance both the adapter and the
 * click handler read, so the click sees whatever the response has filled in.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MinePracticeResultListAdapter;
import com.pelrolio.minecomponent.entity.MinePracticeEntity;
import com.pelrolio.minecomponent.entity.MineRequestPracticeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：课后节练习结果页面
 */

public class MinePracticeResultActicity extends BaseActivity implements View.OnClickListener{
    private WrapHeightListView lv;
    private TextView analysisAll;
    private MinePracticeResultListAdapter adapter;
    /**
     * The adapter keeps this exact list instance, so it must be changed in place and followed by
     * notifyDataSetChanged, not reassigned.
     */
    private List<MinePracticeEntity.QtListBean> questionList=new ArrayList<>();
    private TextView rightNum;
    private TextView analysis;
    private String status;
    private String classId;
    private String date;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // These three values are sent in the request and forwarded unchanged to
        // MinePracticeActivity.
        status=extras.getString("status");
        classId=extras.getString("class_id");
        date=extras.getString("date");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_practice_result;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        getQuestions();
    }

    private void initView(){
        setSystemBarTintDrawable(getResources().getDrawable(R.mipmap.practice_result_sutatubar_bg));
        WindowStateBarUtils.setStatusBarTextColor(getWindow(),true);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.practice_result_toobar_bg));
        textViewTitle.setTextColor(getResources().getColor(R.color.title_text_bg));
        leftBtn.setColorFilter(getResources().getColor(R.color.title_text_bg));
        setTitle("课后练习");
        rightNum= (TextView) findViewById(R.id.practice_result_right_num);
        lv= (WrapHeightListView) findViewById(R.id.practice_result_lv);
        analysis= (TextView) findViewById(R.id.practice_result_analysis);
        analysisAll= (TextView) findViewById(R.id.practice_result_analysis_all);
        analysis.setOnClickListener(this);
        analysisAll.setOnClickListener(this);
        // The adapter is attached to the still-empty list before the request starts, so the
        // response only has to append and notify.
        adapter=new MinePracticeResultListAdapter(mContext,questionList);
        lv.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id==R.id.practice_result_analysis){
                // TextUtils.equals is null-safe, so a question with a null isRight is simply not
                // counted as right.
                List<String>ids=new ArrayList<>();
                for(int i=0;i<questionList.size();i++){
                    if(TextUtils.equals(questionList.get(i).getIsRight(),"1")){
                        ids.add(questionList.get(i).getQuestionId());
                    }
                }
                // One id stays as it is, several like 12 and 15 become "12,15", and none leaves
                // the empty string. A click before the response arrives therefore always sends "".
                String join="";
                if(ids.size()==1){
                    join=ids.get(0);
                }else if(ids.size()>1){
                    join=TextUtils.join(",",ids);
                }
                Bundle bundle=new Bundle();
                bundle.putString("status",status);
                bundle.putString("class_id",classId);
                bundle.putString("date",date);
                bundle.putString("right_question_ids",join);
                readyGo(MinePracticeActivity.class,bundle);
        } else if (id==R.id.practice_result_analysis_all){
                // The all-analysis path sends the same three extras but no right_question_ids key.
                Bundle bundle1=new Bundle();
                bundle1.putString("status",status);
                bundle1.putString("class_id",classId);
                bundle1.putString("date",date);
                readyGo(MinePracticeActivity.class,bundle1);
        }
    }

    /**
     * 请求所填题目
     */
    private void getQuestions(){
        showLoading("",true);
        // The three fields are wrapped in a request entity and serialized by GsonUtils into the
        // single "data" parameter.
        MineRequestPracticeEntity entity=new MineRequestPracticeEntity();
        entity.setZtStatus(status);
        entity.setBjId(classId);
        entity.setDayTime(date);
        new HttpClient.Builder()
                .url("api/center/khlx/question/list")
                .tag(TAG_LOG)
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MinePracticeEntity>> () {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MinePracticeEntity>>(){
                    @Override
                    public void onSuccess(BaseResultEntity<MinePracticeEntity> result) {
                        hideLoading();
                        if(null==result){
                            MinePracticeResultActicity.this.showError(mContext.getString(R.string.common_empty_msg));
                        }else{
                            // On an unsuccessful code or null data, only the loading view is
                            // hidden; no error view and no list are shown.
                            if(CommonUtils.isSuccess(result.getCode()) && result.getData()!=null){
                                List<MinePracticeEntity.QtListBean> ques=result.getData().getQtList();
                                int num=0;
                                // For example, flags "1", "0", "1", null and "1" give num = 3.
                                for(int i=0;i<ques.size();i++){
                                    if(TextUtils.equals(ques.get(i).getIsRight(),"1")){
                                        num++;
                                    }
                                }
                                // The label and the count are on two lines, for example "答对题数"
                                // then "3".
                                rightNum.setText("答对题数\n"+num);
                                // The questions are appended to the adapter's list and then
                                // redrawn; the header count covers only this response.
                                questionList.addAll(ques);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // A server error shows the empty message, and the transport failure below
                        // shows the friendlier message.
                        MinePracticeResultActicity.this.showError(mContext.getString(R.string.common_empty_msg));
                    }

                    @Override
                    public void onFailure(String e) {
                        hideLoading();
                        MinePracticeResultActicity.this.showError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error views cover practice_result_parent.
        return findViewById(R.id.practice_result_parent);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
}
