// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: the paths of the
// document service's API.
package com.bokecc.sdk.mobile.live.http.request;

public class ApiPaths {
    public static final String documentPath = "/document/download/url";
    public static final String customEmojiPath = "/emoji/custom/list";
    public static final String REPLAY_DIGEST_PATH = "/api/replay/digest";
}
