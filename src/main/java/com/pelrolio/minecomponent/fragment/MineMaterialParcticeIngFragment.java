/*
 * Shows one material-based practice question as one page of a set, parsed from a JSON string in
 * the arguments. With pageType "0" the user answers: each option click updates the selection and
 * posts the current answer and whether it matches. In that mode only the last page offers a commit
 * button. With pageType "1" the page is a review that marks correct options and the user's earlier
 * choices and shows the analysis, while clicks do nothing. Selections are kept as flags on the
 * PracticeAnswerEntity items shown by the adapter.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.PracticeAnswerAdapter;
import com.pelrolio.minecomponent.entity.MinePracticeEntity;
import com.pelrolio.minecomponent.entity.MineRequestPracticeSubmitEntity;
import com.pelrolio.minecomponent.entity.PracticeAnswerEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineMaterialParcticeIngFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private RelativeLayout categoryParent;
    private TextView category;
    private TextView questionNum;
    private TextView material;
    private TextView questionStem;
    private ListView listview;
    private TextView commit;
    private LinearLayout analysisParent;
    private TextView realKey;
    private TextView yourKeys;
    private TextView analysis;

    private PracticeAnswerAdapter answerAdapter;

    private String pageType;
    private MinePracticeEntity.QtListBean resultObject;
    /**
     * Zero-based; it is shown to the user as currentPage + 1.
     */
    private int currentPage;//当前页
    private int allPage;//总页数


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_practice_ing_material;
    }


    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        // The keys read here match those written by getInstance. A missing bundle would make these
        // calls throw.
        String result = bundle.getString("data");
        pageType = bundle.getString("pageType");
        currentPage = bundle.getInt("position");
        allPage = bundle.getInt("size");
        // initView needs pageType and initData needs this object, so both are set before those
        // calls.
        resultObject = (MinePracticeEntity.QtListBean) GsonUtils.getResultObject(result, MinePracticeEntity.QtListBean.class);
        initView();
        initData();
    }

    private void initView() {
        categoryParent = view.findViewById(R.id.practice_category_parent);
        categoryParent.setVisibility(View.GONE);
        category = view.findViewById(R.id.material_practice_category);
        questionNum = view.findViewById(R.id.material_practice_question_num);
        material = view.findViewById(R.id.material_practice_material);
        questionStem = view.findViewById(R.id.practice_stem);
        listview = view.findViewById(R.id.practice_list);
        commit = view.findViewById(R.id.practice_commit);
        analysisParent = view.findViewById(R.id.practice_analysis_parent);
        realKey = view.findViewById(R.id.practice_real_answer);
        yourKeys = view.findViewById(R.id.practice_your_keys);
        analysis = view.findViewById(R.id.practice_analysis);
        // Commit visibility is decided only in answering mode; in any other mode the layout's own
        // visibility stays. For example, position 4 with size 5 gives 4 + 1 == 5, so only the
        // fifth page shows the button.
        if (TextUtils.equals(pageType, "0")) {
            if ((currentPage + 1) == allPage) {
                commit.setVisibility(View.VISIBLE);
                commit.setOnClickListener(this);
            } else {
                commit.setVisibility(View.GONE);
            }
        }
        listview.setOnItemClickListener(this);
    }

    private void initData() {
        String questionType = resultObject.getQuestionType();
        // A type other than 1, 2 or 3 leaves the category label at its layout text.
        if (TextUtils.equals(questionType, "1")) {
            category.setText("【单选题】");
        } else if (TextUtils.equals(questionType, "2")) {
            category.setText("【多选题】");
        } else if (TextUtils.equals(questionType, "3")) {
            category.setText("【不定项】");
        }
        questionNum.setText((currentPage + 1) + "/" + allPage);

        material.setText(resultObject.getMaterial());

        questionStem.setText(resultObject.getContent());
        List<PracticeAnswerEntity> data = new ArrayList<>();
        List<MinePracticeEntity.QtListBean.OptionListBean> optionList = resultObject.getOptionList();
        for (int i = 0; i < optionList.size(); i++) {
            PracticeAnswerEntity entity = new PracticeAnswerEntity(optionList.get(i).getContent(), optionList.get(i).getXh());
            // Correct-option flags are filled only in review mode. In answering mode they stay at
            // the entity's default.
            if (TextUtils.equals(pageType, "1")) {
                if (TextUtils.equals(optionList.get(i).getIsAnswer(), "1")) {
                    entity.setAnswer(true);
                } else {
                    entity.setAnswer(false);
                }
            }
            data.add(entity);
        }
        answerAdapter = new PracticeAnswerAdapter(mContext, data, pageType);
        listview.setAdapter(answerAdapter);
        if (TextUtils.equals(pageType, "1")) {
            analysisParent.setVisibility(View.VISIBLE);
            realKey.setText("正确答案：" + resultObject.getAnswer());
            yourKeys.setText("【我的答案：" + resultObject.getXzAnswer() + "】");
            analysis.setText(resultObject.getWzjx());
            String xzAnswer = resultObject.getXzAnswer();
            // The stored answer is split on commas, and each part flags every option whose answer
            // value equals it, so an answer of two values flags two options. The flags change
            // after the adapter was attached, hence the redraw.
            if (!TextUtils.isEmpty(xzAnswer)) {
                String[] xzAnswerList = xzAnswer.split(",");
                for (int i = 0; i < xzAnswerList.length; i++) {
                    for (int j = 0; j < data.size(); j++) {
                        if (TextUtils.equals(xzAnswerList[i], data.get(j).getAnswer())) {
                            data.get(j).setUserAnswer(true);
                        }
                    }
                }
                answerAdapter.notifyDataSetChanged();
            }
        } else {
            analysisParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.practice_commit) {
            // Reached only on the last page in answering mode, because the listener is registered
            // nowhere else.
            EventBus.getDefault().post(new EventCenter<Boolean>(459, true));

        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored outside answering mode.
        if (TextUtils.equals(pageType, "0")) {
            List<PracticeAnswerEntity> list = answerAdapter.getData();
            // Type 1 keeps exactly one option selected by clearing all others. Every other type
            // toggles only the clicked option, so several may be chosen.
            if (TextUtils.equals(resultObject.getQuestionType(), "1")) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setUserAnswer(true);
                    } else {
                        list.get(i).setUserAnswer(false);
                    }
                }
            } else if (TextUtils.equals(resultObject.getQuestionType(), "2")) {
                if (list.get(position).isUserAnswer()) {
                    list.get(position).setUserAnswer(false);
                } else {
                    list.get(position).setUserAnswer(true);
                }
            } else {
                if (list.get(position).isUserAnswer()) {
                    list.get(position).setUserAnswer(false);
                } else {
                    list.get(position).setUserAnswer(true);
                }
            }


            answerAdapter.notifyDataSetChanged();
            List<String> answerData = new ArrayList<>();
            // Answers are collected in list order, not click order. Choosing the fourth option and
            // then the second yields the second's value, a comma, and then the fourth's.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isUserAnswer()) {
                    answerData.add(list.get(i).getAnswer());
                }
            }
            String xzAnswer = "";
            if (answerData.size() == 1) {
                xzAnswer = answerData.get(0);
            } else if (answerData.size() > 1) {
                xzAnswer = TextUtils.join(",", answerData);
            } else {
                xzAnswer = "";
            }
            String isRight = "0";
            // Correctness is a plain string comparison, so it is 1 only when the joined text
            // equals the stored answer exactly, including order and separators. No selection gives
            // an empty string, which counts as right only if the stored answer is also empty.
            if (TextUtils.equals(xzAnswer, resultObject.getAnswer())) {
                isRight = "1";
            } else {
                isRight = "0";
            }
            MineRequestPracticeSubmitEntity.QtListBean bean = new MineRequestPracticeSubmitEntity.QtListBean();
            bean.setIsRight(isRight);
            bean.setXzAnswer(xzAnswer);
            // Posted on every click with this page's index, so each post carries the latest
            // selection and identifies the page it belongs to.
            bean.setPosition(currentPage);
            EventBus.getDefault().post(new EventCenter<MineRequestPracticeSubmitEntity.QtListBean>(458, bean));

        }
    }


    /**
     * resultObject here is the question's JSON text. currentPage is zero-based, and allPage is the
     * total page count.
     */
    public static MineMaterialParcticeIngFragment getInstance(String pageType, String resultObject, int currentPage, int allPage) {
        MineMaterialParcticeIngFragment f = new MineMaterialParcticeIngFragment();
        Bundle b = new Bundle();
        b.putString("pageType", pageType);
        b.putString("data", resultObject);
        b.putInt("position", currentPage);
        b.putInt("size", allPage);
        f.setArguments(b);
        return f;
    }
}
