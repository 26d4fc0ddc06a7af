/*
 * Wraps a fragment as a one-argument Kotlin callback that hands the Boolean it receives to that
 * fragment's onDeleteNotesResult.
 */
package com.pelrolio.communitycomponent.fragment;

import kotlin.jvm.functions.Function1;

public final class TkLawEntryDeleteNotesLambda implements Function1 {
    public final TkLawEntryFragment fragment;

    public TkLawEntryDeleteNotesLambda(TkLawEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // The untyped argument is cast to Boolean, so an argument of any other type throws
        // ClassCastException here.
        fragment.onDeleteNotesResult((Boolean) p1);
        return null;
    }
}
