/*
 * Kotlin callback for a TkSubjectiveQuestionFragment that gives its constructor-captured text,
 * plus the Boolean it receives, to onSaveNotesResult.
 */
package com.pelrolio.communitycomponent.fragment;

import kotlin.jvm.functions.Function1;

public final class TkSubjectiveQuestionSaveNotesLambda implements Function1 {
    public final TkSubjectiveQuestionFragment fragment;
    /**
     * Final and set once in the constructor, so every invocation reports this same text.
     */
    public final String content;

    public TkSubjectiveQuestionSaveNotesLambda(TkSubjectiveQuestionFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-Boolean argument fails this cast with ClassCastException.
        fragment.onSaveNotesResult(content, (Boolean) p1);
        return null;
    }
}
