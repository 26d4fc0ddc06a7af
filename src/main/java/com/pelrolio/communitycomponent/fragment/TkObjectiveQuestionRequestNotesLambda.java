/*
 * Wraps a TkObjectiveQuestionFragment as a one-argument Kotlin callback that forwards the String
 * it receives to onRequestNotesResult.
 */
package com.pelrolio.communitycomponent.fragment;

import kotlin.jvm.functions.Function1;

public final class TkObjectiveQuestionRequestNotesLambda implements Function1 {
    public final TkObjectiveQuestionFragment fragment;

    public TkObjectiveQuestionRequestNotesLambda(TkObjectiveQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-String argument makes this cast throw ClassCastException before the fragment is
        // called.
        fragment.onRequestNotesResult((String) p1);
        return null;
    }
}
