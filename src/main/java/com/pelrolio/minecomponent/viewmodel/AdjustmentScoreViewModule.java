/*
 * Backs a screen that adjusts a student's score. It loads score items, adds or removes custom
 * items, and applies a chosen set of items to a student. Each request runs through the same
 * scheduler, lifecycle, and response-unwrapping transforms, posts its result to a LiveData field,
 * and sends errors to the inherited errorMsg_. Adding and removing share one result field, so
 * observers can't tell which call produced a value. getSelectedScore works locally and sums the
 * points of the selected items.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.RxUtils;
import com.pelrolio.minecomponent.entity.ScoreInfoBean;
import com.pelrolio.minecomponent.model.MineAdjustScoreModel;

import java.util.List;

public class AdjustmentScoreViewModule extends BaseViewModel<MineAdjustScoreModel> {
    /**
     * Each new response replaces the previous bean, so observers always see the most recently
     * completed fetch.
     */
    public MutableLiveData<ScoreInfoBean> scoreInfoListLiveData = new MutableLiveData<>();
    /**
     * Shared by addItemScore and removeItemScore; a value here only says that one of them finished
     * with this reply.
     */
    public MutableLiveData<String> operateCustomLiveData = new MutableLiveData<>();
    /**
     * Holds the server's reply to operateStudentScore.
     */
    public MutableLiveData<String> operateScoreLiveData = new MutableLiveData<>();

    public AdjustmentScoreViewModule(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MineAdjustScoreModel getModel() {
        return new MineAdjustScoreModel();
    }

    @Override
    protected void success(String type, Object data) {

    }

    @Override
    protected Boolean failed(String type, String code, String message) {
        return null;
    }

    /**
     * Both arguments go to the model as given; the unwrapped ScoreInfoBean is posted whole.
     */
    @SuppressLint("CheckResult")
    public void getScoreInfoList(String studentId, int type) {
        model.getScoreInfoList(studentId, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(scoreInfoListBean -> {
                    scoreInfoListLiveData.postValue(scoreInfoListBean);
                }, e -> {
                    errorMsg_.postValue(new ModelErrorEntity(e.getMessage()));
                });
    }

    @SuppressLint("CheckResult")
    public void addItemScore(int type, String name, String score) {
        model.addItemScore(type, name, score)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(s -> {
                    operateCustomLiveData.postValue(s);
                }, e -> {
                    errorMsg_.postValue(new ModelErrorEntity(e.getMessage()));
                });
    }

    @SuppressLint("CheckResult")
    public void removeItemScore(String id) {
        model.removeItemScore(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(s -> {
                    operateCustomLiveData.postValue(s);
                }, e -> {
                    errorMsg_.postValue(new ModelErrorEntity(e.getMessage()));
                });
    }


    @SuppressLint("CheckResult")
    public void operateStudentScore(String studentId, List<String> idList) {
        model.operateStudentScore(studentId, idList).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(s -> {
                    operateScoreLiveData.postValue(s);
                }, e -> {
                    errorMsg_.postValue(new ModelErrorEntity(e.getMessage()));
                });
    }

    /**
     * Sums the score of the items marked selected and ignores the rest: for 3 selected, 5
     * unselected, and 2 selected it returns 5. An empty list gives 0, and a null list throws
     * NullPointerException in the loop.
     */
    public int getSelectedScore(List<ScoreInfoBean.ScoreDTO> list) {
        int score = 0;
        for (ScoreInfoBean.ScoreDTO scoreDTO : list) {
            if (scoreDTO.isSelected()) {
                score += scoreDTO.getScore();
            }
        }
        return score;
    }
}
