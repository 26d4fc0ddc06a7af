/*
 * Wraps a saveNote step as a Kotlin one-argument function that holds the model and note attribute
 * until invoke supplies the Boolean.
 */
package com.pelrolio.communitycomponent.model;

import kotlin.jvm.functions.Function1;

/**
 * Forwards the Boolean result to ObjectiveQuestionModel's saveNote callback.
 */
public final class ObjectiveQuestionModelSaveNoteLambda implements Function1 {
    public final ObjectiveQuestionModel model;
    public final String noteAttribute;

    public ObjectiveQuestionModelSaveNoteLambda(ObjectiveQuestionModel objectiveQuestionModel, String noteAttribute) {
        this.model = objectiveQuestionModel;
        this.noteAttribute = noteAttribute;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException here, while null passes through as a
        // null Boolean.
        this.model.lambdaSaveNote(this.noteAttribute, (Boolean) obj);
        return null;
    }
}
