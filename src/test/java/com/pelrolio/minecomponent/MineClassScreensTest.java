/*
 * Walks the class-service screens against a stub server. Each test starts the server, signs a user
 * in, records that user's class, opens a screen the way the menu or the router does, and polls the
 * UI with Server.await until the served data appears. The longest test runs from class materials
 * through the Q&A package: searching and collecting an answer, following up on the user's own
 * question and asking a new one. It checks both the screens and what the stub server stored.
 * Helpers find fragments at any depth, tap tabs while checking their colours, and turn started
 * intents into live activities.
 */
package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.minecomponent.fragment.MineNoticeFragment;
import com.pelrolio.minecomponent.fragment.MinePackageAnswerDefaultFragment;
import com.pelrolio.minecomponent.fragment.MinePackageAnswerFragment;
import com.pelrolio.minecomponent.fragment.MinePackageAnswerListFragment;
import com.pelrolio.minecomponent.fragment.MinePackageAnswerQuestionFragment;
import com.pelrolio.minecomponent.fragment.MinePackageDownloadFragment;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Records;
import stubserver.Reply;
import stubserver.StubServer;

/**
 * The class-service screens of the mine part (notices, class meeting, Q&A package), each opened
 * as the menu opens it, through PermissionIntent and the DDComp://mine routes; no server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MineClassScreensTest {
    /**
     * The Robolectric application. Menu entries and routes start activities from it, so started()
     * reads the next intent from its shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The mine routes must be registered before PermissionIntent or openUri can reach mine
        // screens; the assertion stops the test early if registration fails.
        assertTrue(UIRouter.getInstance().registerUI("mine"));
    }

    @Test
    public void noticesOfMyClassListFromTheServer() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        // Puts user 1001 in class 7; every screen below asks for the signed-in user's class.
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        // Menu entry with code GG. entry() sets its id to 651, and the next line replaces that
        // with the class id 7.
        PublicPermissionEntity menu = entry(PermissionIntent.GG, "班级公告");
        menu.setId("7");
        PermissionIntent.intent(app, menu);
        FragmentActivity notice = (FragmentActivity) started();
        assertShows(notice, "班级公告");
        // The list fills asynchronously, and the notice fragment may not have a view yet, so each
        // poll looks for it again.
        Server.await("notices", () -> {
            for (Fragment f : notice.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineNoticeFragment && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.practice_home_rv); // none while loading covers it
                    // The wait ends once the adapter holds the two notices the test expects.
                    if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2) return true;
                }
            }
            return false;
        });
    }

    @Test
    public void classMeetingsOfMyClassReplayOnTheCcWebPage() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        PublicPermissionEntity entry = entry(PermissionIntent.BH, "班会");
        // For this entry the class id travels in jumpUrl rather than in id.
        entry.setJumpUrl("7");
        PermissionIntent.intent(app, entry);
        Activity meetings = started();
        assertShows(meetings, "班会");
        Server.await("meetings", () -> { // the loading view covers the list until they come
            RecyclerView shown = meetings.findViewById(R.id.mine_class_meeting_rv);
            return shown != null && shown.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = meetings.findViewById(R.id.mine_class_meeting_rv);
        View root = list.getRootView();
        // Measuring and laying out the root at 1080×1920 gives the list its child rows, which
        // Screens.shows and getChildAt need.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(Screens.shows(list, "12月班会：冲刺阶段学习规划"));
        Screens.tap(list.getChildAt(0).findViewById(R.id.tv_replay));
        // Item 1 of the route dialog leads to a web page; the URL that page loaded is checked
        // below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // The meetings activity started the web page, not the application, so the intent is read
        // from the activity's shadow.
        Activity web = open(shadowOf(meetings).getNextStartedActivity());
        WebView webView = web.findViewById(R.id.live_webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("files/mine/meeting-replay.html"));

        // 线路一: the room token from the server, then the SDK's replay screen
        Screens.tap(list.getChildAt(0).findViewById(R.id.tv_replay));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent[] replay = new Intent[1];
        // A one-element array lets the lambda keep the intent it found, because locals used in a
        // lambda must be effectively final.
        Server.await("replay screen", () -> (replay[0] = shadowOf(meetings).getNextStartedActivity()) != null);
        assertEquals(ReplayPlayActivity.class.getName(), replay[0].getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void packageListsMyClassMaterialsAndSearchesAnswers() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        FragmentActivity materials = (FragmentActivity) MineScreensTest.fromMyPage("班级资料"); // 我的's service grid
        Server.await("materials", () -> {
            View root = materials.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // The material lists sit in pages held by a child fragment manager, one level below
            // the activity's fragments, so both levels are searched. Layout runs on each poll so
            // that new rows get views.
            for (Fragment f : materials.getSupportFragmentManager().getFragments()) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page.getView() == null) continue;
                    RecyclerView list = page.getView().findViewById(R.id.recyclerview);
                    if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2) return true;
                }
            }
            return false;
        });

        // the bundle the question pages' "ask" button passes
        Bundle bundle = new Bundle();
        bundle.putString("code", "DY");
        bundle.putString("package_id", "651");
        bundle.putString("package_type", "3");
        bundle.putString("law_id", "9");
        // Opens the package screen by route with the bundle the question pages pass; the assertion
        // requires the route to be found.
        assertTrue(UIRouter.getInstance().openUri(app, "DDComp://mine/MinePackageActivity", bundle));
        Activity answers = started();
        assertShows(answers, "答疑服务");

        // The right-hand title button opens the answer search as a new activity started by the
        // package screen.
        answers.findViewById(R.id.ib_rightbtn).performClick();
        Activity search = open(shadowOf(answers).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.et_search)).setText("诉讼时效");
        search.findViewById(R.id.tv_search2).performClick();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // The search result arrives asynchronously, so the wait is for two rows in the adapter.
        Server.await("answers found", () -> found.getAdapter().getItemCount() == 2);

        // both are answered; the first one's thread opens and goes to the favourites
        Screens.layout(found);
        assertTrue(Screens.shows(found, "已解决"));
        assertFalse(Screens.shows(found, "未解决"));
        Screens.tap(found.getChildAt(0).findViewById(R.id.ll_root)); // a found answer opens on a tap of its row
        Activity answer = open(shadowOf(search).getNextStartedActivity());
        View page = answer.getWindow().getDecorView();
        Server.await("the answer's thread", () -> {
            Screens.layout(page);
            return Screens.shows(page, "从中断、有关程序终结时起，诉讼时效期间重新计算。");
        });
        page.findViewById(R.id.item_iv_collect).performClick();
        // Collecting is sent asynchronously, so the server's records are polled until a collection
        // of question 3 appears; it must belong to user 1001.
        Server.await("collected", () -> server.records.first("mine.qaCollections", "questionId", "3") != null);
        assertEquals("1001", Records.str(server.records.first("mine.qaCollections", "questionId", "3"), "userId"));

        // 我的提问: an answered question of the user's opens and is followed up
        View packageRoot = answers.getWindow().getDecorView();
        Server.await("the class's Q&A tabs", () -> {
            Screens.layout(packageRoot);
            // The Q&A tab fragment appears only after the package screen has loaded its classes,
            // so it is awaited rather than looked up once.
            return find(((FragmentActivity) answers).getSupportFragmentManager(), MinePackageAnswerDefaultFragment.class, null) != null;
        });
        Fragment tabs = find(((FragmentActivity) answers).getSupportFragmentManager(), MinePackageAnswerDefaultFragment.class, null);
        SlidingTabLayout classes = find(((FragmentActivity) answers).getSupportFragmentManager(), MinePackageAnswerFragment.class, null)
                .getView().findViewById(R.id.mine_tl_top);
        // Selects the first class tab, whatever its title, before the inner tab strip is used.
        tapTab(classes, classes.getTitleView(0).getText().toString());
        // 问题库: its order bar's 最热 lists the answered questions again, featured first
        SlidingTabLayout strip = tabs.getView().findViewById(R.id.mine_tl_top);
        tapTab(strip, "问题库");
        Server.await("the library's order bar", () -> {
            Screens.layout(packageRoot);
            // menuType "1" picks the library list among list fragments of the same class, and "2"
            // picks the user's own questions.
            Fragment library = find(tabs.getChildFragmentManager(), MinePackageAnswerListFragment.class, "1");
            return library != null && library.getView().findViewById(R.id.tv_hot).isShown();
        });
        // Tapping 最热 reorders the library; the following wait only needs the list to be non-empty.
        Screens.tap(find(tabs.getChildFragmentManager(), MinePackageAnswerListFragment.class, "1").getView().findViewById(R.id.tv_hot));
        Server.await("the featured answers", () -> {
            Screens.layout(packageRoot);
            ListView shown = find(tabs.getChildFragmentManager(), MinePackageAnswerListFragment.class, "1").getView().findViewById(R.id.mine_listView);
            return shown != null && shown.getCount() > 0;
        });
        tapTab(strip, "我的提问");
        Server.await("my questions", () -> {
            Screens.layout(packageRoot);
            Fragment mine = find(tabs.getChildFragmentManager(), MinePackageAnswerListFragment.class, "2");
            ListView shown = mine == null ? null : mine.getView().findViewById(R.id.mine_listView); // none while loading covers it
            return shown != null && shown.getCount() == 5;
        });
        ListView mine = find(tabs.getChildFragmentManager(), MinePackageAnswerListFragment.class, "2").getView().findViewById(R.id.mine_listView);
        assertTrue(Screens.shows(mine, "事后抢劫中“当场”应如何理解？"));
        // Clicks row 2, the third question, whose thread and answer text are checked next.
        mine.performItemClick(mine.getChildAt(2), 2, 2);
        Activity mineAnswer = open(shadowOf(answers).getNextStartedActivity());
        View thread = mineAnswer.getWindow().getDecorView();
        Server.await("my question's thread", () -> {
            Screens.layout(thread);
            return Screens.shows(thread, "“当场”指实施盗窃等行为的现场以及被及时发现后立即追捕的过程。")
                    && thread.findViewById(R.id.foot_rl_follow) != null;
        });
        ListView threadList = mineAnswer.findViewById(R.id.listview);
        threadList.setSelection(threadList.getCount() - 1); // down to the thread's footer
        Screens.layout(thread);
        Screens.tap(thread.findViewById(R.id.foot_rl_follow)); // 追问
        ((EditText) mineAnswer.findViewById(R.id.et_content)).setText("抢劫后逃离途中被追上时使用暴力，算不算当场？");
        Screens.tap(mineAnswer.findViewById(R.id.tv_send));
        // Each poll scrolls to the end again, because the follow-up is added at the bottom of the
        // thread.
        Server.await("the follow-up in the thread", () -> {
            threadList.setSelection(threadList.getCount() - 1);
            Screens.layout(thread);
            return Screens.shows(threadList, "抢劫后逃离途中被追上时使用暴力，算不算当场？");
        });
        // The stored thread of question 2 holds three entries once the follow-up has been saved.
        assertEquals(3, server.records.byId("mine.qaQuestions", "2").getAsJsonArray("thread").size());

        // 提问: refused until a class is chosen; asked, it is the first under 我的提问
        tapTab(strip, "提问");
        View form = find(tabs.getChildFragmentManager(), MinePackageAnswerQuestionFragment.class, null).getView();
        ((EditText) form.findViewById(R.id.mine_et_point)).setText("表见代理");
        ((EditText) form.findViewById(R.id.mine_et_question)).setText("表见代理中相对人有过失的，还能主张代理有效吗？");
        // The first submit has no class chosen, so it must be refused with a snackbar message.
        Screens.tap(form.findViewById(R.id.mine_bt));
        Server.await("请选择班级", () -> { // its short message
            android.widget.TextView message = answers.getWindow().getDecorView().findViewById(R.id.snackbar_text);
            return message != null && "请选择班级".contentEquals(message.getText());
        });
        Screens.tap(form.findViewById(R.id.mine_tv_class));
        // Taps 确定 in the class dialog, accepting the class it has selected; the stored question
        // later shows class 7.
        tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screens.tap(form.findViewById(R.id.mine_bt));
        Server.await("提交成功", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Server.await("the question under 我的提问", () -> {
            Screens.layout(packageRoot);
            ListView shown = find(tabs.getChildFragmentManager(), MinePackageAnswerListFragment.class, "2").getView().findViewById(R.id.mine_listView);
            // Six rows now, one more than the five before, with the new question in the first row.
            return shown.getCount() == 6 && Screens.shows(shown.getChildAt(0), "表见代理中相对人有过失的，还能主张代理有效吗？");
        });
        // The stored question is found by its point, 表见代理, which is kept as its title, and it must
        // carry class 7.
        assertEquals("7", Records.str(server.records.first("mine.qaQuestions", "title", "表见代理"), "classId"));
    }

    /** Taps the view that shows the word. */
    private static void tapWord(View root, String word) {
        // Recurses through every view under root and taps every TextView whose text equals the
        // word, not only the first one found.
        if (root instanceof android.widget.TextView && word.contentEquals(((android.widget.TextView) root).getText())) Screens.tap(root);
        else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) tapWord(((android.view.ViewGroup) root).getChildAt(i), word);
        }
    }

    /** Taps the strip's tab that shows the word: it reads in the selected colour, the others in another, none white. */
    private static void tapTab(SlidingTabLayout strip, String word) {
        // The strip's colours must differ at all, otherwise the per-tab colour check below would
        // prove nothing.
        assertNotEquals(Color.WHITE, strip.getIndicatorColor());
        assertNotEquals(strip.getTextSelectColor(), strip.getTextUnselectColor());
        for (int i = 0; i < strip.getTabCount(); i++) {
            // Taps the title's parent, the tab's container, rather than the text view itself.
            if (word.contentEquals(strip.getTitleView(i).getText())) Screens.tap((View) strip.getTitleView(i).getParent());
        }
        // After the tap, the tapped tab must show the selected colour and every other tab the
        // unselected one, and none may be white.
        for (int i = 0; i < strip.getTabCount(); i++) {
            boolean tapped = word.contentEquals(strip.getTitleView(i).getText());
            int colour = strip.getTitleView(i).getCurrentTextColor();
            assertEquals(tapped ? strip.getTextSelectColor() : strip.getTextUnselectColor(), colour);
            assertNotEquals(Color.WHITE, colour);
        }
    }

    /**
     * Depth-first search for a fragment of the given class that has a view and, when menuType is
     * given, the same menuType argument. Child managers are searched only for added fragments;
     * with no match it returns null.
     */
    private static Fragment find(FragmentManager fm, Class<?> kind, String menuType) {
        for (Fragment f : fm.getFragments()) {
            if (kind.isInstance(f) && f.getView() != null
                    && (menuType == null || menuType.equals(f.getArguments().getString("menuType")))) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), kind, menuType) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * A menu entry with id 651 and the given code and name; the code decides which screen
     * PermissionIntent starts.
     */
    private static PublicPermissionEntity entry(String code, String name) {
        PublicPermissionEntity entry = new PublicPermissionEntity();
        entry.setId("651");
        entry.setCode(code);
        entry.setName(name);
        return entry;
    }

    /**
     * Turns the application's next started intent into a running activity.
     */
    private Activity started() {
        return open(shadowOf(app).getNextStartedActivity());
    }

    private static Activity open(Intent intent) {
        return Screens.open(intent);
    }
}
