/*
 * Connects a question-feedback screen to TkQuestionFeedModel. The two public request methods pass
 * a method-type tag to the model. success compares that tag against the same two constants to
 * choose which LiveData receives the result. failed posts every error, whatever its tag, to the
 * shared errorMsg_.
 */
package com.pelrolio.communitycomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.communitycomponent.entity.ErrorTypeEntity;
import com.pelrolio.communitycomponent.model.TkQuestionFeedModel;

import java.util.ArrayList;

public class TkQuestionFeedViewModel extends BaseViewModel<TkQuestionFeedModel> {

    public static final String GET_ERROR_TYPE_LIST_DATA = "getErrorTypeListData";

    public static final String PROBLEM_FEED_BACK = "problemFeedBack";

    public TkQuestionFeedViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected TkQuestionFeedModel getModel() {
        return new TkQuestionFeedModel();
    }

    /**
     * Only this class writes the mutable holder, and observers get it read-only through
     * errorTypeList; feedResult_ and feedResult follow the same pattern.
     */
    private MutableLiveData<ArrayList<ErrorTypeEntity>> errorTypeList_ = new MutableLiveData<>();
    public LiveData<ArrayList<ErrorTypeEntity>> errorTypeList = errorTypeList_;

    private MutableLiveData<String> feedResult_ = new MutableLiveData<>();
    public LiveData<String> feedResult = feedResult_;

    @Override
    protected void success(String methodType, Object data) {
        // Tags matching neither constant are dropped. The casts expect an ArrayList for the list
        // tag and a String for the feedback tag; any other type throws ClassCastException.
        if (TextUtils.equals(GET_ERROR_TYPE_LIST_DATA, methodType)){
            // LiveData.setValue must run on the main thread, whereas failed uses postValue, which
            // may be called from any thread.
            errorTypeList_.setValue((ArrayList<ErrorTypeEntity>)data);
        }else if (TextUtils.equals(PROBLEM_FEED_BACK, methodType)){
            feedResult_.setValue((String)data);
        }
    }

    @Override
    protected Boolean failed(String methodType, String errorCode, String errorMsg) {
        // The returned Boolean is always null.
        errorMsg_.postValue(new ModelErrorEntity(errorCode, errorMsg));
        return null;
    }

    public void getErrorTypeListData(){
        model.getErrorTypeListData(GET_ERROR_TYPE_LIST_DATA);
    }

    /**
     * Returns null until a list result has arrived through success.
     */
    public ArrayList<ErrorTypeEntity> getTypeList(){
        return errorTypeList.getValue();
    }

    /**
     * 上传问题反馈记录
     * @param type 反馈问题的类型
     * @param description 描述
     */
    public void problemFeedBack(String qtType,String qtId,String type,String description){
        model.problemFeedBack(PROBLEM_FEED_BACK,qtType,qtId,type,description);
    }
}
