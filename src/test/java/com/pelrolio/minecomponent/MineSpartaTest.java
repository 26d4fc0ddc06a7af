package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Records;
import stubserver.Reply;
import stubserver.StubServer;

/** The sparta class teacher's tools on the stand-in server, opened from the class's menu. */
@RunWith(RobolectricTestRunner.class)
public class MineSpartaTest {

    @Test
    public void teacherApprovesALeaveRequestOfAStudentOfTheClass() {
        Application app = RuntimeEnvironment.getApplication();
        UIRouter.getInstance().registerUI("mine");
        StubServer server = Server.start();
        server.records.add("mine.roles", Reply.obj("userId", "1002", "role", "teacher"));
        server.records.add("mine.myClasses", Reply.obj("userId", "1002", "classId", "7"));
        server.records.add("mine.myClasses", Reply.obj("userId", "1001", "classId", "7"));
        Server.signIn("13800000002", "654321");
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setCode(PermissionIntent.QJJS);
        menu.setName("请假管理");
        PermissionIntent.intent(app, menu);
        FragmentActivity leave = (FragmentActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        View root = leave.getWindow().getDecorView();
        Server.await("leave requests", () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return shows(root, "单位年终加班，无法参加晚自习");
        });
        RecyclerView list = leave.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(list.getChildAt(0), "单位年终加班，无法参加晚自习"));

        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        Server.await("confirm dialog", () -> confirm(leave) != null);
        confirm(leave).performClick();
        Server.await("approved", () -> "1".equals(Records.str(server.records.byId("mine.leaves", "901"), "shzt")));
        assertEquals("1002", Records.str(server.records.byId("mine.leaves", "901"), "shUser"));
    }

    private static View confirm(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) return f.getView().findViewById(R.id.dialog_confirm);
        }
        return null;
    }
}
