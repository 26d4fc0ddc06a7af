/*
 * Exercises the objective-practice answer store obtained through MineObjectQuestionDataBaseManager
 * under Robolectric. Two sheets with the same user, course and paper are inserted, and only the
 * second answer reads back. A different paper reads null, and deleting the key leaves null too.
 */
package com.pelrolio.minecomponent.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Objective practice keeps one saved answer sheet per course and paper; saving again replaces it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineObjectQuestionDataBaseTest {

    /**
     * Every sheet is fixed to user u1, course c1 and paper v1, so two calls differ only in the
     * answer text and land on the same key.
     */
    private static MineObjectQuestionBean sheet(String answers) {
        MineObjectQuestionBean bean = new MineObjectQuestionBean();
        bean.setUserId("u1");
        bean.setOnlineLiveId("c1");
        bean.setVolumeId("v1");
        bean.setUserAnswer(answers);
        return bean;
    }

    @Test
    public void savedSheetIsReplacedAndDeletedPerCourseAndPaper() {
        MineObjectQuestionDao dao = MineObjectQuestionDataBaseManager.INSTANCE
                .getInstance(RuntimeEnvironment.getApplication()).getMineObjectQuestionDao();
        dao.insertQuestion(sheet("{\"q1\":\"A\"}"));
        dao.insertQuestion(sheet("{\"q1\":\"B\"}"));
        assertEquals("{\"q1\":\"B\"}", dao.getUserAnswer("u1", "c1", "v1"));
        assertNull(dao.getUserAnswer("u1", "c1", "v2"));

        dao.deleteUserAnswer("u1", "c1", "v1");
        assertNull(dao.getUserAnswer("u1", "c1", "v1"));
    }
}
