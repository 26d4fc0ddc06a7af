/*
 * Follows a chapter practice through the real navigation helper. Go2Question starts an activity,
 * the extras of that started intent go to a fresh view model, and three single-choice questions
 * are then loaded into it. Answers and a position are saved to the history table through
 * saveQuestionHistory, read back through QuestionHistoryDao by law and chapter, and reopened
 * through the matching Go2Question entry, again via the started intent. Each test first sets a
 * user id and builds one plain activity that serves as the starting screen for every navigation.
 */
package com.pelrolio.communitycomponent.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveZtssEntity;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.util.Go2Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Leaving a chapter practice keeps it in the history (per chapter), and "continue" reopens it at
 * the saved question with the saved answers; the exit prompt tells which modes keep a record.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectivePracticeHistoryTest {

    private Activity from;

    @Before
    public void signIn() {
        // This runs before every test, so all practices below are saved and looked up under this
        // user id.
        AppApplication.getInstance().setUserId("user-1");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ObjectiveQuestionViewModel practiceFrom(Intent started) {
        ObjectiveQuestionViewModel viewModel = new ObjectiveQuestionViewModel(AppApplication.getInstance());
        // The extras are read before the question list arrives, so any saved position and answers
        // they carry are in place when the questions load.
        viewModel.getBundleExtras(started.getExtras());
        ArrayList<DBObjectiveQuestionEntity> questions = new ArrayList<>();
        for (String id : new String[]{"q1", "q2", "q3"}) {
            DBObjectiveQuestionEntity question = new DBObjectiveQuestionEntity();
            question.setId(id);
            question.setType("1");
            questions.add(question);
        }
        TkBaseResultEntity<ArrayList<DBObjectiveQuestionEntity>> loaded = new TkBaseResultEntity<>();
        loaded.setData(questions);
        viewModel.onSuccess(ObjectiveQuestionViewModel.GET_QUESTION_LIST, loaded);
        // Idling lets the main-looper work triggered by onSuccess finish before the view model is
        // handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel;
    }

    @Test
    public void leftChapterPracticeResumesAtTheSavedQuestionWithItsAnswers() {
        RequestObjectiveZtssEntity chapter = new RequestObjectiveZtssEntity();
        chapter.setLawId("MF");
        chapter.setChapter("ch1");
        chapter.setYears("2023");
        chapter.setQtype("ZT");
        // The false and 0 arguments open the chapter fresh, without a saved position or saved
        // answers.
        Go2Question.toKgtZt(from, "民法第一章", chapter, false, 0, null);
        ObjectiveQuestionViewModel first = practiceFrom(shadowOf(from).getNextStartedActivity());
        first.addAnswer(0, 1);
        first.addAnswer(1, 3);
        // This saves position 1, with option index 1 (B) on q1 and option index 3 (D) on q2.
        first.saveQuestionHistory(1);

        // History rows are keyed by law and chapter, so another chapter of the same law finds
        // nothing.
        assertNull(QuestionHistoryDao.getObjectiveZtHistory("MF", "ch2"));
        DBQuestionHistoryEntity saved = QuestionHistoryDao.getObjectiveZtHistory("MF", "ch1");
        assertNotNull(saved);
        // Reopening from the saved row alone must restore position 1 and both answers. q3 was
        // never answered, so it reads as an empty string.
        Go2Question.toKgtLatestHistoryQuestion(from, saved);
        ObjectiveQuestionViewModel resumed = practiceFrom(shadowOf(from).getNextStartedActivity());
        assertEquals(1, resumed.getLastPosition());
        assertEquals("B", resumed.getUserAnswer(0));
        assertEquals("D", resumed.getUserAnswer(1));
        assertEquals("", resumed.getUserAnswer(2));
        // For a chapter practice, the exit prompt says that unfinished work is kept in the
        // practice history.
        assertEquals("确定要退出练习？退出后未完\n成的练习会保存在练习历史中", resumed.canFinish());
    }

    @Test
    public void mockChapterPracticeKeepsOneHistoryRowAtTheLastQuestionShown() {
        RequestObjectiveZtssEntity chapter = new RequestObjectiveZtssEntity();
        chapter.setLawId("MF");
        chapter.setChapter("ch1");
        chapter.setYears("2023");
        chapter.setQtype("MNT");
        Go2Question.toKgtMnt(from, "民法模拟第一章", chapter, false, 0, null);
        ObjectiveQuestionViewModel practice = practiceFrom(shadowOf(from).getNextStartedActivity());
        // the user answers and goes through the pages; each page shown is saved
        practice.saveQuestionHistory(0);
        practice.addAnswer(0, 1);
        practice.saveQuestionHistory(1);
        practice.addAnswer(1, 3);
        practice.saveQuestionHistory(2);

        // the chapter list reopens the mock chapter from its one row, at the last page with both answers
        assertEquals(1, com.raizlabs.android.dbflow.sql.language.SQLite.select().from(DBQuestionHistoryEntity.class)
                .where(com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity_Table.questionType.is("MNT")).queryList().size());
        DBQuestionHistoryEntity saved = QuestionHistoryDao.getObjectiveMntHistory("MF", "ch1");
        // Resuming is explicit here: true, the saved position and the row's spare1 are passed in,
        // and the answers B and D come back with them.
        Go2Question.toKgtMnt(from, "民法模拟第一章", chapter, true, saved.getPosition(), saved.getSpare1());
        ObjectiveQuestionViewModel resumed = practiceFrom(shadowOf(from).getNextStartedActivity());
        assertEquals(2, resumed.getLastPosition());
        assertEquals("B", resumed.getUserAnswer(0));
        assertEquals("D", resumed.getUserAnswer(1));
    }
}
