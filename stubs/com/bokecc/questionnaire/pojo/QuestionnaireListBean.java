// A plain stand-in for the CC (bokecc) questionnaire SDK, written from its callers: the pushed
// questionnaires, read with Gson. The callers read none of its fields; DataDTO is one page of them.
package com.bokecc.questionnaire.pojo;

public class QuestionnaireListBean {

    public static class DataDTO {
    }
}
