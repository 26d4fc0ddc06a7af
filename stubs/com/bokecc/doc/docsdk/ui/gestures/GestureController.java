// A plain stand-in for the CC document (whiteboard) SDK, written from its callers: the zoom/pan
// gesture controller of a document view. The callers only name the type.
package com.bokecc.doc.docsdk.ui.gestures;

public class GestureController {
}
