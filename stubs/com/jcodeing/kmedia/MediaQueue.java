// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The queue of a {@link Player}: skipping to an item plays it. */
public class MediaQueue implements IMediaQueue {

    private final IPlayer player;
    private final List<IMediaItem> items = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int currentIndex = -1;
    private int autoSkipMode = AUTO_SKIP_MODE_NONE;

    public MediaQueue(IPlayer player) {
        this.player = player;
    }

    @Override
    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void update(List<? extends IMediaItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        currentIndex = -1;
        List<IMediaItem> snapshot = Collections.unmodifiableList(new ArrayList<>(items));
        for (Listener listener : listeners) {
            listener.onQueueUpdated(snapshot);
        }
    }

    @Override
    public void clear() {
        update(null);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public IMediaItem getMediaItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public IMediaItem getCurrentMediaItem() {
        return getMediaItem(currentIndex);
    }

    @Override
    public void setAutoSkipMode(int mode) {
        autoSkipMode = mode;
    }

    @Override
    public int getAutoSkipMode() {
        return autoSkipMode;
    }

    @Override
    public boolean skipToIndex(int index) {
        IMediaItem item = getMediaItem(index);
        if (item == null) {
            return false;
        }
        for (Listener listener : listeners) {
            if (listener.onSkipQueueIndex(index)) {
                return true;
            }
        }
        setCurrentIndex(index);
        return player.play(item.getMediaUri());
    }

    @Override
    public boolean skipToNext() {
        return skipToIndex(currentIndex + 1);
    }

    @Override
    public boolean skipToPrevious() {
        return skipToIndex(currentIndex - 1);
    }

    /** Marks the item current when it is in the queue (the player is playing it). */
    void setCurrent(IMediaItem item) {
        int index = items.indexOf(item);
        if (index != -1) {
            setCurrentIndex(index);
        }
    }

    private void setCurrentIndex(int index) {
        if (currentIndex != index) {
            currentIndex = index;
            for (Listener listener : listeners) {
                listener.onCurrentQueueIndexUpdated(index);
            }
        }
    }
}
