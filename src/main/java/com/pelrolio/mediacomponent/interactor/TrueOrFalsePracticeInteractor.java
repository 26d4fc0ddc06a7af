/*
 * Declares a void request taking an event tag and a test paper id.
 */
package com.pelrolio.mediacomponent.interactor;

public interface TrueOrFalsePracticeInteractor {

    void getQuestions(String event_tag, String testPaperId);
}
