/*
 * Serves experience records to screens by forwarding id lookups and inserts to a repository taken
 * from the application object when the model is constructed.
 */
package com.pelrolio.judicial.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.db.ExperiencesRepository;
import com.pelrolio.app.entity.experiences.ExperienceEntity;

public class ExperiencesModel extends AndroidViewModel {

    private LiveData<ExperienceEntity> experienceEntityLiveData;

    private ExperiencesRepository repository;
    
    public ExperiencesModel(@NonNull Application application) {
        super(application);
        // Requires the running Application to be an AppApplication; any other class makes this
        // cast throw ClassCastException when the model is built.
        repository = ((AppApplication) application).getExperiencesRepository();

    }

    private void initExperience(ExperienceEntity entity){
        experienceEntityLiveData = repository.getExperiencesEntityLive(entity.getId());
    }

    /**
     * Only the argument's id is used for the lookup; its other fields are ignored.
     */
    public ExperienceEntity getExperiencesEntity(ExperienceEntity entity){
        return repository.getExperiencesEntity(entity.getId());
    }

    /**
     * The varargs array goes straight to the repository, so a call with no entities forwards an
     * empty array.
     */
    public void insertExperiencesEntity(ExperienceEntity... entitys){
        repository.insertExperiences(entitys);
    }
}
