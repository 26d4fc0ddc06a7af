/*
 * Keeps media data as plain strings and adapts it to the IMediaItem and IPositionUnitList
 * contracts. The uri getters parse the stored strings into Uri objects on each call. The three
 * position-unit methods read posUnitList and fall back to fixed bounds when the list is null or
 * the index is rejected. Setters fill the item first, and extras is handed through unchanged.
 */
package com.pelrolio.mediacomponent.entity;

import android.net.Uri;
import android.os.Bundle;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IPositionUnitList;
import com.jcodeing.kmedia.utils.Assert;

import java.util.List;

/**
 * A media item built on the client for the player: its uri, titles and extras, and its position units.
 */
public class MediaInfoEntity implements IMediaItem, IPositionUnitList {
    private String mediaId;
    private String mediaUri;
    private String title;
    private String description;
    private String iconUri;
    private Bundle extras;
    private List<PosUnit> posUnitList;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Uri getMediaUri() {
        // The null check means Uri.parse is never handed null, so an unset uri comes back as null
        // instead of throwing.
        return mediaUri != null ? Uri.parse(mediaUri) : null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getDescription() {
        return description;
    }

    @Override
    public Uri getIconUri() {
        return iconUri != null ? Uri.parse(iconUri) : null;
    }

    @Override
    public int positionUnitSize() {
        // Zero for a null list; the two position getters check indices against this size.
        return posUnitList != null ? posUnitList.size() : 0;
    }

    @Override
    public long getStartPosition(int posUnitIndex) {
        // Example: with units 0..5000 and 5000..9000, index 1 gives 5000, while a null list or an
        // index Assert.checkIndex rejects gives 0.
        return posUnitList != null && Assert.checkIndex(posUnitIndex, positionUnitSize()) ? posUnitList.get(posUnitIndex).getStartPos() : 0;
    }

    @Override
    public long getEndPosition(int posUnitIndex) {
        // The fallback is Integer.MAX_VALUE widened to long, 2147483647, so a unit without data
        // ends as late as an int allows.
        return posUnitList != null && Assert.checkIndex(posUnitIndex, positionUnitSize()) ? posUnitList.get(posUnitIndex).getEndPos() : Integer.MAX_VALUE;
    }

    /**
     * One position unit, from startPos to endPos in milliseconds.
     */
    public static class PosUnit {
        private long startPos;
        private long endPos;

        public long getStartPos() {
            return startPos;
        }

        public long getEndPos() {
            return endPos;
        }
    }
}
