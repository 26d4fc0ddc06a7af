/*
 * Fetches paged homework entries and the filter list used with them. getHomeWorkList forwards an
 * online id, a filter id and paging values to the model under HOMEWORK_LIST, and getLawList asks
 * for the filter options under LAW_LIST. success wraps the homework reply in a LiveDataResultBean
 * but posts the filter list directly after prepending an entry. failed sends a ModelErrorEntity to
 * the inherited errorMsg_.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.minecomponent.entity.SubjectiveCorrectFilterBean;
import com.pelrolio.minecomponent.model.MineSubjectiveHomeWorkFragmentModel;

import java.util.ArrayList;

public class MineSubjectiveHomeWorkViewModel extends BaseViewModel<MineSubjectiveHomeWorkFragmentModel> {

    public MineSubjectiveHomeWorkViewModel(@NonNull Application application) {
        super(application);
    }
    public static final String HOMEWORK_LIST = "homeWorkList";
    public static final String LAW_LIST = "lawList";

    private MutableLiveData<LiveDataResultBean>  homeWorkList_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean>  homeWorkList = homeWorkList_ ;

    private MutableLiveData<ArrayList<SubjectiveCorrectFilterBean>> lawList_ = new MutableLiveData<>();
    public LiveData<ArrayList<SubjectiveCorrectFilterBean>> lawList = lawList_;



    @Override
    protected MineSubjectiveHomeWorkFragmentModel getModel() {
        return new MineSubjectiveHomeWorkFragmentModel();
    }




    @Override
    protected void success(String action, Object datas) {
        switch (action) {
            case HOMEWORK_LIST:
                homeWorkList_.postValue(new LiveDataResultBean(action, datas));
                break;
            case LAW_LIST:
                // Inserts a first option, with an empty id and the label 全部, into the received
                // list itself. Index 0 of lawList is therefore always that entry, and the server's
                // options shift up by one: if two options arrive, three are posted. The cast needs
                // an ArrayList, and a null payload would throw on add.
                ArrayList<SubjectiveCorrectFilterBean>  menulist=(ArrayList<SubjectiveCorrectFilterBean>) datas;
                menulist.add(0,new SubjectiveCorrectFilterBean("","全部"));
                lawList_.postValue(menulist);
                break;
        }
}

    @Override
    protected Boolean failed(String action, String code, String msg) {
        errorMsg_.postValue(new ModelErrorEntity(action, code, msg));
        return null;
    }


    public void getHomeWorkList(String onlineId, String lawId,int pageNum,int pageSize){
        model.getHomeWorkList(HOMEWORK_LIST,onlineId,lawId,pageNum,pageSize);
    }

    public void getLawList(String onlineId){
        model.getLawList(LAW_LIST,onlineId);
    }


}
