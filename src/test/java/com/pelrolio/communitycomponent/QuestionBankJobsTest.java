/*
 * Saves a subjective history row straight through the entity's save() and looks it up with
 * QuestionHistoryDao. The found row is then handed to SubjectiveHelper, and the test reads the
 * intent it starts. The lookup takes year, law and correct type, while the user comes from
 * AppApplication instead of an argument, so setUserId has to run before the query. Robolectric's
 * activity shadow catches the started intent, so the practice screen itself is never built.
 */
package com.pelrolio.communitycomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity2023;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The question bank's features that need no server: an unfinished subjective practice is found in the
 * local history (per signed-in user) and resumed where it was left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class QuestionBankJobsTest {

    @Test
    public void unfinishedSubjectivePracticeIsResumedFromHistory() {
        AppApplication app = AppApplication.getInstance();
        // The DAO reads this user id, and it has to equal the saved row's userId for the lookup to
        // find it.
        app.setUserId("user-1");
        DBQuestionHistoryEntity saved = new DBQuestionHistoryEntity();
        saved.setUserId("user-1");
        saved.setZkgType("ZGT");
        saved.setQuestionType("ZT");
        saved.setQtype("ZTSS_ZT");
        saved.setYear("2023");
        saved.setLaw("MF");
        saved.setCorrectType("1");
        saved.setPosition(3);
        saved.save();

        // Year, law and correct type here match the saved row's year, law and correctType.
        DBQuestionHistoryEntity found = QuestionHistoryDao.getSubjectiveZTHistory("2023", "MF", "1");
        assertNotNull(found);
        // Same year and law with correct type "2" finds nothing, so correctType is part of the
        // match.
        assertNull(QuestionHistoryDao.getSubjectiveZTHistory("2023", "MF", "2"));
        app.setUserId("user-2");
        // The row belongs to user-1, so it is not found once user-2 is signed in.
        assertNull(QuestionHistoryDao.getSubjectiveZTHistory("2023", "MF", "1"));

        // A bare Activity is enough as the starting point, because only the intent it is asked to
        // start is checked.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SubjectiveHelper.go2SubjectiveByHistory(from, found);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(TkSubjectiveQuestionActivity2023.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("page_type"));
        // qtype, year and law of the saved row travel on as plain extras, and IS_CONTINUE marks
        // the practice as resumed.
        assertEquals("ZTSS_ZT", started.getStringExtra("question_type"));
        assertEquals("2023", started.getStringExtra(TkSubjectiveQuestionActivity2023.YEAR));
        assertEquals("MF", started.getStringExtra(TkSubjectiveQuestionActivity2023.LAW));
        assertTrue(started.getBooleanExtra(TkSubjectiveQuestionActivity2023.IS_CONTINUE, false));
        // The saved position 3 comes back as LAST_POSITION, where the practice picks up.
        assertEquals(3, started.getIntExtra(TkSubjectiveQuestionActivity2023.LAST_POSITION, 0));
    }
}
