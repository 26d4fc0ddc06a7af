/*
 * Drives ObjectiveQuestionViewModel directly, without a screen, to check how it records options
 * and time for each question. Before every test it is given two questions through its success
 * callback, as if the question-list request had returned: a single-choice q1 (type "1") and a
 * multiple-choice q2 (type "2"). Answers are given by question index and option index, and option
 * 0 reads back as A.
 */
package com.pelrolio.communitycomponent.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Answering objective questions (2023 practice screen): a single-choice question keeps only the
 * last option, a multiple-choice one collects options in A–D order, the paper counts as answered
 * only when every question has an option, and time is kept per question in whole seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ObjectiveAnswerRulesTest {

    private ObjectiveQuestionViewModel viewModel;

    @Before
    public void loadTwoQuestions() {
        viewModel = new ObjectiveQuestionViewModel(AppApplication.getInstance());
        ArrayList<DBObjectiveQuestionEntity> questions = new ArrayList<>();
        questions.add(question("q1", "1"));
        questions.add(question("q2", "2"));
        TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>> loaded = new TkBaseResultEntity<>();
        loaded.setData(questions);
        viewModel.onSuccess(ObjectiveQuestionViewModel.GET_QUESTION_LIST, loaded);
        // Idling the main looper lets any work posted by the success callback run before the tests
        // address questions 0 and 1.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DBObjectiveQuestionEntity question(String id, String type) {
        DBObjectiveQuestionEntity entity = new DBObjectiveQuestionEntity();
        entity.setId(id);
        entity.setType(type);
        return entity;
    }

    @Test
    public void singleChoiceKeepsTheLastOptionAndMultipleChoiceCollectsInOrder() {
        // On the single-choice q1, picking A and then C leaves only C.
        viewModel.addAnswer(0, 0);
        viewModel.addAnswer(0, 2);
        assertEquals("C", viewModel.getUserAnswer(0));

        // On q2 the options are picked D then A, yet they read back as "A,D". Order follows option
        // index, not tap order, and removing index 3 drops only D.
        viewModel.addAnswer(1, 3);
        viewModel.addAnswer(1, 0);
        assertEquals("A,D", viewModel.getUserAnswer(1));
        viewModel.removeAnswer(1, 3);
        assertEquals("A", viewModel.getUserAnswer(1));
    }

    @Test
    public void paperIsAnsweredOnlyWhenEveryQuestionHasAnOption() {
        viewModel.addAnswer(0, 1);
        // Time spent on q2 does not count as an answer: with q2 still lacking an option, answerAll
        // stays false.
        viewModel.addUsedTime(1, 5000);
        assertFalse(viewModel.answerAll());

        viewModel.addAnswer(1, 1);
        assertTrue(viewModel.answerAll());
    }

    @Test
    public void timeIsKeptPerQuestionInWholeSeconds() {
        // Times are given in milliseconds. 1500 + 1500 on q1 gives 2 whole seconds and 4000 on q2
        // gives 4, so the total is 6.
        viewModel.addUsedTime(0, 1500);
        viewModel.addUsedTime(0, 1500);
        viewModel.addUsedTime(1, 4000);
        assertEquals(2, viewModel.getUsedTime(0));
        assertEquals(6, viewModel.getAllTime());
    }
}
