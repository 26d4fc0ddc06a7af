/*
 * Holds a report's data (category, knowledge and answer lists plus many score, status and level
 * fields) and makes it Parcelable so it can be passed between Android components in a Parcel.
 * writeToParcel writes every field in one fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. Outside parceling the class is a
 * mutable bean: no method checks or derives any value, and setters store whatever they are given.
 */
package com.pelrolio.communitycomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReportEntity implements Parcelable {
    /**
     * The three lists are parceled with writeTypedList, so each element type must be Parcelable
     * with its own CREATOR, which the Parcel constructor uses to read them back.
     */
    private ArrayList<CategoryEntity> category;
    private String title;
    private ArrayList<KnowledgeEntity> knowledge;

    private ArrayList<UserAnswerEntity> dtk;
    private String nlz;
    private String submitTime;
    private String pkz;
    private String jcz;
    private String tgz;
    private String rightNum;
    private String difficult;
    private String totalTime;
    private String userPoint;
    private String tgIfo;
    /**
     * Int fields go through writeInt and start at 0, so an unset status reads back as 0 rather
     * than as absent.
     */
    private int GTgStatus;
    private int GStarRate;
    private int GMaxStarRate;
    private String GNextId;
    private int CTgStatus;
    private int CMaxStarRate;
    private String CNextId;
    private int LTgStatus;
    /**
     * tgChapterNum is declared here but parceled last, after score; readers must follow the parcel
     * sequence, not the declaration order.
     */
    private int tgChapterNum;
    private String level;
    private String levelUrl;
    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this entity; getKnowledge and getDtk behave the same way.
     */
    public ArrayList<CategoryEntity> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<CategoryEntity> category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<KnowledgeEntity> getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(ArrayList<KnowledgeEntity> knowledge) {
        this.knowledge = knowledge;
    }

    public ArrayList<UserAnswerEntity> getDtk() {
        return dtk;
    }

    public void setDtk(ArrayList<UserAnswerEntity> dtk) {
        this.dtk = dtk;
    }

    public String getNlz() {
        return nlz;
    }

    public void setNlz(String nlz) {
        this.nlz = nlz;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getPkz() {
        return pkz;
    }

    public void setPkz(String pkz) {
        this.pkz = pkz;
    }

    public String getJcz() {
        return jcz;
    }

    public void setJcz(String jcz) {
        this.jcz = jcz;
    }

    public String getTgz() {
        return tgz;
    }

    public void setTgz(String tgz) {
        this.tgz = tgz;
    }

    public String getRightNum() {
        return rightNum;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum;
    }

    public String getDifficult() {
        return difficult;
    }

    public void setDifficult(String difficult) {
        this.difficult = difficult;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(String userPoint) {
        this.userPoint = userPoint;
    }

    public String getTgIfo() {
        return tgIfo;
    }

    public void setTgIfo(String tgIfo) {
        this.tgIfo = tgIfo;
    }

    public int getGTgStatus() {
        return GTgStatus;
    }

    public void setGTgStatus(int GTgStatus) {
        this.GTgStatus = GTgStatus;
    }

    public int getGStarRate() {
        return GStarRate;
    }

    public void setGStarRate(int GStarRate) {
        this.GStarRate = GStarRate;
    }

    public int getGMaxStarRate() {
        return GMaxStarRate;
    }

    public void setGMaxStarRate(int GMaxStarRate) {
        this.GMaxStarRate = GMaxStarRate;
    }

    public String getGNextId() {
        return GNextId;
    }

    public void setGNextId(String GNextId) {
        this.GNextId = GNextId;
    }

    public int getCTgStatus() {
        return CTgStatus;
    }

    public void setCTgStatus(int CTgStatus) {
        this.CTgStatus = CTgStatus;
    }

    public int getCMaxStarRate() {
        return CMaxStarRate;
    }

    public void setCMaxStarRate(int CMaxStarRate) {
        this.CMaxStarRate = CMaxStarRate;
    }

    public String getCNextId() {
        return CNextId;
    }

    public void setCNextId(String CNextId) {
        this.CNextId = CNextId;
    }

    public int getLTgStatus() {
        return LTgStatus;
    }

    public void setLTgStatus(int LTgStatus) {
        this.LTgStatus = LTgStatus;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public int getTgChapterNum() {
        return tgChapterNum;
    }

    public void setTgChapterNum(int tgChapterNum) {
        this.tgChapterNum = tgChapterNum;
    }

    /**
     * Builds an empty report to be filled through setters; every String and list starts null and
     * every int starts 0.
     */
    public ReportEntity() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case this value flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor must mirror this sequence read for read; adding, removing or
     * reordering a field here without the same change there shifts every later value. For example,
     * if score were written before levelUrl but still read after it, levelUrl would receive the
     * score string. Null lists and strings are allowed: writeTypedList writes a -1 length that
     * createTypedArrayList turns back into null, and a null writeString reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.category);
        dest.writeString(this.title);
        dest.writeTypedList(this.knowledge);
        dest.writeTypedList(this.dtk);
        dest.writeString(this.nlz);
        dest.writeString(this.submitTime);
        dest.writeString(this.pkz);
        dest.writeString(this.jcz);
        dest.writeString(this.tgz);
        dest.writeString(this.rightNum);
        dest.writeString(this.difficult);
        dest.writeString(this.totalTime);
        dest.writeString(this.userPoint);
        dest.writeString(this.tgIfo);
        dest.writeInt(this.GTgStatus);
        dest.writeInt(this.GStarRate);
        dest.writeInt(this.GMaxStarRate);
        dest.writeString(this.GNextId);
        dest.writeInt(this.CTgStatus);
        dest.writeInt(this.CMaxStarRate);
        dest.writeString(this.CNextId);
        dest.writeInt(this.LTgStatus);
        dest.writeString(this.level);
        dest.writeString(this.levelUrl);
        // score and then tgChapterNum close the sequence, matching the last two reads in the
        // constructor.
        dest.writeString(this.score);
        dest.writeInt(this.tgChapterNum);
    }

    /**
     * Reads exactly what writeToParcel wrote, in the same order and with the matching call per
     * slot (typed list, string or int); reading an int where a string was written would misalign
     * the rest of the parcel.
     */
    protected ReportEntity(Parcel in) {
        this.category = in.createTypedArrayList(CategoryEntity.CREATOR);
        this.title = in.readString();
        this.knowledge = in.createTypedArrayList(KnowledgeEntity.CREATOR);
        this.dtk = in.createTypedArrayList(UserAnswerEntity.CREATOR);
        this.nlz = in.readString();
        this.submitTime = in.readString();
        this.pkz = in.readString();
        this.jcz = in.readString();
        this.tgz = in.readString();
        this.rightNum = in.readString();
        this.difficult = in.readString();
        this.totalTime = in.readString();
        this.userPoint = in.readString();
        this.tgIfo = in.readString();
        this.GTgStatus = in.readInt();
        this.GStarRate = in.readInt();
        this.GMaxStarRate = in.readInt();
        this.GNextId = in.readString();
        this.CTgStatus = in.readInt();
        this.CMaxStarRate = in.readInt();
        this.CNextId = in.readString();
        this.LTgStatus = in.readInt();
        this.level = in.readString();
        this.levelUrl = in.readString();
        this.score = in.readString();
        this.tgChapterNum = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field when unparceling a ReportEntity; createFromParcel
     * delegates to the Parcel constructor and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<ReportEntity> CREATOR = new Parcelable.Creator<ReportEntity>() {
        @Override
        public ReportEntity createFromParcel(Parcel source) {
            return new ReportEntity(source);
        }

        @Override
        public ReportEntity[] newArray(int size) {
            return new ReportEntity[size];
        }
    };
}
