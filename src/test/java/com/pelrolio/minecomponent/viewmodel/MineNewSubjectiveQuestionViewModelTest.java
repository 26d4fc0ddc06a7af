package com.pelrolio.minecomponent.viewmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The subjective homework's submit answers, as the view model hands them to the page. */
@RunWith(RobolectricTestRunner.class)
public class MineNewSubjectiveQuestionViewModelTest {

    @Test
    public void anAcceptedSubmitWithoutDataStillCountsAsSubmitted() {
        // the server's "ok" without a record id: the page gets a text, not a ClassCastException
        MineNewSubjectiveQuestionViewModel model = new MineNewSubjectiveQuestionViewModel(RuntimeEnvironment.getApplication());
        model.failed(MineNewSubjectiveQuestionViewModel.SUBMIT_SINGLE, "1", "ok");
        ShadowLooper.idleMainLooper();
        assertEquals("ok", model.getSubmitResult().getValue());

        model.failed(MineNewSubjectiveQuestionViewModel.SUBMIT_SINGLE, "0", "作业已截止");
        ShadowLooper.idleMainLooper();
        assertEquals("作业已截止", model.errorMsg.getValue().getMessage());
    }
}
