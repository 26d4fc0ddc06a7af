// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: the old per-event
// callback, kept by the socket's emitters (deprecated; InteractListener replaced it). Nothing is
// called on it.
package com.bokecc.interact;

public interface ModelCallBack {
}
