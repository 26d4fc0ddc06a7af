// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: the metadata
// stamp put on each socket message.
package com.bokecc.interact.utils;

import java.util.UUID;

public class MessageUtils {
    /** A fresh id for one message. */
    public static String getMetaValue() {
        return UUID.randomUUID().toString();
    }
}
