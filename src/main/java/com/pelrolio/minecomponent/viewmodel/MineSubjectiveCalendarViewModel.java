/*
 * Serves a calendar screen with three requests: a month overview, the entries for one day, and a
 * token for a given class and video. Each public method forwards its arguments to the model under
 * a fixed key, and success routes the reply by that key. The two calendar replies are wrapped in
 * LiveDataResultBean, while the token is posted as the typed MineCCTokenEntity itself. failed
 * posts nothing, so observers receive no error signal.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.entity.live.MineCCTokenEntity;
import com.pelrolio.minecomponent.model.MineSubjectiveCalendarActivityModel;

public class MineSubjectiveCalendarViewModel extends BaseViewModel<MineSubjectiveCalendarActivityModel> {
    public static final String SUBJECT_MONTH = "subjectMonth";
    public static final String SUBJECT_DAY = "subjectDay";
    public static final String CC_TOKEN = "ccToken";

    private MutableLiveData<LiveDataResultBean> subjectMonth_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> subjectMonth = subjectMonth_;

    private MutableLiveData<LiveDataResultBean> subjectDay_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> subjectDay = subjectDay_;

    private MutableLiveData<MineCCTokenEntity> ccToken_ = new MutableLiveData<>();
    public LiveData<MineCCTokenEntity> ccToken = ccToken_;

    public MineSubjectiveCalendarViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MineSubjectiveCalendarActivityModel getModel() {
        return new MineSubjectiveCalendarActivityModel();
    }

    @Override
    protected void success(String action, Object datas) {
        switch (action) {
            case SUBJECT_MONTH:
                subjectMonth_.postValue(new LiveDataResultBean(action, datas));
                break;
            case SUBJECT_DAY:
                subjectDay_.postValue(new LiveDataResultBean(action, datas));
                break;
            case CC_TOKEN:
                // The payload must be a MineCCTokenEntity or null; any other type throws
                // ClassCastException.
                ccToken_.postValue((MineCCTokenEntity) datas);
                break;
        }
    }

    @Override
    protected Boolean failed(String action, String code, String msg) {
        // Unlike most view models in this package, this one does not post to errorMsg_, so a
        // failed request leaves its stream at its previous value.
        return null;
    }

    public void getSubjectiveCalendars(String data) {
        model.getSubjectiveCalendars(SUBJECT_MONTH,data);
    }

    public void getSubjectiveWithDate(String data) {
        model.getSubjectiveWithDate(SUBJECT_DAY,data);
    }

    public void getCcToken(String classId ,String videoId) {
        model.getCcToken(CC_TOKEN,classId,videoId);
    }

}
