/*
 * Shows one question's stem with a text box and keeps the typed text in userInputAnswer through a
 * TextWatcher. The question, continue flag, bigId and volumeId arrive as fragment arguments set by
 * getInstance. Answers are stored, restored and removed in SubUserAnswerDao under one key built
 * from SubjectiveHelper's zx type, a TID from volumeId and bigId, the question id and
 * "correct_type_ai"; restoring happens only when isContinue is set. hasAnswer and
 * saveUserAnswerHistory let a holder decide whether and what to keep as a draft.
 */
package com.pelrolio.communitycomponent.zx_ai.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.db.SubUserAnswerDao;
import com.pelrolio.communitycomponent.dbEntity.DBSubUserAnswerEntity;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.widget.SolveEditTextScrollClash;
import com.pelrolio.communitycomponent.zx_ai.DoQuestionEntity;
import com.pelrolio.library.eventbus.EventCenter;

public class ZxAIQuestionChildFragment extends BaseFragment {
    private DoQuestionEntity.QuestionListBean dataEntity;
    private TextView tvStem;
    private EditText editText;
    /**
     * Starts as an empty string so getUserAnswer and hasAnswer never see null before any typing.
     */
    private String userInputAnswer = "";
    private boolean isContinue;
    private String bigId;
    private String volumeId;


    /**
     * The name goes to setName; everything else is stored as arguments so init can read it back.
     */
    public static ZxAIQuestionChildFragment getInstance(String name, String json, boolean isContinue, String bigId, String volumeId) {
        ZxAIQuestionChildFragment fragment = new ZxAIQuestionChildFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString("data", json);
        bundle.putBoolean("isContinue", isContinue);
        bundle.putString("bigId", bigId);
        bundle.putString("volumeId", volumeId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViewsAndEvents() {
        // Order matters: init reads the arguments initData needs, and the watcher is added before
        // initData so a restored answer set through setText also fills userInputAnswer and counts
        // for hasAnswer.
        init();
        initView();

        initEditTextListener();
        initData();
    }

    private void init() {
        isContinue = getArguments().getBoolean("isContinue");
        bigId = getArguments().getString("bigId");
        volumeId = getArguments().getString("volumeId");

        // The question arrives as JSON and is parsed back into a QuestionListBean.
        dataEntity = (DoQuestionEntity.QuestionListBean) GsonUtils.getResultObject(getArguments().getString("data"), DoQuestionEntity.QuestionListBean.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        tvStem = view.findViewById(R.id.tv_stem);
        editText = view.findViewById(R.id.et_sub_zz_answer);
        editText.setOnTouchListener(new SolveEditTextScrollClash(editText));
    }

    private void initData() {
        tvStem.setText(dataEntity.getContent());
        // Only a resumed session reads the stored answer; when nothing is stored the box stays
        // empty.
        if (isContinue) {
            DBSubUserAnswerEntity subUserAnswerEntity = SubUserAnswerDao.getSubUserAnswerEntity(SubjectiveHelper.getZxType(), SubjectiveHelper.getZxTID(volumeId, bigId),
                    dataEntity.getId(), "correct_type_ai");
            if (subUserAnswerEntity != null)
                editText.setText(subUserAnswerEntity.getUserAnswer());
        }
    }

    public String getUserAnswer() {
        return userInputAnswer;
    }

    public void saveUserAnswerHistory() {
        // Empty input writes nothing, so an answer stored earlier for this question is left
        // unchanged.
        if (!TextUtils.isEmpty(userInputAnswer)) {
            SubUserAnswerDao.update(SubjectiveHelper.getZxType(), SubjectiveHelper.getZxTID(volumeId, bigId),
                    dataEntity.getId(), "correct_type_ai", userInputAnswer);
        }
    }

    public void deleteUserAnswerHistory() {
        // Uses the same key as saving and restoring, so it removes the entry saveUserAnswerHistory
        // writes for this question.
        SubUserAnswerDao.delete(SubjectiveHelper.getZxType(), SubjectiveHelper.getZxTID(volumeId, bigId),
                dataEntity.getId(), "correct_type_ai");
    }

    //外部获取你内部输入框是否有内容，用于判断是否需要保存草稿
    public boolean hasAnswer() {
        // Only zero-length text counts as no answer; a single space returns true.
        if (TextUtils.isEmpty(userInputAnswer))
            return false;
        else
            return true;
    }

    private void initEditTextListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including a restored setText, replaces the kept copy with the box's
                // full text.
                userInputAnswer = s.toString();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_zx_fragment_ai_question_child;
    }

    @Override
    protected View getLoadingTargetView() {
        // This page has no loading view.
        return null;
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
}
