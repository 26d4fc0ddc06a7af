package com.bokecc.livemodule.live.qa.qainputlayout;

import android.net.Uri;

/**
 * An image attached to a Q&A question and its upload state: 0 picked, 1 uploading, 2 uploaded,
 * 3 failed.
 */
public class QaInputItemBean {

    private final Uri uri;
    private final int state;

    public QaInputItemBean(Uri uri, int state) {
        this.uri = uri;
        this.state = state;
    }

    public Uri getUri() {
        return uri;
    }

    public int getState() {
        return state;
    }
}
