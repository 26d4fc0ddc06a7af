/*
 * Wraps a TkObjectiveQuestionFragment as a one-argument Kotlin callback that forwards the Boolean
 * it receives to onDeleteNotesResult.
 */
package com.pelrolio.communitycomponent.fragment;

import kotlin.jvm.functions.Function1;

public final class TkObjectiveQuestionDeleteNotesLambda implements Function1 {
    public final TkObjectiveQuestionFragment fragment;

    public TkObjectiveQuestionDeleteNotesLambda(TkObjectiveQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        fragment.onDeleteNotesResult((Boolean) p1);
        // Null is returned to satisfy Function1's Object result; the caller gets no value from the
        // fragment.
        return null;
    }
}
