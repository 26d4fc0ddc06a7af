package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.minecomponent.fragment.MineQaServicePendingReplyFragment;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Records;
import stubserver.Reply;
import stubserver.StubServer;

/** Course Q&A on the stand-in server, opened from the class's 答疑 service as its menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class MineQaTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UIRouter.getInstance().registerUI("mine");
        server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("mine.myClasses", Reply.obj("userId", "1001", "classId", "7"));
    }

    @Test
    public void studentAsksAndTheQuestionWaitsWithTheOtherPendingOne() {
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setId("7");
        menu.setCode(PermissionIntent.DY);
        menu.setName("答疑");
        PermissionIntent.intent(app, menu);
        FragmentActivity qa = (FragmentActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        RecyclerView laws = qa.findViewById(R.id.mfmaq_select_law_rv);
        Server.await("laws", () -> laws.getAdapter() != null && laws.getAdapter().getItemCount() == 4);
        layout(laws);
        for (int i = 0; i < laws.getChildCount(); i++) {
            if ("刑法".contentEquals(((TextView) laws.getChildAt(i).findViewById(R.id.ait_tv)).getText())) {
                laws.getChildAt(i).performClick();
            }
        }
        String question = "正当防卫中“正在进行”的不法侵害，如何判断侵害已经结束？";
        ((EditText) qa.findViewById(R.id.mfmaq_question_content)).setText(question + "请老师结合案例说明。");
        qa.findViewById(R.id.mfmaq_submit).performClick();

        Server.await("asked", () -> server.records.list("mine.qaQuestions").size() == 4);
        JsonObject asked = server.records.list("mine.qaQuestions").get(3);
        assertEquals("XF", Records.str(asked, "lawId"));
        assertEquals("1001", Records.str(asked, "userId"));
        Server.await("pending list", () -> pending(qa) != null && pending(qa).getAdapter().getItemCount() == 2);
        layout(pending(qa));
        assertEquals(true, shows(pending(qa), question + "请老师结合案例说明。"));
    }

    private static RecyclerView pending(FragmentActivity qa) {
        List<Fragment> fragments = qa.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof MineQaServicePendingReplyFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.qa_recycler);
            }
        }
        return null;
    }

    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
