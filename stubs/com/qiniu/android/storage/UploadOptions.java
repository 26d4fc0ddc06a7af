// A stand-in for the Qiniu upload SDK's UploadOptions (com.qiniu.android.storage), written from
// its callers: they pass none (null), so it holds nothing.
package com.qiniu.android.storage;

public final class UploadOptions {
}
