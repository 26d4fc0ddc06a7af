package com.pelrolio.app.dialog;

/**
 * A Dialog whose layout holds a list; its rows' BaseAdapter hands it to the row click listeners.
 */
public class ListDialog extends Dialog {
}
