/*
 * Stores one subjective-question row for user u1, course c1 and question q1. Its answer, time and
 * page number are then changed through three separate DAO updates and read back through the stored
 * question info and the page-number query. A lookup under user u2 returns null. Deleting the
 * course for u1 and c1 leaves that pair's answer list empty.
 */
package com.pelrolio.minecomponent.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Subjective homework keeps each answer locally per user, course and question until the course is
 * cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectiveQuestionDataBaseTest {

    @Test
    public void answerAndTimeAreKeptPerUserCourseAndQuestionUntilCleared() {
        SubjectivaQuestionDao dao = SubjectiveQuestionDataBase.getInstance(RuntimeEnvironment.getApplication())
                .getSubjectivaQuestionDao();
        MineSubjectiveQuestionEntity entity = new MineSubjectiveQuestionEntity();
        entity.setUserId("u1");
        entity.setOnlineLiveId("c1");
        entity.setQuestionId("q1");
        // An empty QusetionInfo is stored first, so the answer and time read back at the end can
        // only come from the update calls.
        entity.setQuestionInfo(new QusetionInfo());
        dao.insertQuestion(entity);

        dao.updateUserAnswer("u1", "c1", "q1", "my answer");
        dao.updateUseTime("u1", "c1", "q1", "30");
        dao.updatePageNum("u1", "c1", "q1", "2");

        QusetionInfo info = dao.getQusetionInfo("u1", "c1", "q1");
        assertEquals("my answer", info.getUserAnswer());
        assertEquals("30", info.getZtTime());
        assertEquals("2", dao.getQusetionPageNum("u1", "c1", "q1"));
        assertNull(dao.getQusetionInfo("u2", "c1", "q1"));

        dao.deleteAllQusetionInfo("u1", "c1");
        assertTrue(dao.getUserAnswer("u1", "c1").isEmpty());
    }
}
