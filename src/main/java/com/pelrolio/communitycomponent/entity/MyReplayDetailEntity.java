/*
 * Read-only detail of one question thread: chapterName, qtContent, content, a long createDate, an
 * isCollected string, the poster's showHeadImg and userNickName, and a list of ReplyListBean
 * replies. Unlike the outer fields, every reply field has both a getter and a setter.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class MyReplayDetailEntity {
    private String chapterName;
    /**
     * Stored as a primitive long, so it reads 0 rather than null when never filled.
     */
    private long createDate;
    private String qtContent;
    private String content;
    /**
     * getReplyList returns this stored reference, which is null when never filled, so callers
     * should null-check it before iterating.
     */
    private List<ReplyListBean> replyList;
    private String questionId;
    /**
     * Kept as a string, not a boolean, so callers must compare its text rather than test a flag.
     */
    private String isCollected;
    private String showHeadImg;
    private String userNickName;

    public String getChapterName() {
        return chapterName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getQtContent() {
        return qtContent;
    }

    public String getContent() {
        return content;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getIsCollected() {
        return isCollected;
    }

    public String getShowHeadImg() {
        return showHeadImg;
    }

    public String getUserNickName() {
        return userNickName;
    }

    /**
     * One reply with type, showHeadImg, userNickName, a long createDate and content. Every field
     * has a setter, unlike the enclosing class.
     */
    public static class ReplyListBean {
        private String type;
        private String showHeadImg;
        private String userNickName;
        private long createDate;
        private String content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShowHeadImg() {
            return showHeadImg;
        }

        public void setShowHeadImg(String showHeadImg) {
            this.showHeadImg = showHeadImg;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
