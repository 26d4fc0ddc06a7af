/*
 * Serves information records to screens by forwarding id lookups and inserts to a repository taken
 * from the application object when the model is constructed.
 */
package com.pelrolio.judicial.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.db.InformationRepository;
import com.pelrolio.app.entity.informationentity.InformationEntity;

public class InformationModel extends AndroidViewModel {

    private LiveData<InformationEntity> informationEntityLiveData;

    private InformationRepository repository;

    public InformationModel(@NonNull Application application) {
        super(application);
        // Requires the running Application to be an AppApplication; any other class makes this
        // cast throw ClassCastException when the model is built.
        repository = ((AppApplication) application).getInformationRepository();

    }

    private void initInformation(InformationEntity entity){
        informationEntityLiveData = repository.getInformationEntityLive(entity.getId());
    }

    /**
     * Only the argument's id is used for the lookup; its other fields are ignored.
     */
    public InformationEntity getInformationEntity(InformationEntity entity){
        return repository.getInformationEntity(entity.getId());
    }

    public void insertInformationEntity(InformationEntity... entitys){
        // The varargs array goes straight to the repository, so a call with no entities forwards
        // an empty array.
        repository.insertInformations(entitys);
    }
}
