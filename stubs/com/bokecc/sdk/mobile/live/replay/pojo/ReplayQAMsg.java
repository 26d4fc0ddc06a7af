// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: a replay Q&A
// question and its answers.
package com.bokecc.sdk.mobile.live.replay.pojo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReplayQAMsg {
    private ReplayQuestionMsg questionMsg;
    private final List<JSONObject> answers = new ArrayList<>();

    public void setQuestionMsg(JSONObject question) {
        this.questionMsg = new ReplayQuestionMsg(question);
    }

    public ReplayQuestionMsg getReplayQuestionMsg() {
        return questionMsg;
    }

    public void setAnswerMsg(JSONObject answer) {
        answers.add(answer);
    }

    public List<JSONObject> getAnswers() {
        return answers;
    }
}
