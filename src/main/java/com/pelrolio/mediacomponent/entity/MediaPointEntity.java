/*
 * Wraps a list of lessons whose entries double as player items through IMediaItem and
 * IPositionUnitList. Each entry stores separate video, audio and download urls plus play and
 * selection flags. getMediaUri parses only mediaUri, a separate field, so the player sees
 * whichever url was last copied in through setMediaUri. Title and description both return name,
 * and icon and extras are always null.
 */
package com.pelrolio.mediacomponent.entity;

import android.net.Uri;
import android.os.Bundle;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IPositionUnitList;
import com.jcodeing.kmedia.utils.Assert;

import java.util.List;

public class MediaPointEntity {
    private List<VideoListEntity> videoList;

    public List<VideoListEntity> getVideoList() {
        return videoList;
    }

    /**
     * A lesson that plays in the queue: mediaUri is set to its video or its audio before it is played.
     */
    public static class VideoListEntity implements IMediaItem, IPositionUnitList {
        private String id;
        private String name;
        private String video;
        private String audio;
        private String dlVideo;
        /**
         * Durations and counters are ints that default to 0; among them only praiseNum has a
         * setter.
         */
        private int audioTime;
        private int videoTime;
        private int commentNum;
        private int praiseNum;
        /**
         * isPlay and isSelect default to false and have setters, but no other method of this class
         * reads them.
         */
        private boolean isPlay;
        private boolean isSelect;
        /**
         * Null until setMediaUri runs, and getMediaUri returns null until then because its guard
         * keeps Uri.parse from seeing null.
         */
        private String mediaUri;
        /**
         * Has no setter in this class. While it is null, positionUnitSize is 0 and the position
         * getters fall back to 0 and Integer.MAX_VALUE.
         */
        private List<MediaInfoEntity.PosUnit> posUnitList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVideo() {
            return video;
        }

        public String getAudio() {
            return audio;
        }

        public String getDlVideo() {
            return dlVideo;
        }

        public int getAudioTime() {
            return audioTime;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            this.isPlay = play;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }

        public void setMediaUri(String mediaUri) {
            this.mediaUri = mediaUri;
        }

        @Override
        public String getMediaId() {
            // The id field doubles as the media id, so entries that share an id report the same
            // media id.
            return id;
        }

        @Override
        public Uri getMediaUri() {
            return mediaUri != null ? Uri.parse(mediaUri) : null;
        }

        @Override
        public CharSequence getTitle() {
            return name;
        }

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
            return null;
        }

        @Override
        public int positionUnitSize() {
            return posUnitList != null ? posUnitList.size() : 0;
        }

        @Override
        public long getStartPosition(int posUnitIndex) {
            return posUnitList != null && Assert.checkIndex(posUnitIndex, positionUnitSize()) ? posUnitList.get(posUnitIndex).getStartPos() : 0;
        }

        @Override
        public long getEndPosition(int posUnitIndex) {
            // Example: with one unit 1000..4000, index 0 gives 4000, and any index
            // Assert.checkIndex rejects gives Integer.MAX_VALUE.
            return posUnitList != null && Assert.checkIndex(posUnitIndex, positionUnitSize()) ? posUnitList.get(posUnitIndex).getEndPos() : Integer.MAX_VALUE;
        }
    }
}
