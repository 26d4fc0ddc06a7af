/*
 * Exposes subjective-question storage to UI code as an AndroidViewModel, forwarding each call to
 * the PracticeSubjectiveRepository owned by AppApplication. Getters return data synchronously on
 * the calling thread. Updates and deletes are only queued and finish later on the disk executor.
 */
package com.pelrolio.app.db;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.pelrolio.app.AppApplication;

import java.util.List;

import question.PracticeSubjectiveDbEntity;

/**
 *  主观题做题   viewModel
 */
public class PracticeSubjectiveViewModel extends AndroidViewModel {


    private PracticeSubjectiveRepository repository;

    public PracticeSubjectiveViewModel(@NonNull Application application) {
        super(application);
        // Requires the Application to be AppApplication; otherwise the cast throws when the view
        // model is created.
        repository = ((AppApplication) application).getPracticeSubjectiveRepository();
    }


    public PracticeSubjectiveDbEntity getPracticeSubjectiveQuestionEntity(String id){
        return repository.getPracticeSubjectiveEntity(id);
    }

    public List<PracticeSubjectiveDbEntity> getPracticeSubjectiveQuestionList(String[] ids){
        return repository.getPracticeSubjectiveListByIds(ids);
    }

    /**
     * Returns a List read at call time, not an observable that updates after writes.
     */
    public List<PracticeSubjectiveDbEntity> getPracticeSubjectiveQuestionList(){
        return repository.getPracticeSubjectiveListLive();
    }


    public void updatePracticeSubjectiveQuestionEntity(PracticeSubjectiveDbEntity practiceSubjectiveDbEntity){
        repository.updatePracticeObjectiveEntity(practiceSubjectiveDbEntity);
    }

    public void deleteById(String id){
        repository.deleteById(id);
    }

    public void deleteByIds(String[] ids){
        repository.deleteByIds(ids);
    }
}
