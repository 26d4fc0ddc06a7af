package com.pelrolio.communitycomponent.widget.functionpop;

/**
 * Called with the text the user selected and acted on in a SelectableTextHelper.
 */
public interface OnNoteBookClickListener {
    void onTextSelect(CharSequence content);
}
