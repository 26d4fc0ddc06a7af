// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the room events a
// live client reports (chat, Q&A, practice). Each has an empty default, so a listener overrides
// only the ones it wants.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.common.network.model.CCChatTopBean;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;

import java.util.List;

public interface DWLiveListener {
    default void onPublicChatMessage(ChatMessage message) {
    }

    default void onSilenceUserChatMessage(ChatMessage message) {
    }

    default void onPrivateChat(PrivateChatInfo info) {
    }

    default void onPrivateChatSelf(PrivateChatInfo info) {
    }

    default void onBanChat(int mode) {
    }

    default void onUnBanChat(int mode) {
    }

    default void onBanDeleteChat(String userId) {
    }

    default void onChatMessageStatus(String status) {
    }

    default void onChatTop(List<CCChatTopBean> beans) {
    }

    default void onUnChatTop(List<String> ids) {
    }

    default void onCustomMessage(String message) {
    }

    default void onInformation(String message) {
    }

    default void onQuestion(Question question) {
    }

    default void onPublishQuestion(String questionId) {
    }

    default void onAnswer(Answer answer) {
    }

    default void onPracticePublish(PracticeInfo info) {
    }

    default void onPracticeStop(String practiceId) {
    }

    default void onPracticeClose(String practiceId) {
    }

    default void onPracticStatis(PracticeStatisInfo info) {
    }

    default void onPracticRanking(PracticeRankInfo info) {
    }

    default void onPracticeSubmitResult(PracticeSubmitResultInfo info) {
    }
}
