/*
 * Tests that the objective-question view model keeps unfinished practice answers in the local
 * database. One model loads two questions, marks an option, sets a page and saves. A second model
 * for the same course and volume loads the same questions and must find that choice and page
 * restored. A successful submit must then leave no stored answer for that user, course and volume.
 * The idleMainLooper calls run the main looper's pending work so the loaded list can be read
 * through getQuestionList.
 */
package com.pelrolio.minecomponent.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelrolio.app.AppApplication;
import com.pelrolio.minecomponent.database.MineObjectQuestionDataBaseManager;
import com.pelrolio.minecomponent.entity.ObjectQuestionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * A practice paper left unfinished keeps its chosen options and page in the local database, gets
 * them back when its questions load again, and drops them once submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class MineObjectQuestionViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void practiceAnswersAreKeptUntilSubmitted() {
        MineObjectQuestionViewModel first = practice();
        first.success("questionList", questions());
        ShadowLooper.idleMainLooper();
        // Selects option B (index 1) of question q1 directly on the live list, and nothing else,
        // which is what the assertions below depend on.
        first.getQuestionList().getValue().get(0).getOptionList().get(1).setSelect(true);
        first.setPageNum(1);
        first.saveUserAnswer();

        // A fresh model with fresh, unselected questions, so anything selected after loading can
        // only come from the saved answers.
        MineObjectQuestionViewModel again = practice();
        again.success("questionList", questions());
        ShadowLooper.idleMainLooper();
        ArrayList<ObjectQuestionBean> restored = again.getQuestionList().getValue();
        // Only q1's option B comes back selected. q2's option B has the same index but was never
        // chosen and stays unselected, so answers are matched per question; page 1 comes back as
        // well.
        assertFalse(restored.get(0).getOptionList().get(0).isSelect());
        assertTrue(restored.get(0).getOptionList().get(1).isSelect());
        assertFalse(restored.get(1).getOptionList().get(1).isSelect());
        assertEquals(1, again.getPageNum());

        // A submit answer of record1 is fed straight in. The query below uses the signed-in user's
        // id with course 42 and volume v1, the same key the two models saved and restored under.
        again.success("submit", "record1");
        assertNull(MineObjectQuestionDataBaseManager.INSTANCE.getInstance(app).getMineObjectQuestionDao()
                .getUserAnswer(AppApplication.getInstance().getUserId_2(), "42", "v1"));
    }

    /**
     * Both models are built here so they share course 42 and volume v1, the pair the stored
     * answers are looked up by.
     */
    private MineObjectQuestionViewModel practice() {
        MineObjectQuestionViewModel model = new MineObjectQuestionViewModel(app);
        model.setCourseId("42");
        model.setVolumeId("v1");
        return model;
    }

    /**
     * Builds two new beans, q1 and q2, each of type 1 with options A and B and nothing selected. A
     * new list on each call keeps a selection made in one model's list out of the other's.
     */
    private static ArrayList<ObjectQuestionBean> questions() {
        ArrayList<ObjectQuestionBean> list = new ArrayList<>();
        for (String id : new String[]{"q1", "q2"}) {
            ObjectQuestionBean question = new ObjectQuestionBean();
            question.setQuestionId(id);
            question.setContent("题干" + id);
            question.setQtType("1");
            ArrayList<ObjectQuestionBean.Option> options = new ArrayList<>();
            for (String xh : new String[]{"A", "B"}) {
                ObjectQuestionBean.Option option = new ObjectQuestionBean.Option();
                option.setXh(xh);
                option.setContent("选项" + xh);
                options.add(option);
            }
            question.setOptionList(options);
            list.add(question);
        }
        return list;
    }
}
