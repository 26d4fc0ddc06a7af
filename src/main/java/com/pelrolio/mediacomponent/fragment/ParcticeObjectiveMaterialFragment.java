/*
 * Shows one material-based objective practice question, parsed from a JSON string, with four
 * options the user can check before committing. getInstance packs the JSON, the page position and
 * the total count. On first visibility these are read back, the views are bound and the question
 * is filled in. Option clicks behave as radio buttons for type "1" and as toggles otherwise, but
 * only until commit. Commit needs at least one checked option, then shows the analysis with the
 * chosen letters and sets isCommit, which freezes the options.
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
import android.widget.Toast;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.PracticeObjectiveAnswersLvAdapter;
import com.pelrolio.mediacomponent.entity.PracticeAnswersEntity;

import java.util.ArrayList;
import java.util.List;

import question.PracticeObjectiveQuestionEntity;

public class ParcticeObjectiveMaterialFragment extends BaseFragment implements View.OnClickListener {

    private TextView category;
    private RelativeLayout categoryParentMaterial;
    private TextView questionNum;
    private TextView questionMaterial;
    private TextView questionStem;
    private ListView listview;
    private TextView commit;
    private LinearLayout analysisParent;
    private TextView realKey;
    private TextView yourKey;
    private TextView analysis;
    private TextView ly;
    private PracticeObjectiveQuestionEntity resultObject;
    private PracticeObjectiveAnswersLvAdapter answersLvAdapter;
    /**
     * Once true, option clicks are ignored. Nothing resets it.
     */
    private boolean isCommit = false;
    /**
     * Page strings shown as "current/all" in the question number view.
     */
    private String currentPage;
    private String allPage;

    /**
     * The date parameter carries the question JSON that onFirstUserVisible parses.
     */
    public static ParcticeObjectiveMaterialFragment getInstance(String date, String position, String size) {
        ParcticeObjectiveMaterialFragment fragment = new ParcticeObjectiveMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", date);
        bundle.putString("position", position);
        bundle.putString("size", size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_objective_practice_material;
    }

    @Override
    protected View getLoadingTargetView() {
        // Null means this fragment has no loading target view.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // Needs arguments from getInstance, because with none this bundle is null and the reads
        // throw.
        Bundle bundle = getArguments();
        String data = bundle.getString("data");
        currentPage = bundle.getString("position");
        allPage = bundle.getString("size");
        // The parsed question must be non-null, since initData reads from it without a check.
        resultObject = (PracticeObjectiveQuestionEntity) GsonUtils.getResultObject(data, PracticeObjectiveQuestionEntity.class);
        initView();
        initData();
    }

    private void initView() {
        // Hides the plain category header. The material layout has its own category row, which is
        // filled instead.
        RelativeLayout relativeLayout = view.findViewById(R.id.objective_practice_category_parent);
        relativeLayout.setVisibility(View.GONE);
        categoryParentMaterial = (RelativeLayout) view.findViewById(R.id.objective_practice_category_parent_material);
        category = (TextView) view.findViewById(R.id.objective_practice_category_material);
        questionNum = (TextView) view.findViewById(R.id.objective_practice_question_num_material);
        questionMaterial = (TextView) view.findViewById(R.id.objective_practice_material);
        questionStem = (TextView) view.findViewById(R.id.objective_practice_stem);
        listview = (ListView) view.findViewById(R.id.objective_practice_list);
        commit = (TextView) view.findViewById(R.id.objective_practice_commit);
        analysisParent = (LinearLayout) view.findViewById(R.id.objective_practice_analysis_parent);
        realKey = (TextView) view.findViewById(R.id.objective_practice_real_key);
        yourKey = (TextView) view.findViewById(R.id.objective_practice_your_key);
        analysis = (TextView) view.findViewById(R.id.objective_practice_analysis);
        ly = (TextView) view.findViewById(R.id.objective_practice_ly);
        // The commit button is the only view using this fragment's onClick.
        commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.objective_practice_commit) {
            // These are the same option objects that the item click handler checks and unchecks.
            List<PracticeAnswersEntity> list = answersLvAdapter.getList();
            boolean isAnswer = false;
            // Scans every option, so isAnswer is true if any one of them is checked.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    isAnswer = true;
                }
            }
            if (isAnswer) {
                commit.setVisibility(View.GONE);
                analysisParent.setVisibility(View.VISIBLE);
                isCommit = true;
                // The prefix is 5 characters, so a length over 5 means a letter is already added
                // and the next one needs a comma. Example: B and D checked gives "你的答案：B" then
                // ",D". The fixed indexes 0 to 3 rely on the four options built in initData.
                String realAnswer = "你的答案：";
                if (list.get(0).isChecked()) {
                    realAnswer += "A";
                }
                int length = (realAnswer + "").length();
                if (list.get(1).isChecked()) {
                    if (realAnswer.length() > 5) {
                        realAnswer += ",B";
                    } else {
                        realAnswer += "B";
                    }
                }
                if (list.get(2).isChecked()) {
                    if (realAnswer.length() > 5) {
                        realAnswer += ",C";
                    } else {
                        realAnswer += "C";
                    }
                }
                if (list.get(3).isChecked()) {
                    if (realAnswer.length() > 5) {
                        realAnswer += ",D";
                    } else {
                        realAnswer += "D";
                    }
                }
                yourKey.setText(realAnswer);
            } else {
                Toast.makeText(mContext, "请选择答案", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initData() {
        // Type codes "1", "2" and "3" label single, multiple and indefinite choice. Any other
        // value leaves the category text as the layout sets it.
        String type = resultObject.getType();
        if (TextUtils.equals(type, "1")) {
            category.setText("【单选题】");
        } else if (TextUtils.equals(type, "2")) {
            category.setText("【多选题】");
        } else if (TextUtils.equals(type, "3")) {
            category.setText("【不定项】");
        }
        questionNum.setText(currentPage + "/" + allPage);
        questionMaterial.setText(resultObject.getStuff());
        questionStem.setText(resultObject.getContent());
        // The correct answer and analysis are filled in now, but they appear only when commit
        // makes analysisParent visible.
        realKey.setText("正确答案:" + resultObject.getCorrectAnswer());
        analysis.setText(resultObject.getQuestionResolution());
        ly.setText(resultObject.getLy());
        // Always exactly four options, A to D in order and all unchecked. onClick maps index 0 to
        // 3 onto these letters.
        List<PracticeAnswersEntity> list = new ArrayList<>();
        list.add(new PracticeAnswersEntity(resultObject.getOptionA(), false));
        list.add(new PracticeAnswersEntity(resultObject.getOptionB(), false));
        list.add(new PracticeAnswersEntity(resultObject.getOptionC(), false));
        list.add(new PracticeAnswersEntity(resultObject.getOptionD(), false));
        answersLvAdapter = new PracticeObjectiveAnswersLvAdapter(mContext);
        listview.setAdapter(answersLvAdapter);
        answersLvAdapter.addData(list);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After commit, option clicks change nothing.
                if (!isCommit) {
                    List<PracticeAnswersEntity> list = answersLvAdapter.getList();
                    // For single choice, the clicked option is checked and every other option is
                    // cleared. Example: clicking index 2 leaves only C checked. Other types just
                    // flip the clicked option.
                    if (TextUtils.equals(resultObject.getType(), "1")) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position) {
                                list.get(i).setChecked(true);
                            } else {
                                list.get(i).setChecked(false);
                            }
                        }
                    } else {
                        if (list.get(position).isChecked()) {
                            list.get(position).setChecked(false);
                        } else {
                            list.get(position).setChecked(true);
                        }
                    }
                    answersLvAdapter.notifyDataSetChanged();
                }
            }
        });
        // Shows the commit button each time the question is filled in.
        commit.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
