/*
 * Holds a list of Cards and an unread counter; both the outer class and the nested Cards implement
 * Parcelable. The outer parcel form carries only notReadNum, written as one int and read back as
 * one int, while each Cards writes and reads its eight fields in one fixed matching order.
 */
package com.pelrolio.communitycomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InteractQuestionEntity implements Parcelable{
    /**
     * Stores the caller's list reference as given; null until setCards runs.
     */
    private List<Cards> cards;

    private int notReadNum;

    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    public List<Cards> getCards() {
        return cards;
    }

    public void setCards(List<Cards> cards) {
        this.cards = cards;
    }

    /**
     * Reads the single int that writeToParcel writes; any field added there must be read here at
     * the same position.
     */
    protected InteractQuestionEntity(Parcel in) {
        notReadNum = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR when rebuilding the object from a Parcel.
     */
    public static final Creator<InteractQuestionEntity> CREATOR = new Creator<InteractQuestionEntity>() {
        @Override
        public InteractQuestionEntity createFromParcel(Parcel in) {
            return new InteractQuestionEntity(in);
        }

        @Override
        public InteractQuestionEntity[] newArray(int size) {
            return new InteractQuestionEntity[size];
        }
    };

    public InteractQuestionEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(notReadNum);
    }
    public static class Cards implements Parcelable {

        public String tieziId;
        public String tieziContent;
        public String questionContent;
        public String questionId;
        public int huidaNum;
        public int isRead;
        public int tongwenNum;
        /**
         * Private, unlike the other Cards fields, so it is reachable only through getTime, setTime
         * and the parcel code.
         */
        private long time;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getTieziId() {
            return tieziId;
        }

        public void setTieziId(String tieziId) {
            this.tieziId = tieziId;
        }

        public String getTieziContent() {
            return tieziContent;
        }

        public void setTieziContent(String tieziContent) {
            this.tieziContent = tieziContent;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public int getHuidaNum() {
            return huidaNum;
        }

        public void setHuidaNum(int huidaNum) {
            this.huidaNum = huidaNum;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getTongwenNum() {
            return tongwenNum;
        }

        public void setTongwenNum(int tongwenNum) {
            this.tongwenNum = tongwenNum;
        }


        /**
         * Order must match writeToParcel: four strings, then huidaNum, isRead and tongwenNum as
         * ints, then time as a long; reading time before the ints, for example, would misread the
         * int data and misalign every value after it.
         */
        protected Cards(Parcel in) {
            tieziId = in.readString();
            tieziContent = in.readString();
            questionContent = in.readString();
            questionId = in.readString();
            huidaNum = in.readInt();
            isRead = in.readInt();
            tongwenNum = in.readInt();
            time = in.readLong();
        }

        public static final Creator<Cards> CREATOR = new Creator<Cards>() {
            @Override
            public Cards createFromParcel(Parcel in) {
                return new Cards(in);
            }

            @Override
            public Cards[] newArray(int size) {
                return new Cards[size];
            }
        };

        /**
         * No-argument constructor so a Cards can be built and then filled through setters or
         * public fields.
         */
        public Cards() {

        }

        /**
         * Zero flags that the written content holds no file descriptors; only strings, ints and a
         * long go in.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tieziId);
            dest.writeString(tieziContent);
            dest.writeString(questionContent);
            dest.writeString(questionId);
            dest.writeInt(huidaNum);
            dest.writeInt(isRead);
            dest.writeInt(tongwenNum);
            dest.writeLong(time);
        }
    }
}
