/*
 * Renders one true-or-false question, parsed from a JSON string in the arguments, as one page of a
 * paged set. With pageType "0", tapping an option makes it the only chosen one and posts that
 * answer, its correctness and the page index on the event bus. In that mode the last page also
 * shows a commit button that posts a separate event. With pageType "1" the written analysis is
 * shown instead. A stored choice is restored by matching it against each option's getXh value
 * before the options reach the adapter.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.TrueOrFalseOptionAdapter;
import com.pelrolio.minecomponent.entity.MinePracticeEntity;
import com.pelrolio.minecomponent.entity.MineRequestPracticeSubmitEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrueOrFalseQuestionFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout categoryParent;
    private TextView category;
    private TextView questionNum;
    private TextView tvContent;
    private TextView tvAnalysis;
    private WrapHeightListView lvAnswer;
    private TextView commit;
    private TrueOrFalseOptionAdapter adapter;
    /**
     * Compared as a string: "0" enables answering and the commit button, "1" shows the analysis;
     * any other value hides the analysis and leaves the commit button at its layout default.
     */
    private String pageType;
    private MinePracticeEntity.QtListBean resultObject;
    /**
     * allPage is the total question count and currentPage is this page's zero-based index; both
     * feed the "n/total" label and the last-page check.
     */
    private int allPage;
    private int currentPage;
    /**
     * data is the question serialized as JSON, position is zero-based and size is the total;
     * initViewsAndEvents reads all four back.
     */
    public static TrueOrFalseQuestionFragment getInstance(String pageType,String data,int position,int size){
        TrueOrFalseQuestionFragment fragment=new TrueOrFalseQuestionFragment();
        Bundle bundle=new Bundle();
        bundle.putString("pageType",pageType);
        bundle.putString("data",data);
        bundle.putInt("position",position);
        bundle.putInt("size",size);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        String data = arguments.getString("data");
        pageType = arguments.getString("pageType");
        currentPage = arguments.getInt("position");
        allPage = arguments.getInt("size");
        // resultObject must be set before initData, which reads its content, options and analysis.
        resultObject = (MinePracticeEntity.QtListBean) GsonUtils.getResultObject(data, MinePracticeEntity.QtListBean.class);
        initView();
        initData();
    }


    private void initView() {
        categoryParent = (RelativeLayout) view.findViewById(R.id.practice_category_parent);
        category = (TextView) view.findViewById(R.id.practice_category);
        questionNum = (TextView) view.findViewById(R.id.practice_question_num);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvAnalysis = (TextView) view.findViewById(R.id.tv_analysis);
        lvAnswer = (WrapHeightListView) view.findViewById(R.id.lv_answer);
        commit = (TextView) view.findViewById(R.id.commit);
        //显示最后一题的提交按钮
        if(TextUtils.equals(pageType,"0")){
            //跳转的是练习的页面
            if(currentPage+1 == allPage){
                //是最后一页
                commit.setVisibility(View.VISIBLE);
                commit.setOnClickListener(this);
            }else{
                commit.setVisibility(View.GONE);
            }

        }
        adapter = new TrueOrFalseOptionAdapter(mContext);
        adapter.setQuestionType(pageType);
        lvAnswer.setAdapter(adapter);
        lvAnswer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //只有练习页面才需要使用
                if(TextUtils.equals(pageType,"0")){
                    List<MinePracticeEntity.QtListBean.OptionListBean> list = adapter.getList();
                    // Single choice: every option is reset and only the tapped position is marked,
                    // then the list is redrawn.
                    for(int i=0 ;i < list.size() ; i++){
                        if(i == position){
                            list.get(i).setUserAnswer(true);
                        }else{

                            list.get(i).setUserAnswer(false);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    MineRequestPracticeSubmitEntity.QtListBean submitObject = new MineRequestPracticeSubmitEntity.QtListBean();
                    // Correctness comes from the tapped option's getIsAnswer being "1"; any other
                    // value, including null, counts as wrong.
                    if(TextUtils.equals(list.get(position).getIsAnswer(),"1")){
                        //正确答案
                        submitObject.setIsRight("1");
                    }else{
                        //错误答案
                        submitObject.setIsRight("0");
                    }
                    submitObject.setXzAnswer(list.get(position).getXh());
                    submitObject.setPosition(currentPage);
                    // Code 458 carries currentPage so the receiver can tell which question the
                    // answer belongs to; it is posted on every tap, so a changed answer is sent
                    // again.
                    EventBus.getDefault().post(new EventCenter<>(458, submitObject));
                }
            }
        });
    }

    private void initData() {
        category.setText("【判断题】");
        // Shown one-based, so position 0 of 10 reads "1/10".
        questionNum.setText((currentPage+1)+"/"+allPage);
        tvContent.setText(resultObject.getContent());
        //判断用户选择了哪个
        String xzAnswer = resultObject.getXzAnswer();
        List<MinePracticeEntity.QtListBean.OptionListBean> optionList = resultObject.getOptionList();
        // Marks each option whose getXh equals the stored xzAnswer; options that don't match are
        // left as they are, not cleared.
        for(int i=0 ; i<optionList.size() ; i++){
            if(TextUtils.equals(xzAnswer,optionList.get(i).getXh())){
                //用户选择了当前的选项
                optionList.get(i).setUserAnswer(true);

            }
        }
        // This is the same list that was just marked, so restored choices show on first draw.
        adapter.addData(resultObject.getOptionList());
        //设置显示解析的问题
        if(TextUtils.equals(pageType,"1")){
            tvAnalysis.setVisibility(View.VISIBLE);
            tvAnalysis.setText("解析："+resultObject.getWzjx());
        }else{
            tvAnalysis.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_true_or_false_questions;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The listener is attached only on the last page in answering mode; it posts code 459 with
        // true.
        if (v.getId() == R.id.commit) {
            //提交
            EventBus.getDefault().post(new EventCenter<>(459, true));
        }
    }
}
