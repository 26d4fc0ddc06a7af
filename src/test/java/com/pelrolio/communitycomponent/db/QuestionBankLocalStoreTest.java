/*
 * Exercises the question bank's DBFlow-backed DAOs inside a Robolectric application: subjective
 * answer drafts, cached subjective questions and cached law entries. Each test writes through a
 * DAO or an entity save, then reads back through the matching DAO, so the assertions cover both
 * the write path and the lookup keys. The database is bound in setUp, before every test, so no DAO
 * call runs without it.
 */
package com.pelrolio.communitycomponent.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelrolio.communitycomponent.dbEntity.DBLawEntryEntity;
import com.pelrolio.communitycomponent.dbEntity.DBSubjectiveQuestionEntity;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The question bank's local store (DBFlow database HDFKSolution): drafts of subjective answers and
 * the cached questions and law entries.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankLocalStoreTest {

    @Before
    public void setUp() {
        // The DBFlow manager is bound to AppDatabase here, before any DAO call or entity save in
        // the test touches a table.
        FlowManager.init(RuntimeEnvironment.getApplication(), AppDatabase.class);
    }

    @Test
    public void subjectiveDraftIsKeptPerPaperModeAndAnEmptyAnswerRemovesIt() {
        // The fourth argument separates drafts. The same question under "1" and "2" is two rows,
        // and a second write under "1" overwrites the first instead of adding a row.
        SubUserAnswerDao.update("ZT", "big1", "small1", "1", "第一稿");
        SubUserAnswerDao.update("ZT", "big1", "small1", "1", "第二稿");
        SubUserAnswerDao.update("ZT", "big1", "small1", "2", "整卷作答");

        assertEquals("第二稿", SubUserAnswerDao.getSubUserAnswerEntity("ZT", "big1", "small1", "1").getUserAnswer());
        assertEquals("整卷作答", SubUserAnswerDao.getSubUserAnswerEntity("ZT", "big1", "small1", "2").getUserAnswer());

        // An empty answer deletes the row for that key only. The "2" draft survives, and looking
        // up the deleted key returns null, not an entity with an empty answer.
        SubUserAnswerDao.update("ZT", "big1", "small1", "1", "");
        assertNull(SubUserAnswerDao.getSubUserAnswerEntity("ZT", "big1", "small1", "1"));
        assertEquals("整卷作答", SubUserAnswerDao.getSubUserAnswerEntity("ZT", "big1", "small1", "2").getUserAnswer());
    }

    @Test
    public void cachedSubjectiveQuestionIsReplacedNotDuplicated() {
        DBSubjectiveQuestionEntity first = new DBSubjectiveQuestionEntity();
        first.setId("q1");
        first.setDataJson("{\"v\":1}");
        SubjectiveDao.update(first);
        DBSubjectiveQuestionEntity second = new DBSubjectiveQuestionEntity();
        second.setId("q1");
        second.setDataJson("{\"v\":2}");
        // Both saves use id q1, so the second replaces the first. Listing q1 and q2 then finds one
        // row, carrying v 2, and the id that has no row (q2) does not stop deleteById from
        // reporting success.
        SubjectiveDao.update(second);

        assertEquals(1, SubjectiveDao.getSubjectiveQuestionList(Arrays.asList("q1", "q2")).size());
        assertEquals("{\"v\":2}", SubjectiveDao.getSubjectiveQuestionEntity("q1").getDataJson());
        assertTrue(SubjectiveDao.deleteById(Arrays.asList("q1", "q2")));
        assertNull(SubjectiveDao.getSubjectiveQuestionEntity("q1"));
    }

    @Test
    public void cachedLawEntryKeepsItsCollectionFlagAndAnswer() {
        DBLawEntryEntity entry = new DBLawEntryEntity();
        entry.setId("law1");
        entry.setLev(2);
        entry.setTitle("第一条");
        entry.setCollection(true);
        entry.setUserAnswer("A");
        // The entry is saved through the entity itself, not a DAO, so the test checks that
        // LawEntryDao reads back the boolean flag, the int lev and the answer exactly as stored.
        entry.save();

        DBLawEntryEntity loaded = LawEntryDao.getLawEntryEntity("law1");
        assertTrue(loaded.isCollection());
        assertEquals(2, loaded.getLev());
        assertEquals("A", loaded.getUserAnswer());
        assertTrue(LawEntryDao.deleteById(Arrays.asList("law1")));
        assertNull(LawEntryDao.getLawEntryEntity("law1"));
    }
}
