/*
 * Loads one subjective homework, keeps the user's typed answers in memory and submits them to the
 * server, with an option to keep a local copy. getHomeWork asks the model for the homework, and
 * the reply comes back through success under the HOMEWORK key. success sorts the questions,
 * publishes the homework on homeWork, and saves it to the local database when the save flag was
 * set. The view then calls saveUserAnwser for each question and finally submit, which builds the
 * answer payload from the posted homework. The submit outcome reaches submitResult through success
 * or failed.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.QuestionHistoryUtils;
import com.pelrolio.minecomponent.database.MineSubjectiveQuestionEntity;
import com.pelrolio.minecomponent.database.SubjectiveQuestionDataBase;
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity;
import com.pelrolio.minecomponent.entity.MineUserAnswerEntity;
import com.pelrolio.minecomponent.model.MineSubjectiveQuestionActivityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MineSubjectiveQuestionViewModel extends BaseViewModel<MineSubjectiveQuestionActivityModel> {

    /**
     * Request keys that route replies from the model to the right branch in success and failed.
     */
    public static final String HOMEWORK = "homeWork";
    public static final String SUBMIT_RESULT = "submitResult";

    private MutableLiveData<MineHomeWorkEntity> homeWork_ = new MutableLiveData();
    public LiveData<MineHomeWorkEntity> homeWork = homeWork_;

    private MutableLiveData<Boolean> submitResult_ = new MutableLiveData();
    public LiveData<Boolean> submitResult = submitResult_;

    //角色id
    public String roleId;
    //主观作业id
    public String homeworkId;
    //直播id

    public String onlineLiveId;
    //activity跳转方式
    public String pageType;

    /**
     * Set by getHomeWork and cleared after one save, so only the reply to the request that asked
     * for saving is written locally.
     */
    private boolean save = false;

    public MineSubjectiveQuestionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * When pageType is "-1" nothing is requested, so homeWork stays unset and the save flag just
     * waits for a later reply.
     */
    public void getHomeWork(String homeworkId, boolean save) {
        this.save = save;
        if (!TextUtils.equals(pageType, "-1")) {
            model.getHomeWork(HOMEWORK, homeworkId);
        }
    }

    /**
     * Needs a homework already posted, because it reads homeWork_ directly. pos indexes the list
     * after success has sorted it, and the answer is written into that question object so that
     * submit picks it up.
     */
    public void saveUserAnwser(int pos, String userAnswer) {
        //保存填写到内存中的答案
        List<MineHomeWorkEntity.QuestionsDTO> questionsDTOS = homeWork_.getValue().getQuestions();
        if (questionsDTOS != null && questionsDTOS.size() > 0) {
            MineHomeWorkEntity.QuestionsDTO questionsDTO = questionsDTOS.get(pos);
            questionsDTO.setUserAnswer(userAnswer);
        }
    }

    /**
     * Without a loaded homework, or with no questions, the payload still goes out with an empty
     * answers list. Questions never answered are sent with whatever userAnswer they hold.
     */
    public void submit() {
        // 提交用户填写内容到服务器
        MineUserAnswerEntity mineUserAnswerEntity = new MineUserAnswerEntity();
        mineUserAnswerEntity.setRoleId(roleId);
        mineUserAnswerEntity.setHomeworkId(homeworkId);
        mineUserAnswerEntity.setCourseId(onlineLiveId);
        List<MineUserAnswerEntity.Answer> list = new ArrayList<>();
        MineHomeWorkEntity mineHomeWorkEntity = homeWork_.getValue();
        if (mineHomeWorkEntity != null) {
            List<MineHomeWorkEntity.QuestionsDTO> questionsDTOS = mineHomeWorkEntity.getQuestions();
            if (questionsDTOS != null && questionsDTOS.size() > 0) {
                for (MineHomeWorkEntity.QuestionsDTO questionsDTO : questionsDTOS) {
                    MineUserAnswerEntity.Answer answer = new MineUserAnswerEntity.Answer();
                    answer.setId(questionsDTO.getId());
                    answer.setUserAnswer(questionsDTO.getUserAnswer());
                    list.add(answer);
                }
            }
        }
        mineUserAnswerEntity.setAnswers(list);
        model.submit(SUBMIT_RESULT, mineUserAnswerEntity);
    }

    @Override
    protected MineSubjectiveQuestionActivityModel getModel() {
        return new MineSubjectiveQuestionActivityModel();
    }

    @Override
    protected void success(String key, Object data) {
        switch (key) {
            case HOMEWORK:
                MineHomeWorkEntity mineHomeWorkEntity = (MineHomeWorkEntity) data;
                // Sorts the questions in place by their natural ordering before posting, so list
                // positions seen by the view match the positions saveUserAnwser gets.
                Collections.sort(mineHomeWorkEntity.getQuestions());
                homeWork_.postValue(mineHomeWorkEntity);
                if (save) {
                    savaMineSubjectiveQuestionEntity(roleId, homeworkId, mineHomeWorkEntity);
                    save = false;
                }
                break;
            case SUBMIT_RESULT:
                submitResult_.postValue((Boolean) data);
                break;
        }
    }

    @Override
    protected Boolean failed(String key, String code, String msg) {
        // A submit reply that lands here with code "1" and msg "ok" still counts as success. Any
        // other submit failure posts false, and the method returns true. Replies for other keys
        // get null.
        if (SUBMIT_RESULT.equals(key)) {
            if (TextUtils.equals(msg, "ok") && TextUtils.equals(code, "1")) {
                submitResult_.postValue(true);
            } else {
                submitResult_.postValue(false);
            }
            return true;
        }
        return null;
    }


    /**
     * The row key is roleId and homeworkId joined with no separator, so roleId "12" with
     * homeworkId "34" gives "1234". The homework is stored as JSON under the current user's id,
     * and a history entry is also recorded for the same homework and role.
     */
    public void savaMineSubjectiveQuestionEntity(String roleId, String homeworkId, MineHomeWorkEntity mineHomeWorkEntity) {
        MineSubjectiveQuestionEntity mineSubjectiveQuestionEntity = new MineSubjectiveQuestionEntity();
        mineSubjectiveQuestionEntity.setUserId(AppApplication.getInstance().getUserId_2());
        mineSubjectiveQuestionEntity.setRoleHomeworkId(roleId + homeworkId);
        mineSubjectiveQuestionEntity.setHomeWorkEntity(GsonUtils.getJson(mineHomeWorkEntity));
        SubjectiveQuestionDataBase.getInstance(getApplication()).getSubjectivaQuestionDao().insertQuestion(mineSubjectiveQuestionEntity);

        QuestionHistoryUtils.insertQuestionHistoryEntity(getApplication(), homeworkId, roleId);
    }
}
