/*
 * Holds two lists of timed, titled dots, one under userDot and one under sysDot, both built from
 * the same nested UserDotBean type. The class only stores and returns the lists with no checks, so
 * either list may be null until it is set.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaNoteListEntity {


    private List<UserDotBean> userDot;
    private List<UserDotBean> sysDot;

    public List<UserDotBean> getUserDot() {
        return userDot;
    }

    public void setUserDot(List<UserDotBean> userDot) {
        this.userDot = userDot;
    }

    public List<UserDotBean> getSysDot() {
        return sysDot;
    }

    public void setSysDot(List<UserDotBean> sysDot) {
        this.sysDot = sysDot;
    }

    /**
     * One dot: an integer time, a title and two independent boolean flags, each false until its
     * setter runs.
     */
    public static class UserDotBean {
        private int dotTime;
        private String dotTitle;
        private boolean isChecked;
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }


        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getDotTitle() {
            return dotTitle;
        }

        public void setDotTitle(String dotTitle) {
            this.dotTitle = dotTitle;
        }

        public int getDotTime() {
            return dotTime;
        }

        public void setDotTime(int dotTime) {
            this.dotTime = dotTime;
        }
    }

}
