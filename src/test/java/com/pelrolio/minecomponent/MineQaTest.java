/*
 * Drives the course Q&A screens under Robolectric against a local StubServer. Each test seeds
 * records, signs in a student or a teacher, and opens the Q&A activity, either from the 我的 tab or
 * through PermissionIntent as the class menu does. It then checks both the views and the records
 * the server kept. Asynchronous loads are handled by laying the window out again inside each
 * Server.await condition until the expected view state appears. studentPending and teacherPending
 * find the pending lists by fragment type, because a ViewPager2 page has no view until its
 * fragment has created one.
 */
package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.minecomponent.activity.MineQaServiceActivity;
import com.pelrolio.minecomponent.fragment.MineQaServicePendingReplyFragment;
import com.pelrolio.minecomponent.fragment.MineQaServicePendingReplyTeacherFragment;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;


import stubserver.Records;
import stubserver.Reply;
import stubserver.StubServer;

/** Course Q&A on the stand-in server, opened from the class's 答疑 service as its menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class MineQaTest {
    private Application app;
    /**
     * Started fresh for each test in setUp; tests add records to it before signing in, and later
     * read its records to check what the screens sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers the mine component's routes with UIRouter, which fromMyPage and the menu
        // launches below depend on.
        UIRouter.getInstance().registerUI("mine");
        server = Server.start();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void teacherSeesStatisticsFromTheRepliesAndAnswersAPendingQuestion() {
        // Role and class membership are seeded before signing in, so user 1002 comes up as a
        // teacher of class 7 when the screens load.
        server.records.add("mine.roles", Reply.obj("userId", "1002", "role", "teacher"));
        server.records.add("myClasses", Reply.obj("userId", "1002", "classId", "7"));
        Server.signIn("13800000002", "654321");
        // fromMyPage scrolls the 我的 tab until the 答疑工作台 cell is fully on screen, taps it and opens
        // the activity that tap started.
        FragmentActivity qa = (FragmentActivity) MineScreensTest.fromMyPage("答疑工作台");
        // two replies: 5:38 and 3:30 after the question, rated 5 and 4 stars
        ((ViewPager2) qa.findViewById(R.id.qa_viewpager)).setCurrentItem(2, false);
        // The average is the mean of the two reply delays: 5:38 is 338 s and 3:30 is 210 s, so
        // (338 + 210) / 2 = 274 s, shown as 4:34. The window is laid out on every poll so that the
        // statistics page's views exist and carry their text.
        Server.await("statistics", () -> {
            layout(qa.getWindow().getDecorView());
            TextView average = qa.findViewById(R.id.mfqs_average_num);
            return average != null && "4:34".contentEquals(average.getText());
        });
        // Two replies are counted, and exactly one of them has five stars, so the five-star bucket
        // reads 1个.
        assertEquals("2", ((TextView) qa.findViewById(R.id.mfqs_cumulative_num)).getText().toString());
        assertEquals("1个", ((TextView) qa.findViewById(R.id.mfqs_star_5)).getText().toString());
        Screens.assertReadable(qa.findViewById(R.id.mfqs_average_top)); // each number under its label
        Screens.assertReadable(qa.findViewById(R.id.mfqs_cumulative_top));
        ((ViewPager2) qa.findViewById(R.id.qa_viewpager)).setCurrentItem(0, false);
        // Page 0 holds the teacher's pending list; the wait lays the window out again until that
        // list's adapter holds both pending questions.
        Server.await("pending questions", () -> {
            layout(qa.getWindow().getDecorView());
            return teacherPending(qa) != null && teacherPending(qa).getAdapter().getItemCount() == 2;
        });
        RecyclerView pending = teacherPending(qa);
        // The list must be laid out to have attached children; the tap goes to the last laid-out
        // row.
        layout(pending);
        Screens.tap(pending.getChildAt(pending.getChildCount() - 1));

        // The tap only records the intent it started; Screens.open builds that details activity so
        // its views can be driven.
        Activity details = Screens.open(shadowOf(qa).getNextStartedActivity());
        RecyclerView thread = details.findViewById(R.id.qa_details_recycler);
        Server.await("question", () -> thread.getAdapter() != null && thread.getAdapter().getItemCount() > 0);
        ((EditText) details.findViewById(R.id.maqdt_et)).setText("由相对人承担其善意且无过失的举证责任。");
        // Sending the typed text answers the question on the server.
        details.findViewById(R.id.maqdt_menu_send_text).performClick();
        // the server writes the status before the answerer: wait for the last write
        Server.await("answered", () -> "1002".equals(Records.str(server.records.byId("mine.qaQuestions", "1"), "answerUserId")));
        // The same record's status field is checked only after the answerer write, so both writes
        // are already present.
        assertEquals("1", Records.str(server.records.byId("mine.qaQuestions", "1"), "status"));
    }

    @Test
    public void studentAsksAQuestionAndSeesItPending() throws Exception {
        // Only class membership is seeded, so user 1001 signs in without the teacher role.
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        Server.signIn("13800000001", "123456");
        // This is the menu entry the class's service list hands over. PermissionIntent.intent with
        // code DY starts the student's Q&A activity from the application, which is why the started
        // intent is read from shadowOf(app).
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setCode(PermissionIntent.DY);
        menu.setName("答疑");
        PermissionIntent.intent(app, menu);
        FragmentActivity qa = (FragmentActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        // The form is only usable once the law picker holds at least two laws.
        Server.await("laws", () -> {
            layout(qa.getWindow().getDecorView());
            RecyclerView laws = qa.findViewById(R.id.mfmaq_select_law_rv);
            return laws != null && laws.getAdapter().getItemCount() >= 2;
        });
        EditText content = qa.findViewById(R.id.mfmaq_question_content);
        View submit = qa.findViewById(R.id.mfmaq_submit);
        content.setText("短问题");
        // the form refuses a tap within a second of the last one, counted from 0 (Robolectric's clock starts at 0.1 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tap(submit);
        // A text shorter than 20 characters is refused with a toast naming that minimum.
        assertEquals("字数少于20", ShadowToast.getTextOfLatestToast());
        String question = "无权代理人订立的合同，相对人催告追认后被代理人未作表示的，视为拒绝追认吗？";
        content.setText(question);
        // Both permissions are granted before the add slot is tapped; that tap must then start the
        // picker activity checked below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = qa.findViewById(R.id.mfmaq_question_img_list);
        Screens.tap(images.getChildAt(0).findViewById(R.id.ask_question_img)); // the add slot opens the picker
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(qa).getNextStartedActivity().getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        Set<String> sent = new HashSet<>();
        // Writes two small files whose last bytes differ by the first letter of each name, so
        // their contents are distinct. Each content is kept as a string, letting the uploads be
        // matched by their bytes in any order.
        for (String name : new String[]{"contract.png", "receipt.png"}) {
            File picture = new File(app.getCacheDir(), name);
            byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, (byte) name.charAt(0), 5, 6};
            Files.write(picture.toPath(), bytes);
            sent.add(Arrays.toString(bytes));
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            media.setRealPath(picture.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        // The picker activity never runs; the picked list is handed straight to the result
        // listener held by the selector's config, as a finished pick would be.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Idling the main looper lets the posted adapter updates run before the strip is laid out.
        ShadowLooper.idleMainLooper();
        layout(qa.getWindow().getDecorView());
        // both pictures and the add slot, side by side in the strip
        assertEquals(3, images.getChildCount());
        // The third slot starts at or to the right of the second slot's right edge, so the two do
        // not overlap.
        assertTrue(images.getChildAt(2).getLeft() >= images.getChildAt(1).getRight());
        Screens.tap(submit);
        Server.await("pending list with the question", () -> {
            layout(qa.getWindow().getDecorView());
            RecyclerView pending = studentPending(qa);
            return pending != null && Screens.shows(pending, question);
        });
        Set<String> kept = new HashSet<>();
        // The question's record stores its two pictures in pic and pic2. Each value must be a URL
        // under user 1001's uploads folder on the server. The bytes kept in the app's files
        // directory at the matching relative path are collected for comparison.
        for (String field : new String[]{"pic", "pic2"}) {
            String pic = Records.str(server.records.first("mine.qaQuestions", "content", question), field);
            assertTrue(pic, pic.startsWith(server.baseUrl() + "files/mine/uploads/1001/"));
            kept.add(Arrays.toString(Files.readAllBytes(new File(app.getFilesDir(), "qiniu/" + pic.substring(pic.indexOf("mine/uploads/1001/"))).toPath())));
        }
        // Comparing sets checks that both distinct pictures arrived, whichever field holds which.
        assertEquals(sent, kept);
        // No law was tapped, so MF is the law the form had selected when its list loaded.
        assertEquals("MF", Records.str(server.records.first("mine.qaQuestions", "content", question), "lawId"));

        // its details, with the time it was asked and both pictures
        RecyclerView pending = studentPending(qa);
        Screens.tap(pending.getChildAt(0));
        Activity details = Screens.open(shadowOf(qa).getNextStartedActivity());
        // createDate comes from the server's record. Its first 16 characters, the date and the
        // minutes, with dashes turned into dots, are the text the details page must show.
        String asked = Records.str(server.records.first("mine.qaQuestions", "content", question), "createDate");
        Server.await("the question's details", () -> {
            layout(details.getWindow().getDecorView());
            return Screens.shows(details.getWindow().getDecorView(), asked.substring(0, 16).replace('-', '.'));
        });
        // pictures returns 0 until the strip is laid out and visible, so this polls until both
        // pictures appear.
        Server.await("the question's pictures", () -> pictures(details) == 2);

        // the teacher of the class whose Q&A service the student used finds it pending
        server.records.add("mine.roles", Reply.obj("userId", "1002", "role", "teacher"));
        server.records.add("myClasses", Reply.obj("userId", "1002", "classId", "7"));
        Server.signIn("13800000002", "654321");
        // DYJS sends the same menu entry to the teacher's Q&A management screen instead of the
        // student's.
        menu.setCode(PermissionIntent.DYJS);
        menu.setName("答疑管理");
        PermissionIntent.intent(app, menu);
        FragmentActivity teacher = (FragmentActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        Server.await("the question pending for the teacher", () -> {
            layout(teacher.getWindow().getDecorView());
            return teacherPending(teacher) != null && Screens.shows(teacherPending(teacher), question);
        });
        RecyclerView toAnswer = teacherPending(teacher);
        // Taps the row that shows the question; getNextStartedActivity then returns the activity
        // that tap started.
        for (int i = 0; i < toAnswer.getChildCount(); i++) {
            if (Screens.shows(toAnswer.getChildAt(i), question)) Screens.tap(toAnswer.getChildAt(i));
        }
        Activity teacherDetails = Screens.open(shadowOf(teacher).getNextStartedActivity());
        Server.await("the question's pictures for the teacher", () -> pictures(teacherDetails) == 2);
    }

    @Test
    public void studentAsksAfterThePhoneTurnsAndSeesItPending() {
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        Server.signIn("13800000001", "123456");
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setCode(PermissionIntent.DY);
        menu.setName("答疑");
        PermissionIntent.intent(app, menu);
        // Built through an ActivityController rather than Screens.open, so the test can later
        // recreate it the way a rotation does.
        ActivityController<MineQaServiceActivity> turned =
                Robolectric.buildActivity(MineQaServiceActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ((ViewPager2) turned.get().findViewById(R.id.qa_viewpager)).setCurrentItem(2, false); // 待回复
        // Visiting page 2 first makes the pending fragment create its view before the activity is
        // recreated.
        Server.await("the pending list", () -> {
            layout(turned.get().getWindow().getDecorView());
            return studentPending(turned.get()) != null;
        });
        // recreate destroys the activity and builds a new one from its saved state, so the
        // fragments that the fragment manager restores must work with the new instance.
        turned.recreate();
        // get() now returns the new instance; views found on the old one would belong to a
        // destroyed window.
        FragmentActivity qa = turned.get();
        ((ViewPager2) qa.findViewById(R.id.qa_viewpager)).setCurrentItem(0, false); // 提问
        Server.await("laws", () -> {
            layout(qa.getWindow().getDecorView());
            RecyclerView laws = qa.findViewById(R.id.mfmaq_select_law_rv);
            return laws != null && laws.getAdapter().getItemCount() >= 2;
        });
        String question = "无权代理人订立的合同，相对人催告追认后被代理人未作表示的，视为拒绝追认吗？";
        ((EditText) qa.findViewById(R.id.mfmaq_question_content)).setText(question);
        // Moves the clock past the one-second tap guard of the form, as in the previous test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tap(qa.findViewById(R.id.mfmaq_submit));
        Server.await("pending list with the question", () -> {
            layout(qa.getWindow().getDecorView());
            RecyclerView pending = studentPending(qa);
            return pending != null && Screens.shows(pending, question);
        });
    }

    /** The pictures laid out in the strip of the details' first entry, the question. */
    private static int pictures(Activity details) {
        layout(details.getWindow().getDecorView());
        RecyclerView thread = details.findViewById(R.id.qa_details_recycler);
        View ask = thread == null ? null : thread.getChildAt(0);
        RecyclerView strip = ask == null ? null : ask.findViewById(R.id.miqds_rv);
        // Any missing level, or a hidden strip, counts as 0 pictures, so callers can poll this
        // until the pictures have loaded.
        return strip == null || !strip.isShown() ? 0 : strip.getChildCount();
    }

    @Test
    public void featuredAnswersShowTheTeachersAnswerAndLoadTheirNextPage() {
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        Server.signIn("13800000001", "123456");
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setCode(PermissionIntent.DY);
        menu.setName("答疑");
        PermissionIntent.intent(app, menu);
        Activity qa = Screens.open(shadowOf(app).getNextStartedActivity());
        qa.findViewById(R.id.ib_rightTxt).performClick(); // 精选问答
        Activity featured = Screens.open(shadowOf(qa).getNextStartedActivity());
        RecyclerView list = featured.findViewById(R.id.mafq_recycler);
        // 11 featured answers, 10 a page
        Server.await("the first page", () -> list.getAdapter().getItemCount() == 10);
        // Laying the list out gives it a first child to tap.
        layout(list);
        Screens.tap(list.getChildAt(0)); // 事后抢劫中“当场”应如何理解？
        Activity answer = Screens.open(shadowOf(featured).getNextStartedActivity());
        Server.await("the teacher's answer", () -> {
            layout(answer.getWindow().getDecorView());
            return Screens.shows(answer.getWindow().getDecorView(), "“当场”指实施盗窃等行为的现场以及被及时发现后立即追捕的过程。");
        });
        // it was asked about a homework: 查看原题 opens that homework with its case
        View original = answer.findViewById(R.id.question_material_layout);
        // The 查看原题 area only gets a click listener once the answer's data has loaded, so the test
        // waits for it before tapping.
        Server.await("查看原题", original::hasOnClickListeners);
        Screens.tap(original);
        Activity homework = Screens.open(shadowOf(answer).getNextStartedActivity());
        Server.await("the homework's case", () -> {
            TextView material = homework.findViewById(R.id.question_material);
            return material != null && material.isShown() && material.getText().toString().contains("甲深夜潜入乙家盗窃，被乙发现后为抗拒抓捕将乙打伤。");
        });
        int swipes = 0;
        // Drags the featured list, still in the earlier activity, upward by 60% of its height. It
        // stops once the list cannot scroll further down, or after 20 drags, which brings the end
        // of the first page into view so the next page is requested.
        do Screens.drag(list, -list.getHeight() * 0.6f); while (list.canScrollVertically(1) && ++swipes < 20);
        // 11 answers at 10 per page means the second page adds exactly one row.
        Server.await("the next page", () -> list.getAdapter().getItemCount() == 11);
        // One more drag brings that added row into view before its text is checked.
        Screens.drag(list, -list.getHeight() * 0.6f);
        layout(list);
        org.junit.Assert.assertTrue(Screens.shows(list, "犯罪中止造成损害的，应当如何处罚？"));
    }

    /**
     * Returns null while no MineQaServicePendingReplyFragment has a view, for example before its
     * page was created; callers poll through that.
     */
    private static RecyclerView studentPending(FragmentActivity qa) {
        for (Fragment f : qa.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineQaServicePendingReplyFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.qa_recycler);
            }
        }
        return null;
    }

    /**
     * Same lookup as studentPending, for the teacher's pending fragment and its own list id.
     */
    private static RecyclerView teacherPending(FragmentActivity qa) {
        for (Fragment f : qa.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineQaServicePendingReplyTeacherFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.mfqst_recycler);
            }
        }
        return null;
    }
}
