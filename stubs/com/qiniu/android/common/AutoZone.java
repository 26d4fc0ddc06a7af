// A stand-in for the Qiniu upload SDK's AutoZone (com.qiniu.android.common), written from its
// callers: the region choice that a Configuration names. Uploads stay on this device (see
// UploadManager), so no region is looked up.
package com.qiniu.android.common;

public class AutoZone {
    public static final AutoZone autoZone = new AutoZone();
}
