/*
 * Standalone callbacks without BaseView: failure and exception carry text, and success carries a
 * list of study record entities.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.StudyRecordEntity;

import java.util.ArrayList;

public interface StudyRecordView {
    void onFail(String message);

    void onException(String s);

    void onSuccess(ArrayList<StudyRecordEntity> mData);

}
