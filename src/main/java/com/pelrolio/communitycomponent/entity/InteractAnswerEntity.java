/*
 * Wraps a list of Replies plus an unread counter. The outer class is not Parcelable while the
 * nested Replies is, so a single reply can be put into a Parcel but the wrapper cannot. Replies
 * writes its fields through Parcel in one fixed sequence, and its protected Parcel constructor
 * must read them back in that same sequence.
 */
package com.pelrolio.communitycomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InteractAnswerEntity {
    /**
     * Holds the caller's list reference, so changes made to that list elsewhere show through
     * getReplies; null until set.
     */
    private List<Replies> replies;

    private int notReadNum;

    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    public List<Replies> getReplies() {
        return replies;
    }

    public void setReplies(List<Replies> replies) {
        this.replies = replies;
    }

    /**
     * Static nested class, so a Replies can be created without an outer InteractAnswerEntity; its
     * fields are public and also have accessors, so both routes change the same value.
     */
    public static class Replies implements Parcelable{

        public String tieziId;
        public String tieziContent;
        public int isRead;
        public String sendTieziIcon;
        public int favorCount;
        public String huifuContent;
        public String huifuId;
        public String toContent;
        public String type;
        public String toUserId;
        public String sendTieziUserId;
        /**
         * Written with writeLong and read with readLong, so the full 64-bit value survives a
         * parcel round trip.
         */
        public long time;
        public String toUserIcon;
        public String toUserNickName;//被回复的人的昵称
        public String questionId;//是我的点赞·回复·通问题ID

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getToUserNickName() {
            return toUserNickName;
        }

        public void setToUserNickName(String toUserNickName) {
            this.toUserNickName = toUserNickName;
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

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getSendTieziIcon() {
            return sendTieziIcon;
        }

        public void setSendTieziIcon(String sendTieziIcon) {
            this.sendTieziIcon = sendTieziIcon;
        }

        public int getFavorCount() {
            return favorCount;
        }

        public void setFavorCount(int favorCount) {
            this.favorCount = favorCount;
        }

        public String getHuifuContent() {
            return huifuContent;
        }

        public void setHuifuContent(String huifuContent) {
            this.huifuContent = huifuContent;
        }

        public String getHuifuId() {
            return huifuId;
        }

        public void setHuifuId(String huifuId) {
            this.huifuId = huifuId;
        }

        public String getToContent() {
            return toContent;
        }

        public void setToContent(String toContent) {
            this.toContent = toContent;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSendTieziUserId() {
            return sendTieziUserId;
        }

        public void setSendTieziUserId(String sendTieziUserId) {
            this.sendTieziUserId = sendTieziUserId;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getToUserIcon() {
            return toUserIcon;
        }

        public void setToUserIcon(String toUserIcon) {
            this.toUserIcon = toUserIcon;
        }

        /**
         * Reads in exactly the order writeToParcel writes, which differs from declaration order:
         * sendTieziUserId and time come before toUserId here, though toUserId is declared first.
         * Reordering one method alone shifts every later read, e.g. an int read where a string was
         * written.
         */
        protected Replies(Parcel in) {
            tieziId = in.readString();
            tieziContent = in.readString();
            isRead = in.readInt();
            sendTieziIcon = in.readString();
            favorCount = in.readInt();
            huifuContent = in.readString();
            huifuId = in.readString();
            toContent = in.readString();
            type = in.readString();
            sendTieziUserId = in.readString();
            time = in.readLong();
            toUserId = in.readString();
            toUserIcon = in.readString();
            toUserNickName = in.readString();
            questionId = in.readString();
        }

        /**
         * Android looks up this public static final field by the name CREATOR to rebuild Replies
         * from a Parcel; renaming or removing it breaks unparceling.
         */
        public static final Creator<Replies> CREATOR = new Creator<Replies>() {
            @Override
            public Replies createFromParcel(Parcel in) {
                return new Replies(in);
            }

            // Returns an array of the requested size with every slot null, as Java allocates it.
            @Override
            public Replies[] newArray(int size) {
                return new Replies[size];
            }
        };

        /**
         * Needed beside the Parcel constructor so code can build an empty Replies and fill it
         * through setters or fields.
         */
        public Replies() {

        }

        /**
         * Zero means the written content holds no file descriptors, which fits since only strings,
         * ints and a long are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fifteen values: twelve strings, two ints (isRead, favorCount) and one long
         * (time). Adding a field means adding a write here and a matching read at the same
         * position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tieziId);
            dest.writeString(tieziContent);
            dest.writeInt(isRead);
            dest.writeString(sendTieziIcon);
            dest.writeInt(favorCount);
            dest.writeString(huifuContent);
            dest.writeString(huifuId);
            dest.writeString(toContent);
            dest.writeString(type);
            dest.writeString(sendTieziUserId);
            dest.writeLong(time);
            dest.writeString(toUserId);
            dest.writeString(toUserIcon);
            dest.writeString(toUserNickName);
            dest.writeString(questionId);
        }
    }
}
