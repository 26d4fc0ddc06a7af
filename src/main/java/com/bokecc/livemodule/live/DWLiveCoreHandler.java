package com.bokecc.livemodule.live;

/**
 * Holds the state the live screens share: the player volume (0 mutes) and who hears the room's
 * courseware list change.
 */
public class DWLiveCoreHandler {

    private static final DWLiveCoreHandler instance = new DWLiveCoreHandler();

    private float volume = 1f;
    private DWLiveCoursewareListener dwLiveCoursewareListener;

    public static DWLiveCoreHandler getInstance() {
        return instance;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setDwLiveCoursewareListener(DWLiveCoursewareListener listener) {
        this.dwLiveCoursewareListener = listener;
    }
}
