/*
 * Kotlin callback that pairs the text captured at construction with the Boolean it receives and
 * passes both to the fragment's onSaveNotesResult.
 */
package com.pelrolio.communitycomponent.fragment;

import kotlin.jvm.functions.Function1;

public final class TkLawEntrySaveNotesLambda implements Function1 {
    public final TkLawEntryFragment fragment;
    /**
     * Set once when the callback is built, so every invocation reports this same text.
     */
    public final String content;

    public TkLawEntrySaveNotesLambda(TkLawEntryFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1) {
        fragment.onSaveNotesResult(content, (Boolean) p1);
        return null;
    }
}
