/*
 * Shows one true-or-false question and reveals the right answer and explanation after the user's
 * first tap on an option. getInstance packs the question JSON and page strings, and
 * initViewsAndEvents parses them. initView then binds the views and sets up the option list, and
 * initData fills the text and works out the right-answer label. questionType is shared with the
 * adapter: it is "1" before answering and "2" afterwards, and the item listener acts only while it
 * is "1".
 */
package com.pelrolio.mediacomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.TrueOrFalseOptionAdapter;
import com.pelrolio.mediacomponent.entity.TrueOrFalsePracticeEntity;

import java.util.List;

/**
 * Function: 题目选项 Fragment
 */
public class TrueOrFalseQuestionFragment extends BaseFragment {

    private TextView tvSort;
    private TextView tvCount;
    private TextView tvContent;
    private WrapHeightListView lvAnswer;
    private LinearLayout llRightAnswer;
    private TextView tvRightAnswer;
    private LinearLayout llAnalysis;
    private TextView tvAnalysis;
    private TrueOrFalsePracticeEntity.QtListBean resultObject;
    private String currentPage;
    private String allPage;
    private TrueOrFalseOptionAdapter adapter;
    // 使用 questionType = 1 和 2，来区分是否点击“答案”
    private String questionType = "1";

    public static TrueOrFalseQuestionFragment getInstance(String data, String position, String size) {
        TrueOrFalseQuestionFragment fragment = new TrueOrFalseQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("position", position);
        bundle.putString("size", size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_true_or_false_questions;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Setup runs here rather than in onFirstUserVisible, which is left empty.
        Bundle arguments = getArguments();
        String data = arguments.getString("data");
        currentPage = arguments.getString("position");
        allPage = arguments.getString("size");
        resultObject = (TrueOrFalsePracticeEntity.QtListBean) GsonUtils.getResultObject(data, TrueOrFalsePracticeEntity.QtListBean.class);
        initView();
        initData();
    }

    private void initView() {
        tvSort = (TextView) view.findViewById(R.id.tv_question_sort);
        tvCount = (TextView) view.findViewById(R.id.tv_question_count);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        lvAnswer = (WrapHeightListView) view.findViewById(R.id.lv_answer);
        llRightAnswer = (LinearLayout) view.findViewById(R.id.ll_right_answer);
        tvRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
        llAnalysis = (LinearLayout) view.findViewById(R.id.ll_analysis);
        tvAnalysis = (TextView) view.findViewById(R.id.tv_analysis);

        // The adapter is created and given questionType in initView, before initData adds the
        // options, so initView must run first.
        adapter = new TrueOrFalseOptionAdapter(mContext);
        adapter.setQuestionType(questionType);
        lvAnswer.setAdapter(adapter);
        lvAnswer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.equals(questionType, "1")) {
                    questionType = "2";
                    // Marks the tapped option as the user's answer, switches the adapter to the
                    // answered state and shows the right-answer and analysis blocks. With
                    // questionType now "2", any later tap is ignored.
                    adapter.getList().get(position).setUserAnswer(true);
                    adapter.setQuestionType(questionType);
                    adapter.notifyDataSetChanged();
                    llRightAnswer.setVisibility(View.VISIBLE);
                    llAnalysis.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData() {
        // Position and size go into two separate text views, with no separator added here.
        tvSort.setText(currentPage);
        tvCount.setText(allPage);
        tvContent.setText(resultObject.getContent());

        List<TrueOrFalsePracticeEntity.QtListBean.OpListBean> opList = resultObject.getOpList();
        adapter.addData(opList);
        tvAnalysis.setText(resultObject.getWzjx());

        // Takes the first option whose isAnswer is "1" and maps its xh: "A" gives "对", "B" gives
        // "错", and anything else gives empty text. The loop breaks at that first match. If no
        // option matches, tvRightAnswer keeps the text from the layout.
        for (int i = 0; i < opList.size(); i++) {
            TrueOrFalsePracticeEntity.QtListBean.OpListBean bean = opList.get(i);
            if (TextUtils.equals(bean.getIsAnswer(), "1")) {
                if (TextUtils.equals(bean.getXh(), "A")) {
                    tvRightAnswer.setText("对");
                } else if (TextUtils.equals(bean.getXh(), "B")) {
                    tvRightAnswer.setText("错");
                } else {
                    tvRightAnswer.setText("");
                }
                break;
            }
        }
    }
}
