/*
 * Declares paged myQuestion and myAnswer loads, each with a change flag.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface InteractPresenter {

    void myQuestion(Context context, int page, boolean change);

    void myAnswer(Context context, int page, boolean change);
}
