// A plain stand-in for the CC document (whiteboard) SDK, written from its callers: the animator
// that moves a document view between positions. The callers only name the type.
package com.bokecc.doc.docsdk.ui.gestures.animation;

public class ViewPositionAnimator {
}
