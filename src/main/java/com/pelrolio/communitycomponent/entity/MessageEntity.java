/*
 * Pairs an unread counter with a list of SysNews entries, each holding four strings and one long.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class MessageEntity {
    private int notReadNum;
    private List<SysNews> sysNews;

    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    public List<SysNews> getSysNews() {
        return sysNews;
    }

    public void setSysNews(List<SysNews> sysNews) {
        this.sysNews = sysNews;
    }

    /**
     * Declared without static, so every SysNews needs an enclosing MessageEntity instance, must be
     * created as outer.new SysNews(), and keeps a hidden reference to that outer object.
     */
    public class SysNews {

        private String messId;
        private long messDate;
        private String messContent;
        private String messTitle;
        /**
         * A String here, while notReadNum is an int; nothing converts between them.
         */
        private String isRead;

        public String getMessId() {
            return messId;
        }

        public void setMessId(String messId) {
            this.messId = messId;
        }

        public long getMessDate() {
            return messDate;
        }

        public void setMessDate(long messDate) {
            this.messDate = messDate;
        }

        public String getMessContent() {
            return messContent;
        }

        public void setMessContent(String messContent) {
            this.messContent = messContent;
        }

        public String getMessTitle() {
            return messTitle;
        }

        public void setMessTitle(String messTitle) {
            this.messTitle = messTitle;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
