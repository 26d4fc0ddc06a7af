/*
 * Shows one subjective homework: its full score, its material text and a list of its questions,
 * all read from the homeWork value of a view model scoped to the host activity, so that value must
 * be set before this fragment builds its views. initViewsAndEvents reads the arguments, then finds
 * the views, fills them and only then attaches the click listener, because each step uses what the
 * one before created. Text typed into a question row goes back to the shared view model under that
 * row's position. When pageType is "2" (report mode) a second line shows the sum of the
 * per-question scores.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.library.utils.SpacesItemDecoration;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineSubjectiveQuestionFragmentAdapter;
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity;
import com.pelrolio.minecomponent.viewmodel.MineSubjectiveQuestionViewModel;

import java.util.ArrayList;
import java.util.List;

public class MineSubjectiveQuestionFragment extends BaseFragment {
    private int position = -1;
    private TextView mineSubjectiveSubScure;     /// 得分
    private TextView mineSubjectiveMyScure;      /// 我的得分
    private TextView mineSubjectiveMaterialContent; /// 材料题
    private RecyclerView subjectiveQuestionList;
    /**
     * "2" selects report mode: it reveals the my-score line and is passed to the adapter. The
     * default "-1" is replaced by the argument.
     */
    private String pageType = "-1";  /// 2 报告
    private MineSubjectiveQuestionViewModel viewModel;
    private MineSubjectiveQuestionFragmentAdapter adapter;


    /**
     * The values go into the arguments Bundle, so they are still there if the fragment is
     * recreated, and initViewsAndEvents reads them back.
     */
    public static MineSubjectiveQuestionFragment getInstance(int position, String pageType) {
        MineSubjectiveQuestionFragment fragment = new MineSubjectiveQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
    protected void onFirstUserVisible() {
    }

    @Override
    protected void initViewsAndEvents() {
        position = getArguments().getInt("position");
        pageType = getArguments().getString("pageType");
        // Scoped to the activity rather than the fragment, so this fragment shares one instance
        // and its homeWork data with the host.
        viewModel = ViewModelProviders.of(getActivity(), null).get(MineSubjectiveQuestionViewModel.class);
        findIds();
        initView();
        initClick();
    }

    private void initClick() {
        // The adapter reports the row position and its Editable. The trimmed text is saved as the
        // answer for that position.
        adapter.setOnClickListener(new OnRecyclerClickListener<Editable>() {
            @Override
            public void onClick(View view, int position, Editable editable) {
                viewModel.saveUserAnwser(position, editable.toString().trim());
            }
        });
    }

    private void initView() {
        String subScure = getResources().getString(R.string.mine_subjective_subScure_text) + viewModel.homeWork.getValue().getScore();
        mineSubjectiveSubScure.setText(subScure);
        if (TextUtils.equals(pageType, "2")) {  //报告
            mineSubjectiveMyScure.setVisibility(View.VISIBLE);
            // The running total is cast to int after every addition. With fractional scores this
            // drops the fraction at each step: 2.5 and 2.5 give 4, not 5.
            int score = 0;
            if (viewModel.homeWork.getValue().getQuestions() != null) {
                for (MineHomeWorkEntity.QuestionsDTO questionsDTO : viewModel.homeWork.getValue().getQuestions()) {
                    score = (int) (score + questionsDTO.getAnswerScore());
                }
            }
            String myScure = getResources().getString(R.string.mine_subjective_myScure) + score;
            mineSubjectiveMyScure.setText(myScure);
        }
        mineSubjectiveMaterialContent.setText(viewModel.homeWork.getValue().getMaterialContent());
        // The adapter is created here, so initClick must run after this method.
        subjectiveQuestionList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MineSubjectiveQuestionFragmentAdapter(pageType);
        subjectiveQuestionList.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.ten)));
        subjectiveQuestionList.setAdapter(adapter);
        List<MineHomeWorkEntity.QuestionsDTO> list = viewModel.homeWork.getValue().getQuestions();
        // A null or empty question list becomes a new empty list, so the adapter never gets null.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
        }
        adapter.setData(list);
    }

    private void findIds() {
        // view is the inflated layout root. These lookups must happen before initView uses the
        // fields.
        mineSubjectiveSubScure = view.findViewById(R.id.mine_subjective_subScure);
        mineSubjectiveMyScure = view.findViewById(R.id.mine_subjective_myScure);
        mineSubjectiveMaterialContent = view.findViewById(R.id.mine_subjective_materialContent);
        subjectiveQuestionList = view.findViewById(R.id.subjective_question_list);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_subjective_practice;
    }
}
