/*
 * Loads library entries and turns them into data for a two-level tab screen. getLaw requests
 * entries under LIBRARY_ENTITY, and success posts them on libraryEntity. The screen then calls
 * getFirstlist for the top tab titles, getSecondlist for two fixed sub-tab titles, and
 * getFragments or getFragmentsNew for the matching two pages. Failures are not posted anywhere.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.minecomponent.fragment.MineSubjectiveHomeWork2023Fragment;
import com.pelrolio.minecomponent.fragment.MineSubjectiveHomeWorkFragment;
import com.pelrolio.minecomponent.fragment.MineSubjectiveReport2023Fragment;
import com.pelrolio.minecomponent.fragment.MineSubjectiveReportFragment;
import com.pelrolio.minecomponent.model.MineSubjectiveCorrectActivityModel;

import java.util.ArrayList;

public class MineSubjectiveCorrectViewModel extends BaseViewModel<MineSubjectiveCorrectActivityModel> {

    public static final String LIBRARY_ENTITY = "libraryEntity";

    private MutableLiveData<LiveDataResultBean> libraryEntity_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> libraryEntity = libraryEntity_;

    public MineSubjectiveCorrectViewModel(@NonNull Application application) {
        super(application);
    }
    @Override
    protected MineSubjectiveCorrectActivityModel getModel() {
        return new MineSubjectiveCorrectActivityModel();
    }

    @Override
    protected void success(String action, Object datas) {
        if (TextUtils.equals(action, LIBRARY_ENTITY)) {
            libraryEntity_.postValue(new LiveDataResultBean(action, datas));
        }
    }

    @Override
    protected Boolean failed(String action, String code, String msg) {
        return null;
    }

    public void getLaw(String data){
        model.getLaw(LIBRARY_ENTITY,data);
    }

    /**
     * Returns entry names in list order; for example, entries named A and B give [A, B]. A null
     * list gives an empty list instead of throwing.
     */
    public ArrayList<String> getFirstlist(ArrayList<MineLibraryEntity> datalist) {
        if (null == datalist) return new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            list.add(datalist.get(i).getName());
        }
        return list;
    }
    /**
     * Always returns two titles, in the same order as the two pages built below: the homework page
     * first, the report page second.
     */
    public ArrayList<String> getSecondlist() {
        ArrayList<String> list = new ArrayList<>();
        list.add("我的练习");
        list.add("我的报告");
        return list;
    }

    public Boolean isFree = null;

    /**
     * Uses only the first entry's onlineId for both pages, so datalist must be non-null and
     * non-empty; get(0) throws IndexOutOfBoundsException on an empty list.
     */
    public ArrayList<BaseLazyFragment> getFragments(ArrayList<MineLibraryEntity> datalist) {
        ArrayList<BaseLazyFragment> list = new ArrayList<>();
        String onlineId = datalist.get(0).getOnlineId();
        list.add(MineSubjectiveHomeWorkFragment.getInstance(onlineId));
        list.add(MineSubjectiveReportFragment.getInstance(onlineId));
        return list;
    }

    /**
     * isFree is read at call time, so the caller sets it before this call; while unset, its null
     * default is passed to both pages.
     */
    public ArrayList<BaseLazyFragment> getFragmentsNew(MineLibraryEntity classEntity) {
        ArrayList<BaseLazyFragment> list = new ArrayList<>();
        String onlineId = classEntity.getOnlineId();
        list.add(MineSubjectiveHomeWork2023Fragment.getInstance(onlineId, isFree));
        list.add(MineSubjectiveReport2023Fragment.getInstance(onlineId, isFree));
        return list;
    }
}
