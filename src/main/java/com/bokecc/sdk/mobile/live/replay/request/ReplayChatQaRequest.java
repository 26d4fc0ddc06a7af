/*
 * Fetches a replay's chat log and questions and answers in one GET, and turns the response's meta
 * object into a CCReplayChatQaInfo for the callback. The constructor builds the query and starts
 * the request. onParserBody puts the chat messages into an ordered set and pairs public answers
 * with their questions by id. The success and failure hooks pass results straight to the callback.
 * Questions must be mapped before answers are read, because each answer looks up its question in
 * that map.
 */
package com.bokecc.sdk.mobile.live.replay.request;

import android.text.TextUtils;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.common.network.model.CCReplayChatQaInfo;
import com.bokecc.sdk.mobile.live.common.util.SortUtils;
import com.bokecc.sdk.mobile.live.http.request.LiveRequest;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReplayChatQaRequest extends LiveRequest implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String tag = ReplayChatQaRequest.class.getSimpleName();

    public ReplayChatQaRequest(String userid, String roomid, String liveid, String recordid,
                               RequestCallback2<CCReplayChatQaInfo> callback) {
        super(callback);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userid", userid);
        paramMap.put("roomid", roomid);
        paramMap.put("liveid", liveid);
        // recordid is sent only when it is non-empty, so both null and "" leave the parameter out.
        if (!TextUtils.isEmpty(recordid)) {
            paramMap.put("recordid", recordid);
        }
        String url = "https://live-api.example/api/view/replay/v2/chatqa/info";
        onGet(url, paramMap, this);
    }


    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 494,
                new Class[]{JSONObject.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // getJSONObject throws when "meta" is missing, so such a body makes onParserBody throw
        // rather than return an empty info object.
        JSONObject jsonObject = body.getJSONObject("meta");
        CCReplayChatQaInfo chatQaInfo = new CCReplayChatQaInfo();
        if (jsonObject.has("chatLog")) {
            JSONArray Jsonarray = jsonObject.optJSONArray("chatLog");
            JSONArray sortArr = new JSONArray(SortUtils.jsonArraySort(Jsonarray, "time", false));
            // The set's ordering and its duplicate rule come from the comparator that
            // ReplayChatMsg supplies. When two messages compare equal, add keeps the one already
            // present, so the preceding "time" sort decides which one survives.
            TreeSet<ReplayChatMsg> ceSet = new TreeSet<ReplayChatMsg>(new ReplayChatMsg());
            try {
                // Any failure while building a message discards the whole chat log, and the
                // failure surfaces as GET_CHAT_FAILED.
                for (int i = 0; i < sortArr.length(); i++) {
                    ReplayChatMsg replayChatMsg = new ReplayChatMsg(sortArr.getJSONObject(i));
                    ceSet.add(replayChatMsg);
                }
            } catch (Exception e) {
                throw new DWLiveException(ErrorCode.GET_CHAT_FAILED, "获取聊天数据失败");
            }
            ceSet.size();
            chatQaInfo.setChatMsgs(ceSet);
        }
        // The map is keyed by question id and is created even when the body has no "question" key,
        // so the result always carries a map, possibly an empty one.
        Map<String, ReplayQAMsg> qaMsgsMap = new HashMap<>();
        //问题整理
        if (jsonObject.has("question")) {
            JSONArray quesArray = jsonObject.optJSONArray("question");
            JSONArray mJsonarray = new JSONArray(SortUtils.jsonArraySort(quesArray, "time", false));
            try {
                for (int i = 0, length = mJsonarray.length(); i < length; i++) {
                    ReplayQAMsg replayQAMsg = new ReplayQAMsg();
                    replayQAMsg.setQuestionMsg(mJsonarray.getJSONObject(i));
                    // A repeated question id replaces the earlier entry, so the entry that comes
                    // later in the sorted array wins.
                    qaMsgsMap.put(replayQAMsg.getReplayQuestionMsg().getQuestionId(), replayQAMsg);
                }
            } catch (Exception e) {
                throw new DWLiveException(ErrorCode.GET_QUESTIONNAIRE_FAILED, "获取问答数据失败");
            }
        }
        //回答整理
        if (jsonObject.has("answer")) {
            JSONArray answArray = jsonObject.optJSONArray("answer");
            JSONArray mJsonarray = new JSONArray(SortUtils.jsonArraySort(answArray, "time", false));
            try {
                for (int i = 0, length = mJsonarray.length(); i < length; i++) {
                    // getInt throws when isPrivate is missing, which aborts all answer parsing
                    // with GET_QUESTIONNAIRE_FAILED. Entries whose value is exactly 1 are skipped.
                    int isPrivate = mJsonarray.getJSONObject(i).getInt("isPrivate"); // 是否是私密问答
                    if (isPrivate != 1) {
                        String encryptId = mJsonarray.getJSONObject(i).getString("encryptId");
                        // An answer whose encryptId matches no question id is dropped without
                        // error.
                        ReplayQAMsg replayQAMsg = qaMsgsMap.get(encryptId);
                        if (qaMsgsMap.get(encryptId) != null && replayQAMsg != null) {
                            replayQAMsg.setAnswerMsg(mJsonarray.getJSONObject(i));
                        }
                    }
                }
            } catch (Exception e) {
                throw new DWLiveException(ErrorCode.GET_QUESTIONNAIRE_FAILED, "获取问答数据失败");
            }
        }
        chatQaInfo.setQaMsgsMap(qaMsgsMap);
        return chatQaInfo;
    }

    @Override
    public boolean onHandleCode(int errorCode, String errorMsg, Object parseResult) {
        return false;
    }

    @Override
    public void onRequestSuccess(Object parseResult) {
        if (PatchProxy.proxy(new Object[]{parseResult}, this, changeQuickRedirect, false, 495,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        callback.onSuccess(parseResult);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 496,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        callback.onFailure(errorCode, errorMsg);
    }

    @Override
    public void onRequestCancel() {

    }
}
