/*
 * Fetches the user's free course list from the server and passes the outcome to a
 * BaseMultiLoadedListener. loadCourse fills a request entity with the free flag and an optional
 * class id, serializes it to JSON under the "data" parameter and posts it through HttpClient. Each
 * callback branch ends in exactly one listener call: onSuccess with event tag 0 and the list, or
 * onError with a message string.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.entity.live.MineRequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.interactor.MineFreeCourseListInteractor;
import com.pelrolio.minecomponent.view.MineCourseListView;

import java.util.ArrayList;

public class MineFreeCourseListInteractorImpl implements MineFreeCourseListInteractor {
    private Context context;
    private MineCourseListView mineCourseListView;
    /**
     * Every outcome of loadCourse goes through this listener; the anonymous callback reads it
     * through this instance whenever HttpClient invokes it.
     */
    private BaseMultiLoadedListener<ArrayList<MineCourseListEntity>> loadedListener;

    public MineFreeCourseListInteractorImpl(Context context, MineCourseListView mineCourseListView, BaseMultiLoadedListener<ArrayList<MineCourseListEntity>> loadedListener) {
        this.context = context;
        this.mineCourseListView = mineCourseListView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadCourse(String requestTag, String classId) {

        MineRequestCourseListEntity entity = new MineRequestCourseListEntity();
        // The free flag is always "1", so loadCourse has no way to request anything but free
        // courses.
        entity.setIsFree("1");
        // A null or empty classId leaves the class filter unset on the entity, so no
        // caller-supplied class id goes into the JSON.
        if (!TextUtils.isEmpty(classId)) {
            entity.setClassId(classId);
        }

        // requestTag is attached to the request as given, and the JSON body travels as a single
        // "data" parameter.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/center/myOnlineCourse/v202306/myCourse")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineCourseListEntity>>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<MineCourseListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MineCourseListEntity>> result) {
                        if (result != null) {
                            // Success is decided by CommonUtils.isSuccess on the code, not by
                            // comparing against "1" as the sibling interactors do; getData() is
                            // forwarded unchecked, so the listener may receive null.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                loadedListener.onSuccess(0, result.getData());
                            } else {
                                // Non-success codes forward the server's own message text rather
                                // than a localized fallback.
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null parsed result is reported as empty data rather than as a
                            // network error.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    // Both transport failures and error callbacks drop the library's code and
                    // message and show the same friendly error string.
                    @Override
                    public void onFailure(String message) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
