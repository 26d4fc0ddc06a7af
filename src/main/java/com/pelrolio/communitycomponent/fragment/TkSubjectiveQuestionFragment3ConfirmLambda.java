/*
 * Wraps a TkSubjectiveQuestionFragment$3 listener as a one-argument Kotlin callback that forwards
 * the Boolean it receives to onConfirmResult.
 */
package com.pelrolio.communitycomponent.fragment;

import kotlin.jvm.functions.Function1;

public final class TkSubjectiveQuestionFragment3ConfirmLambda implements Function1 {
    public final TkSubjectiveQuestionFragment$3 listener;

    public TkSubjectiveQuestionFragment3ConfirmLambda(TkSubjectiveQuestionFragment$3 listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p1) {
        // The untyped argument is cast to Boolean, so any other argument type throws
        // ClassCastException here.
        listener.onConfirmResult((Boolean) p1);
        return null;
    }
}
