/*
 * Shows one objective practice question with four options, A to D, lets the user pick among them,
 * and reveals the correct answer and its explanation after a valid submission. getInstance packs
 * the question JSON and two page strings into the arguments, and onFirstUserVisible parses them.
 * It then calls initView to bind the views and initData to fill them and build the option list;
 * initView must run first because initData writes to the views it binds. Item taps change the
 * checked flags held by the adapter until isCommit is set. onClick reads those same flags to build
 * the "your answer" line.
 */
package com.pelrolio.mediacomponent.fragment;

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
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.PracticeObjectiveAnswersLvAdapter;
import com.pelrolio.mediacomponent.entity.PracticeAnswersEntity;

import java.util.ArrayList;
import java.util.List;

import question.PracticeObjectiveQuestionEntity;

public class ParcticeObjectiveNoMaterialFragment extends BaseFragment implements View.OnClickListener {

    private TextView category;
    private RelativeLayout categoryParent;
    private TextView questionNum;
    private TextView questionStem;
    private ListView listview;
    private TextView commit;
    private LinearLayout analysisParent;
    private TextView realKey;
    private TextView yourKey;
    private TextView analysis;
    private TextView ly;
    //底部答案适配器
    private PracticeObjectiveAnswersLvAdapter answersLvAdapter;
    //是否提交答案
    private boolean isCommit = false;

    /**
     * Question parsed from the "data" argument in onFirstUserVisible; it is null until then, and
     * every view-filling step in initData reads from it.
     */
    private PracticeObjectiveQuestionEntity resultObject;
    /**
     * The page values are kept as strings and only shown as "current/all" in questionNum, so no
     * numeric check is made on them.
     */
    private String currentPage;
    private String allPage;

    /**
     * Stores the question JSON and the page strings under the keys "data", "position" and "size",
     * which onFirstUserVisible reads back.
     */
    public static ParcticeObjectiveNoMaterialFragment getInstance(String data, String position, String size) {
        ParcticeObjectiveNoMaterialFragment fragment = new ParcticeObjectiveNoMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("position", position);
        bundle.putString("size", size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        // Parsing happens on first visibility rather than at creation, so the views and the option
        // list are built only the first time the page is shown.
        Bundle arguments = getArguments();
        String data = arguments.getString("data");
        currentPage = arguments.getString("position");
        allPage = arguments.getString("size");
        resultObject = (PracticeObjectiveQuestionEntity) GsonUtils.getResultObject(data, PracticeObjectiveQuestionEntity.class);
        initView();
        initData();

    }

    private void initView() {
        categoryParent = (RelativeLayout) view.findViewById(R.id.objective_practice_category_parent);
        category = (TextView) view.findViewById(R.id.objective_practice_category);
        questionNum = (TextView) view.findViewById(R.id.objective_practice_question_num);
        questionStem = (TextView) view.findViewById(R.id.objective_practice_stem);
        listview = (ListView) view.findViewById(R.id.objective_practice_list);
        commit = (TextView) view.findViewById(R.id.objective_practice_commit);
        analysisParent = (LinearLayout) view.findViewById(R.id.objective_practice_analysis_parent);
        realKey = (TextView) view.findViewById(R.id.objective_practice_real_key);
        yourKey = (TextView) view.findViewById(R.id.objective_practice_your_key);
        analysis = (TextView) view.findViewById(R.id.objective_practice_analysis);
        ly = (TextView) view.findViewById(R.id.objective_practice_ly);
        commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.objective_practice_commit) {
            // The adapter list holds the four entries built in initData, in A to D order, so index
            // 0 is A, 1 is B, and so on.
            List<PracticeAnswersEntity> list = answersLvAdapter.getList();
            // isOK turns true if any option is checked; the loop does not stop at the first match.
            boolean isOK = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    isOK = true;
                }
            }
            if (isOK) {
                // Hiding the commit button and setting isCommit freezes the choices, because the
                // item click listener ignores taps once isCommit is true.
                commit.setVisibility(View.GONE);
                analysisParent.setVisibility(View.VISIBLE);
                isCommit = true;
                // yourAns starts as the 5-character prefix "你的答案：", so a length over 5 means a
                // letter is already present and the next one needs a comma. For example, with B
                // and D checked, B makes the length 6 and D then adds ",D", giving "你的答案：B,D".
                String yourAns = "你的答案：";
                if (list.get(0).isChecked()) {
                    yourAns = "你的答案：" + "A";
                }
                int indexLength = yourAns.length();
                if (list.get(1).isChecked()) {
                    if (yourAns.length() > 5)
                        yourAns = yourAns + ",B";
                    else
                        yourAns = yourAns + "B";

                }
                if (list.get(2).isChecked()) {
                    if (yourAns.length() > 5)
                        yourAns = yourAns + ",C";
                    else
                        yourAns = yourAns + "C";

                }
                if (list.get(3).isChecked()) {
                    if (yourAns.length() > 5)
                        yourAns = yourAns + ",D";
                    else
                        yourAns = yourAns + "D";
                }
                yourKey.setText(yourAns);

            } else {
                ToastUtils.showShortToast(mContext, "请选择答案");
            }
        }
    }

    private void initData() {

        // Type "1" is single choice, "2" multiple choice and "3" indefinite choice; any other
        // value leaves the category text as the layout set it.
        String type = resultObject.getType();
        if (TextUtils.equals(type, "1")) {
            category.setText("【单选题】");
        } else if (TextUtils.equals(type, "2")) {
            category.setText("【多选题】");
        } else if (TextUtils.equals(type, "3")) {
            category.setText("【不定项】");
        }

        questionNum.setText(currentPage + "/" + allPage);
        questionStem.setText(resultObject.getContent());
        // The correct answer, explanation and the ly text are filled in now but stay hidden inside
        // analysisParent until a submission succeeds.
        realKey.setText("正确答案：" + resultObject.getCorrectAnswer());
        analysis.setText(resultObject.getQuestionResolution());
        ly.setText(resultObject.getLy());

        // Every option starts unchecked, and the order added here defines the index-to-letter
        // mapping that onClick relies on.
        List<PracticeAnswersEntity> list = new ArrayList<>();
        list.add(new PracticeAnswersEntity(resultObject.getOptionA(), false));
        list.add(new PracticeAnswersEntity(resultObject.getOptionB(), false));
        list.add(new PracticeAnswersEntity(resultObject.getOptionC(), false));
        list.add(new PracticeAnswersEntity(resultObject.getOptionD(), false));

        answersLvAdapter = new PracticeObjectiveAnswersLvAdapter(mContext);
        listview.setAdapter(answersLvAdapter);
        answersLvAdapter.addData(list);

        //list条目点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (!isCommit) {
                    List<PracticeAnswersEntity> list = answersLvAdapter.getList();
                    // For type "1" a tap checks only the tapped row and clears all the others.
                    // Every other type toggles just the tapped row, so several rows may end up
                    // checked.
                    if (TextUtils.equals(resultObject.getType(), "1")) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position)
                                list.get(i).setChecked(true);
                            else
                                list.get(i).setChecked(false);
                        }

                    } else {
                        if (list.get(position).isChecked()) {
                            list.get(position).setChecked(false);
                        } else {
                            list.get(position).setChecked(true);
                        }

                    }
                    // Redraws the rows so the changed checked flags become visible.
                    answersLvAdapter.notifyDataSetChanged();
                }


            }
        });

        // The commit button is shown only after the adapter and the item listener are in place.
        commit.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_objective_practice_no_material;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
