/*
 * Shows one subjective fill-in question whose blanks the user fills one at a time through an input
 * panel. Each entry and the final submission are handed to a host through the SendAnswer callback.
 * getInstance packs the question JSON and page strings; onFirstUserVisible parses them and copies
 * each item's answer into its analysis field. It then binds the views and builds two lists over
 * the same items: one for answering and one for the analysis shown after submission. When the
 * answer adapter calls click, the fragment records that item's index and range and opens the input
 * panel. onClick later sends the checked text along with those stored values. setSendAnswer must
 * be called before either button is tapped.
 */
package com.pelrolio.mediacomponent.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.SubjectivityAnalysisRecycleAdapter;
import com.pelrolio.mediacomponent.adapter.SubjectivityAnswerRecycleAdapter;
import com.pelrolio.mediacomponent.entity.PracticeSubjectiveQuestionEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PracticeSubjectiveFragment extends BaseFragment implements View.OnClickListener, SubjectivityAnswerRecycleAdapter.ClickListener {
    private TextView tvCaregory;
    private TextView tvQuestionNum;
    private TextView tvMaterial;
    private RecyclerView rvAnswer;
    private TextView tvCommit;
    private LinearLayout llAnalysis;
    private RecyclerView rvAnalysis;
    private String currentPage;
    private String allPage;
    private PracticeSubjectiveQuestionEntity resultObject;
    /**
     * Item index and text range of the blank last reported through click; they are passed
     * unchanged to sendUserAnswer, and the index and start stay at -1 until the first call.
     */
    int clickPosition = -1;
    int clickStart = -1;
    int clickEnd;
    private ScrollView slEdit;
    private EditText etInput;
    private TextView btnSuccess;
    private InputMethodManager imm;

    //接口回调，提交整个答案,提交某一空格答案
    public interface SendAnswer {
        void sendSubmitAnswer();

        void sendUserAnswer(String answer, int itemClickPosition, int start, int end);
    }

    SendAnswer sendClick;


    public static PracticeSubjectiveFragment getInstance(String data, String position, String size) {
        PracticeSubjectiveFragment fragment = new PracticeSubjectiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("position", position);
        bundle.putString("size", size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        Bundle arguments = getArguments();
        String data = arguments.getString("data");
        currentPage = arguments.getString("position");
        allPage = arguments.getString("size");
        resultObject = (PracticeSubjectiveQuestionEntity) GsonUtils.getResultObject(data, PracticeSubjectiveQuestionEntity.class);
        // Copies each item's answer into its analysis field before the adapters are built, so the
        // analysis list, which shares these items, has that text to show.
        for (int i = 0; i < resultObject.getTgs().size(); i++) {
            resultObject.getTgs().get(i).setAnalysis(resultObject.getTgs().get(i).getAnswer());
        }
        initView();
        initData();
    }

    private void initView() {
        tvCaregory = (TextView) view.findViewById(R.id.subjective_practice_category);
        tvQuestionNum = (TextView) view.findViewById(R.id.subjective_practice_question_num);
        tvMaterial = (TextView) view.findViewById(R.id.subjective_practice_material);
        rvAnswer = (RecyclerView) view.findViewById(R.id.subjective_practice_answer_list);
        tvCommit = (TextView) view.findViewById(R.id.subjective_practice_commit);
        llAnalysis = (LinearLayout) view.findViewById(R.id.subjective_practice_analysis_parent);
        rvAnalysis = (RecyclerView) view.findViewById(R.id.subjective_practice_analysis_list);
        //edittext输入性
        slEdit = (ScrollView) view.findViewById(R.id.question_sv_keyboard);
        etInput = (EditText) view.findViewById(R.id.question_sv_et);

        btnSuccess = (TextView) view.findViewById(R.id.question_sv_bt);
        tvCommit.setOnClickListener(this);
        btnSuccess.setOnClickListener(this);
        rvAnswer.setVerticalScrollBarEnabled(false);
        rvAnalysis.setVerticalScrollBarEnabled(false);
        etInput.addTextChangedListener(watcher);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.subjective_practice_commit) {
            tvCommit.setVisibility(View.GONE);
            llAnalysis.setVisibility(View.VISIBLE);
            sendClick.sendSubmitAnswer();
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        } else if (v.getId() == R.id.question_sv_bt) {
            String setStr = etInput.getText().toString().trim();
            // The pattern, anchored at both ends, accepts one or more ASCII letters, digits or CJK
            // ideographs in U+4E00–U+9FA5. For example, "答案1" passes, while "a b" or an empty
            // string fails and shows the toast.
            String regEx = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(setStr);
            if (!m.find()) {
                Toast.makeText(mContext, "不能输入特殊字符哦~", Toast.LENGTH_SHORT).show();
            } else {
                // On valid input the panel closes, the text goes to the host with the stored index
                // and range, and the box is cleared for the next blank.
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                slEdit.setVisibility(View.GONE);
                //调用接口发出消息
                sendClick.sendUserAnswer(setStr, clickPosition, clickStart, clickEnd);
                etInput.setText("");
            }
        }
    }

    private void initData() {
        tvCaregory.setVisibility(View.VISIBLE);
        tvQuestionNum.setText(currentPage + "/" + allPage);
        tvMaterial.setText(resultObject.getContent());

        tvCommit.setVisibility(View.VISIBLE);

        // This fragment is passed as both extra arguments, since it implements
        // View.OnClickListener and the adapter's ClickListener; the adapter reports blanks back
        // through click.
        SubjectivityAnswerRecycleAdapter adapter = new SubjectivityAnswerRecycleAdapter(getActivity(), resultObject.getTgs(), this, this);
        rvAnswer.setAdapter(adapter);
        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both lists use a fully transparent 40-unit vertical decoration, so items are spaced
        // apart without a visible divider line.
        rvAnswer.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 40));

        SubjectivityAnalysisRecycleAdapter adapter2 = new SubjectivityAnalysisRecycleAdapter(getActivity(), resultObject.getTgs());
        rvAnalysis.setAdapter(adapter2);
        rvAnalysis.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAnalysis.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 40));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_subjective_practice;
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

    /**
     * Called by the answer adapter with an item index, a range and a text. Spaces are stripped
     * from the text; if the rest passes the same character rule as the confirm button, it
     * pre-fills the box with the cursor at the end. Otherwise the box starts empty. The keyboard
     * is then toggled for the shown panel.
     */
    @Override
    public void click(int position, int start, int end, String subString) {
        clickPosition = position;
        clickStart = start;
        clickEnd = end;
        slEdit.setVisibility(View.VISIBLE);
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        String finalStr = subString.replaceAll(" ", "");

        String regEx = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(finalStr);
        if (m.find()) {
            etInput.setText(finalStr);
            if (!TextUtils.isEmpty(finalStr)) {
                etInput.setSelection(finalStr.length());
            }
        } else
            etInput.setText("");


        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Only restores the hint when the box becomes empty, for example after onClick clears it with
     * setText("").
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 0)
                etInput.setHint("请输入答案(中文或数字)");
        }
    };

    /**
     * Must be set before tvCommit or btnSuccess can be tapped, because onClick calls sendClick
     * directly in both branches.
     */
    public void setSendAnswer(SendAnswer sendClick) {
        this.sendClick = sendClick;
    }
}
