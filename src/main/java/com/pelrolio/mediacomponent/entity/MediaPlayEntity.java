/*
 * Models a playable course payload: book-level strings plus dayList, a list of lists of
 * DayListBean items. Each DayListBean is both a data record and a media item for the kmedia
 * player. IMediaItem exposes its id, title and a Uri parsed from mediaUri, and IPositionUnitList
 * exposes start and end positions from posUnitList. Parcelable lets it move between Android
 * components. The parcel carries only the scalar and string fields plus isPlay, so mediaUri and
 * the position units must be set again on the receiving side.
 */
package com.pelrolio.mediacomponent.entity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IPositionUnitList;
import com.jcodeing.kmedia.utils.Assert;

import java.util.List;

public class MediaPlayEntity {
    private String bookId;

    private String appTmurl;
    private String showImage;
    /**
     * A list of lists of DayListBean; nothing here flattens or checks it, so either level may be
     * null or empty.
     */
    private List<List<DayListBean>> dayList;
    private String saleFlag;

    public String getSaleFlag() {
        return saleFlag;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getAppTmurl() {
        return appTmurl;
    }

    public void setAppTmurl(String appTmurl) {
        this.appTmurl = appTmurl;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public List<List<DayListBean>> getDayList() {
        return dayList;
    }

    public void setDayList(List<List<DayListBean>> dayList) {
        this.dayList = dayList;
    }

    /**
     * One playable unit: string ids, video and audio strings, int counts and durations, plus two
     * flags, isPlay and isSelect, both false on construction.
     */
    public static class DayListBean implements IMediaItem, IPositionUnitList, Parcelable {


        /**
         * Rebuilds a DayListBean through the Parcel constructor; newArray only allocates and fills
         * no elements.
         */
        public static final Creator<DayListBean> CREATOR = new Creator<DayListBean>() {
            @Override
            public DayListBean createFromParcel(Parcel in) {
                return new DayListBean(in);
            }

            @Override
            public DayListBean[] newArray(int size) {
                return new DayListBean[size];
            }
        };

        private int commentNum;
        private String classId;
        private int audioTime;
        private String name;
        private int praiseNum;
        private String id;
        private String video;
        private int videoTime;
        private String audio;
        private int day;
        private String dlVideo;
        /**
         * 位置单位,数量,起点,终点
         */
        private List<MediaInfoEntity.PosUnit> posUnitList;
        /**
         * Kept as a raw string and parsed into a Uri on each getMediaUri call; it is not parceled.
         */
        private String mediaUri;

        public String getDlVideo() {
            return dlVideo;
        }

        public void setDlVideo(String dlVideo) {
            this.dlVideo = dlVideo;
        }


        //播放
        private boolean isPlay = false;
        //下载选择
        private boolean isSelect = false;

        public DayListBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one order without
         * the other shifts every later value into the wrong field.
         */
        protected DayListBean(Parcel in) {
            commentNum = in.readInt();
            classId = in.readString();
            audioTime = in.readInt();
            name = in.readString();
            praiseNum = in.readInt();
            id = in.readString();
            video = in.readString();
            videoTime = in.readInt();
            audio = in.readString();
            day = in.readInt();
            dlVideo = in.readString();
            // isPlay arrives as a byte, and any nonzero value means true; isSelect, posUnitList,
            // mediaUri and extras are not read and stay at their defaults.
            isPlay = in.readByte() != 0;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }


        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public int getAudioTime() {
            return audioTime;
        }

        public void setAudioTime(int audioTime) {
            this.audioTime = audioTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(int videoTime) {
            this.videoTime = videoTime;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes commentNum through dlVideo, then isPlay as 1 or 0; a new field must be added at
         * the same position here and in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(commentNum);
            dest.writeString(classId);
            dest.writeInt(audioTime);
            dest.writeString(name);
            dest.writeInt(praiseNum);
            dest.writeString(id);
            dest.writeString(video);
            dest.writeInt(videoTime);
            dest.writeString(audio);
            dest.writeInt(day);
            dest.writeString(dlVideo);
            dest.writeByte((byte) (isPlay ? 1 : 0));
        }


        public void setMediaUri(String mediaUri) {
            this.mediaUri = mediaUri;
        }

        /**
         * The media id is the same id field that getId returns.
         */
        @Override
        public String getMediaId() {
            return this.id;
        }

        @Override
        public int positionUnitSize() {
            // Returns 0 when no position units are set, so an item without units reports a size of
            // 0 instead of failing on null.
            return posUnitList != null ? posUnitList.size() : 0;
        }

        @Override
        public long getStartPosition(int posUnitIndex) {
            // Falls back to 0, the start of the media, when the list is null or Assert.checkIndex
            // rejects the index against positionUnitSize; with posUnitList null, any index yields
            // 0.
            return posUnitList != null && Assert.checkIndex(posUnitIndex, positionUnitSize()) ? posUnitList.get(posUnitIndex).getStartPos() : 0;
        }

        @Override
        public long getEndPosition(int posUnitIndex) {
            // Falls back to Integer.MAX_VALUE, widened to long, when there is no usable unit,
            // which gives an open end instead of 0; with posUnitList null, every index returns
            // 2147483647.
            return posUnitList != null && Assert.checkIndex(posUnitIndex, positionUnitSize()) ? posUnitList.get(posUnitIndex).getEndPos() : Integer.MAX_VALUE;
        }

        @Override
        public Uri getMediaUri() {
            // Returns null when no string was set; otherwise Uri.parse builds a new Uri on each
            // call.
            return mediaUri != null ? Uri.parse(mediaUri) : null;
        }

        @Override
        public CharSequence getTitle() {
            return name;
        }

        /**
         * Returns the same name as getTitle, so the description and the title never differ.
         */
        @Override
        public CharSequence getDescription() {
            return name;
        }

        @Override
        public Uri getIconUri() {
            return null;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }

        private Bundle extras;
    }

}
