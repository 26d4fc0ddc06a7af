package com.pelrolio.communitycomponent.presenter;

public interface ZtssPresenter {
    void loadQuestionRecordData(String requestTag, String nid, int code_map);
}
