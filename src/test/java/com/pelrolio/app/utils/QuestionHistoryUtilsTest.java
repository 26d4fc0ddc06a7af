/*
 * Stores one practice-history entry through QuestionHistoryUtils and checks hasHistory, which
 * works from the AppApplication passed in. The user is set with setUserId before the insert, and
 * switching to another id hides the first user's entry.
 */
package com.pelrolio.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelrolio.app.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The practice history the question screens check before offering to go on: per user, per
 * question and type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class QuestionHistoryUtilsTest {

    @Test
    public void historyIsKeptPerUserQuestionAndType() {
        AppApplication app = AppApplication.getInstance();
        app.setUserId("u1");
        QuestionHistoryUtils.insertQuestionHistoryEntity(app, "q1", "c1");

        assertTrue(QuestionHistoryUtils.hasHistory(app, "q1", "c1"));
        // A null type still finds the entry stored with type c1.
        assertTrue(QuestionHistoryUtils.hasHistory(app, "q1", null));
        assertFalse(QuestionHistoryUtils.hasHistory(app, "q1", "c2"));
        assertFalse(QuestionHistoryUtils.hasHistory(app, "q2", "c1"));

        app.setUserId("u2");
        // Same question and type, but under u2 there is no entry.
        assertFalse(QuestionHistoryUtils.hasHistory(app, "q1", "c1"));
    }
}
