// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.definition;

import java.util.List;

/** The list of items a player plays in turn, with the index of the current one. */
public interface IMediaQueue {

    /** On completion the queue stays on the item. */
    int AUTO_SKIP_MODE_NONE = 0;
    /** On completion the queue skips to the next item, and stops after the last. */
    int AUTO_SKIP_MODE_NEXT = 32;

    interface Listener {
        void onQueueUpdated(List<? extends IMediaItem> queue);

        void onCurrentQueueIndexUpdated(int queueIndex);

        void onItemRemoved(int queueIndex);

        /** Asked before the queue skips to queueIndex; true: the listener takes the skip over. */
        boolean onSkipQueueIndex(int queueIndex);
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /** Replaces the items; the current index goes back to none (-1). */
    void update(List<? extends IMediaItem> items);

    void clear();

    boolean isEmpty();

    int size();

    IMediaItem getMediaItem(int index);

    int getCurrentIndex();

    IMediaItem getCurrentMediaItem();

    void setAutoSkipMode(int mode);

    int getAutoSkipMode();

    /** Makes the item at index current and plays it; false when the index is out of range. */
    boolean skipToIndex(int index);

    boolean skipToNext();

    boolean skipToPrevious();
}
