/*
 * Gives UI code a lifecycle-aware entry point to objective-question storage by forwarding every
 * call to the PracticeObjectiveRepository held by AppApplication. Reads return synchronously on
 * the calling thread. Updates and deletes are only queued on the repository's disk executor and
 * finish later.
 */
package com.pelrolio.app.db;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.pelrolio.app.AppApplication;

import java.util.List;

import question.PracticeObjectiveQuestionEntity;

/**
 *   客观题做题   viewModel
 */
public class PracticeObjectiveViewModel extends AndroidViewModel {


    private PracticeObjectiveRepository repository;

    public PracticeObjectiveViewModel(@NonNull Application application) {
        super(application);
        // The cast requires the app's Application to be AppApplication; any other class throws
        // ClassCastException when this view model is created.
        repository = ((AppApplication) application).getPracticeObjectiveRepository();
    }


    public PracticeObjectiveQuestionEntity getPracticeObjectiveQuestionEntity(String id){
        return repository.getPracticeObjectiveEntity(id);
    }

    public List<PracticeObjectiveQuestionEntity> getPracticeObjectiveQuestionList(String[] ids){
        return repository.getPracticeObjectiveListByIds(ids);
    }

    /**
     * Returns a plain List read at call time, not an observable that updates after later writes.
     */
    public List<PracticeObjectiveQuestionEntity> getPracticeObjectiveQuestionList(){
        return repository.getPracticeObjectiveListLive();
    }


    public void updatePracticeObjectiveQuestionEntity(PracticeObjectiveQuestionEntity practiceObjectiveQuestionEntity){
        repository.updatePracticeObjectiveEntity(practiceObjectiveQuestionEntity);
    }

    public void deleteById(String id){
        repository.deleteById(id);
    }

    public void deleteByIds(String[] ids){
        repository.deleteByIds(ids);
    }
}
