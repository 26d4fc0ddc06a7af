/*
 * Wraps a fragment as a one-argument Kotlin callback that hands the String it receives to that
 * fragment's onRequestNotesResult.
 */
package com.pelrolio.communitycomponent.fragment;

import kotlin.jvm.functions.Function1;

public final class TkLawEntryRequestNotesLambda implements Function1 {
    public final TkLawEntryFragment fragment;

    public TkLawEntryRequestNotesLambda(TkLawEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        fragment.onRequestNotesResult((String) p1);
        // Function1 must return an Object, so null is returned and nothing from the fragment call
        // is passed back.
        return null;
    }
}
