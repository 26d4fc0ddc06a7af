/*
 * Holds a comment count and a list of comment rows; count is a separate int and is not computed
 * from commentList.size().
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaPointCommentEntity {
    private int count;
    private List<CommentListBean> commentList;

    public int getCount() {
        return count;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * Each row has a getter and setter for all four strings, so a row can be built or edited in
     * place.
     */
    public static class CommentListBean {
        private String ncName;
        private String headImage;
        private String content;
        /**
         * Kept as a string; nothing here parses it into a date.
         */
        private String createDate;

        public String getNcName() {
            return ncName;
        }

        public void setNcName(String ncName) {
            this.ncName = ncName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
