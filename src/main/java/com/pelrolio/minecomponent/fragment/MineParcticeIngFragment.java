/*
 * Shows one practice question, parsed from a JSON string, in one of two modes chosen by pageType.
 * In mode "0" the user picks options. Each tap rebuilds the answer string, compares it with the
 * stored answer and posts the result with this question's index on EventBus; the last question
 * also gets a commit button that posts a separate event. In mode "1" the screen shows the correct
 * options, the user's earlier answer and the written analysis, and taps do nothing. Position and
 * size only drive the counter text and the commit button.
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

public class MineParcticeIngFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private RelativeLayout categoryParent;
    private TextView category;
    private TextView questionNum;
    private TextView questionStem;
    private ListView listview;
    private TextView commit;
    private PracticeAnswerAdapter answerAdapter;
    /**
     * The parsed question. initData and every tap read it, so initViewsAndEvents sets it before
     * those run.
     */
    private MinePracticeEntity.QtListBean resultObject;
    private String pageType;
    private LinearLayout analysisParent;
    private TextView realKey;
    private TextView yourKeys;
    private TextView analysis;
    /**
     * Zero-based index of this question; allPage is the total count.
     */
    private int currentPage;
    private int allPage;

    /**
     * data is the question as JSON, position is zero-based and size is the number of questions.
     */
    public static MineParcticeIngFragment getInstance(String pageType, String data, int position, int size) {
        MineParcticeIngFragment sf = new MineParcticeIngFragment();
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        args.putString("data", data);
        args.putInt("position", position);
        args.putInt("size", size);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_practice_ing;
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
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        String data = arguments.getString("data");
        pageType = arguments.getString("pageType");
        currentPage = arguments.getInt("position");
        allPage = arguments.getInt("size");
        resultObject = (MinePracticeEntity.QtListBean) GsonUtils.getResultObject(data, MinePracticeEntity.QtListBean.class);
        initView();
        initData();
    }

    private void initView() {
        categoryParent = (RelativeLayout) view.findViewById(R.id.practice_category_parent);
        category = (TextView) view.findViewById(R.id.practice_category);
        questionNum = (TextView) view.findViewById(R.id.practice_question_num);
        questionStem = (TextView) view.findViewById(R.id.practice_stem);
        listview = (ListView) view.findViewById(R.id.practice_list);
        commit = (TextView) view.findViewById(R.id.practice_commit);
        analysisParent = (LinearLayout) view.findViewById(R.id.practice_analysis_parent);
        realKey = (TextView) view.findViewById(R.id.practice_real_answer);
        yourKeys = (TextView) view.findViewById(R.id.practice_your_keys);
        analysis = (TextView) view.findViewById(R.id.practice_analysis);
        // The commit button is shown and wired only in mode "0" and only on the last question:
        // position 4 of size 5 gives 4 + 1 == 5. In other modes its visibility stays as the layout
        // sets it.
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
        // An unknown question type leaves the category label as laid out.
        String questionType = resultObject.getQuestionType();
        if (TextUtils.equals(questionType, "1")) {
            category.setText("【单选题】");
        } else if (TextUtils.equals(questionType, "2")) {
            category.setText("【多选题】");
        } else if (TextUtils.equals(questionType, "3")) {
            category.setText("【不定项】");
        }
        // One-based counter; position 0 of 10 shows "1/10".
        questionNum.setText((currentPage + 1) + "/" + allPage);
        questionStem.setText(resultObject.getContent());

        List<PracticeAnswerEntity> list = new ArrayList<>();

        List<MinePracticeEntity.QtListBean.OptionListBean> optionList = resultObject.getOptionList();
        // Each option becomes an entry built from its content and getXh. Correct-answer flags are
        // set only in mode "1".
        for (int i = 0; i < optionList.size(); i++) {
            PracticeAnswerEntity practiceAnswerEntity = new PracticeAnswerEntity(optionList.get(i).getContent(), optionList.get(i).getXh());
            if (TextUtils.equals(pageType, "1")) {
                if (TextUtils.equals(optionList.get(i).getIsAnswer(), "1")) {
                    practiceAnswerEntity.setAnswer(true);
                } else {
                    practiceAnswerEntity.setAnswer(false);
                }
            }
            list.add(practiceAnswerEntity);
        }

        answerAdapter = new PracticeAnswerAdapter(mContext, list, pageType);
        listview.setAdapter(answerAdapter);

        if (TextUtils.equals(pageType, "1")) {
            analysisParent.setVisibility(View.VISIBLE);
            realKey.setText("正确答案：" + resultObject.getAnswer());
            yourKeys.setText("【我的答案：" + resultObject.getXzAnswer() + "】");
            analysis.setText(resultObject.getWzjx());

            // The stored user answer is a comma-separated list. "A,C" marks every entry whose
            // getAnswer equals "A" or "C", and an empty or null answer marks nothing.
            String xzAnswer = resultObject.getXzAnswer();
            if (!TextUtils.isEmpty(xzAnswer)) {
                String[] split = xzAnswer.split(",");
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (TextUtils.equals(split[i], list.get(j).getAnswer())) {
                            list.get(j).setUserAnswer(true);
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
        int id = v.getId();
        if (id == R.id.practice_commit) {
            // Posts event code 459 with TRUE. Only the last page in mode "0" registers this
            // listener.
            EventBus.getDefault().post(new EventCenter<>(459, Boolean.TRUE));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored outside mode "0".
        if (TextUtils.equals(pageType, "0")) {
            List<PracticeAnswerEntity> selectData = answerAdapter.getData();
            // Single choice ("1") clears every other selection; other types toggle the tapped
            // option.
            if (TextUtils.equals(resultObject.getQuestionType(), "1")) {
                for (int i = 0; i < selectData.size(); i++) {
                    if (i == position) {
                        selectData.get(i).setUserAnswer(true);
                    } else {
                        selectData.get(i).setUserAnswer(false);
                    }
                }
            } else {
                if (selectData.get(position).isUserAnswer()) {
                    selectData.get(position).setUserAnswer(false);
                } else {
                    selectData.get(position).setUserAnswer(true);
                }
            }
            answerAdapter.notifyDataSetChanged();

            List<String> toStrList = new ArrayList<>();
            // Selected values are joined in list order, so tapping C and then A still gives "A,C"
            // when the options are listed A, B, C. The comparison with getAnswer is exact text, so
            // the stored answer must use the same order and the same comma separator.
            for (int i = 0; i < selectData.size(); i++) {
                if (selectData.get(i).isUserAnswer()) {
                    toStrList.add(selectData.get(i).getAnswer());
                }
            }
            String finalAnswer = "";
            if (toStrList.size() == 1) {
                finalAnswer = toStrList.get(0);
            } else if (toStrList.size() > 1) {
                finalAnswer = (TextUtils.join(",", toStrList));
            }
            String isRight = "0";
            if (TextUtils.equals(finalAnswer, resultObject.getAnswer())) {
                isRight = "1";
            }
            // The result carries correctness and the answer string, so whoever handles event code
            // 458 can store it per question.
            MineRequestPracticeSubmitEntity.QtListBean object = new MineRequestPracticeSubmitEntity.QtListBean();
            object.setIsRight(isRight);
            object.setXzAnswer(finalAnswer);
            // 记录当前题目的位置
            object.setPosition(currentPage);
            EventBus.getDefault().post(new EventCenter<>(458, object));
        }
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onUserVisible() {
    }

}
