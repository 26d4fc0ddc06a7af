/*
 * Drives the 我的 tab with a signed-in user. Each test opens the fragment that the home interactor
 * gives as its fifth page and hosts it in a bare FragmentActivity. It then taps an entry, turns
 * the started intent into a running activity, and checks both the screen and what the server's
 * records hold. setUp signs in before any test, and openTab must run before a test touches host,
 * hostController or mine. The helpers click, tap and tapOpen follow started intents, and user()
 * reads the user record, so saved edits are checked at their source.
 */
package com.pelrolio.minecomponent.fragment;

import static com.pelrolio.testing.Screens.layout;
import static com.pelrolio.testing.Screens.assertShows;
import static com.pelrolio.testing.Screens.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.store.YzWebViewActivity;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.judicial.interactor.impl.HomeInteractorImpl;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineActivationHistoryActivity;
import com.pelrolio.minecomponent.activity.MineActivationResultActivity;
import com.pelrolio.minecomponent.activity.MineCancelAccountSuccessActivity;
import com.pelrolio.minecomponent.activity.MineNewMyCollectActivity;
import com.pelrolio.minecomponent.activity.MinePDFActivity;
import com.pelrolio.minecomponent.activity.MineUpdateAddressActivity;
import com.pelrolio.minecomponent.viewmodel.MineActivationHistoryViewModel;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import stubserver.Records;
import stubserver.Reply;
import stubserver.StubServer;

/**
 * The 我的 tab signed in, on the stand-in server: the page itself and each screen its entries start.
 */
@RunWith(RobolectricTestRunner.class)
public class MineHomeShortcutsTest {
    /**
     * The server's records are where tests seed data before opening the tab and where they look
     * for saved edits, sent codes and submissions afterwards.
     */
    private StubServer server;
    /**
     * Kept so a test can pause and resume the host, which is how 我的 is brought back into view
     * after another page changed the user.
     */
    private ActivityController<FragmentActivity> hostController;
    private FragmentActivity host;
    /**
     * Root view of the 我的 fragment; every check on the page searches from here, so it is only
     * valid after openTab.
     */
    private View mine;

    @Before
    public void setUp() {
        server = Server.start();
        // Signing in comes before any tab is opened, so 我的 starts with a profile rather than the
        // 登录 prompt.
        Server.signIn("13800000001", "123456");
    }

    /** The 我的 tab as the shell gets it from the mine component's service. */
    private void openTab() {
        // Index 4 is the fifth pager page, and the instanceof check below fails if that page stops
        // being MineHomeFragment.
        Fragment fragment = new HomeInteractorImpl(RuntimeEnvironment.getApplication(), null, null)
                .getPagerFragments(RuntimeEnvironment.getApplication()).get(4);
        assertTrue(fragment instanceof MineHomeFragment);
        // setup() takes the bare host through create, start and resume, so the fragment added next
        // is attached to a live activity.
        hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = hostController.get();
        // commitNow runs the transaction at once, so getView on the next line already returns the
        // inflated page.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        mine = fragment.getView();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void myPageShowsProfileLevelCoinsAndTheServicesOfMyClass() {
        // Seeds one class for user 1001 before the tab opens, so the page has a class whose
        // service groups it can list.
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        openTab();
        // 80 + 50 coins: level 2
        Server.await("profile, coins and level", () -> shows(mine, "法考学员甲") && shows(mine, "过儿币130"));
        assertTrue(shows(mine, "渐入佳境"));
        assertFalse(shows(mine, "登录"));
        RecyclerView groups = mine.findViewById(R.id.mine_new_user_permision);
        // The groups arrive only after the server answers, so the test waits for the adapter to
        // hold two before laying anything out.
        Server.await("service groups", () -> groups.getAdapter().getItemCount() == 2);
        // on the phone's own screen: 设置 is on it, and the page scrolls each service group onto it
        View window = host.getWindow().getDecorView();
        // Measures and lays out the whole window at the display size set by the qualifiers, so the
        // positions read below are the ones a phone of that size would show.
        int width = window.getResources().getDisplayMetrics().widthPixels;
        int height = window.getResources().getDisplayMetrics().heightPixels;
        window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, width, height);
        assertTrue(shows(mine, "班级服务"));
        assertTrue(shows(mine, "班级公告"));
        assertTrue(shows(mine, "错题本"));
        assertFalse(shows(mine, "答疑工作台"));
        Screens.assertReadable(mine.findViewById(R.id.mine_new_setting));
        // 设置 must sit wholly within the first screen, without any scrolling.
        assertTrue(onScreen(mine.findViewById(R.id.mine_new_setting), height));
        assertEquals(2, groups.getChildCount());
        android.widget.ScrollView page = mine.findViewById(R.id.mine_scrollview);
        // For each group the page scrolls just enough to bring the group's bottom edge to the
        // screen's bottom. For example, a group at y=1500 with height 200 on a 1560-pixel screen
        // scrolls by 140, while one at y=900 needs none because 1100 ≤ 1560.
        for (int i = 0; i < groups.getChildCount(); i++) {
            View group = groups.getChildAt(i);
            int[] at = new int[2];
            group.getLocationInWindow(at);
            // Math.max keeps the scroll from going upward when the group already fits.
            page.scrollBy(0, Math.max(0, at[1] + group.getHeight() - height));
            assertTrue("service group " + i + " scrolls onto the screen", onScreen(group, height));
        }
    }

    /** The view lies wholly within the top and bottom of a screen this high. */
    private static boolean onScreen(View view, int height) {
        // The view must be shown and laid out with some height, and its top and bottom in window
        // coordinates must lie within 0 and height. On a height of 780, a view at y=600 with
        // height 150 passes (750 ≤ 780), while at y=700 it fails (850 > 780).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= height;
    }

    @Test
    public void settingsCheckTheVersionAndSignOut() {
        openTab();
        // click first asserts that the entry is shown and handled a click, then opens the settings
        // screen from the host's next started intent.
        Activity settings = click(host, mine.findViewById(R.id.mine_new_setting));
        assertShows(settings, "设置");
        assertTrue(settings.findViewById(R.id.mine_exit).isShown());
        // 关于 and the two agreements open their pages in the app's browser
        String[] pages = {"about_hd.html", "userAgreement.html", "privacyPolicy.html"};
        int[] rows = {R.id.mine_about, R.id.mine_rl_user_agreement, R.id.mine_rl_agreement_policy};
        // Each tap must start the in-app browser with a url ending in the page at the same index,
        // so rows and pages have to stay in the same order.
        for (int i = 0; i < rows.length; i++) {
            Screens.tap(settings.findViewById(rows[i]));
            // getNextStartedActivity consumes the intent, so each loop step reads only the start
            // caused by its own tap.
            String url = shadowOf(settings).getNextStartedActivity().getStringExtra("url");
            assertTrue(url, url.endsWith(pages[i]));
        }
        // Clearing only asks first. The dialog is dismissed without confirming, so nothing is
        // deleted.
        Screens.tap(settings.findViewById(R.id.mine_clear));
        AlertDialog clear = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要清除所有已下载课件及记录吗？", shadowOf(clear).getMessage().toString());
        clear.dismiss();

        Screens.tap(settings.findViewById(R.id.mine_update));
        // The version check waits on the server, so the test waits for any dialog other than the
        // dismissed clear dialog before reading it.
        Server.await("update notice", () -> ShadowAlertDialog.getLatestAlertDialog() != clear);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        // The message must be the update notes exactly, line break included, and the dialog must
        // also offer a negative button.
        assertEquals("1. 新增班会直播入口\n2. 修复主观题提交问题", shadowOf(update).getMessage().toString());
        assertTrue(update.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        update.dismiss();

        // signing out: back on 我的, the page offers 登录 and shows no name
        Server.await("name", () -> shows(mine, "法考学员甲"));
        Screens.tap(settings.findViewById(R.id.mine_exit));
        // Confirms the sign-out dialog; idling the main looper then runs whatever the confirmation
        // posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Pausing and resuming the host is what returns the test to 我的, where the page must now
        // reflect the signed-out state.
        hostController.pause().resume();
        assertTrue(shows(mine, "登录"));
        assertFalse(shows(mine, "法考学员甲"));
    }

    @Test
    public void profileChangesTheNameAndTheAvatarThatMyPageShows() throws Exception {
        openTab();
        // mine_new_user_setting opens the profile screen, which must show the current name.
        Activity profile = click(host, mine.findViewById(R.id.mine_new_user_setting));
        assertShows(profile, "法考学员甲");
        Activity name = tapOpen(profile, R.id.mine_rl_name);
        ((EditText) name.findViewById(R.id.mine_et_nickname)).setText("法考新星");
        Screens.tap(name.findViewById(R.id.mine_bt));
        // The editor finishing marks that the save came back; only then is the server's record
        // checked for the new ncName.
        Server.await("name saved", name::isFinishing);
        assertEquals("法考新星", Records.str(user(), "ncName"));

        // a new avatar: from the gallery, cropped, uploaded (the SDK's stand-in keeps it in the app's files) and saved
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(profile.findViewById(R.id.mine_icon));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册中获取
        // The picked picture is a small file in the cache. Its bytes are compared with the
        // uploaded copy at the end.
        File picture = new File(profile.getCacheDir(), "picked.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Answers the gallery request with the file's Uri as a picked image; the profile then
        // starts a crop request, read on the next line.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The crop intent's output extra is the Uri the profile reads back. Registering the same
        // bytes there makes the crop result equal to the picked picture.
        shadowOf(profile.getContentResolver()).registerInputStream(crop.getParcelableExtra("output"),
                new ByteArrayInputStream(bytes)); // what the crop app wrote
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // 修改成功 shows once the upload and the profile save have both finished.
        snack(profile, "修改成功");
        String avatar = Records.str(user(), "loadImage");
        // The key is the tail of the saved avatar URL from the user's upload folder on; for a URL
        // ending in mine/uploads/1001/a.png it is mine/uploads/1001/a.png. substring throws if
        // that folder is absent from the URL.
        String key = avatar.substring(avatar.indexOf("mine/uploads/1001/"));
        assertTrue(key.endsWith(".png"));
        // The copy kept in the app's files must equal the picked bytes, so nothing in the crop and
        // upload path changed them.
        assertArrayEquals(bytes, Files.readAllBytes(new File(profile.getFilesDir(), "qiniu/" + key).toPath()));

        profile.finish();
        hostController.pause().resume(); // back on 我的
        ImageView shown = mine.findViewById(R.id.mine_new_user_img);
        // Screens.picture gives what the image view last loaded. The wait holds until that is the
        // new avatar URL, not the old one.
        Server.await("the new avatar on 我的", () -> avatar.equals(Screens.picture(shown)));
    }

    @Test
    public void profilePicksACityAndShowsItSaved() {
        openTab();
        FragmentActivity profile = (FragmentActivity) click(host, mine.findViewById(R.id.mine_new_user_setting));
        Screens.tap(profile.findViewById(R.id.mine_rl_address));
        // The area picker is one dialog with two lists: the areas to choose from, and the tabs for
        // levels already chosen.
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_city_list);
        RecyclerView levels = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_city_tab);
        // Chooses province, city and district in that order. Each level's rows come from the
        // server after the previous pick, so every name is awaited, with layout forcing the rows
        // to be made.
        for (String name : new String[]{"浙江省", "杭州市", "西湖区"}) {
            Server.await(name, () -> {
                layout(areas);
                return row(areas, name) != null;
            });
            if (name.equals("西湖区")) { // the levels chosen and the next one's tab side by side
                assertTrue(shows(levels, "浙江省") && shows(levels, "杭州市") && shows(levels, "请选择"));
            }
            row(areas, name).performClick();
        }
        // The save must reach both the server's user record and the user info kept locally and
        // read through SerializeUtils.
        Server.await("city saved", () -> "杭州市".equals(Records.str(user(), "city"))
                && "杭州市".equals(SerializeUtils.getInfoEntity(host).getCity()));
        assertEquals("西湖区", Records.str(user(), "county"));
        // A freshly opened profile shows the three chosen levels joined by hyphens.
        assertShows(click(host, mine.findViewById(R.id.mine_new_user_setting)), "浙江省-杭州市-西湖区");
    }

    @Test
    public void aRefusedSexIsNotSavedWithTheAgeChangedAfterIt() {
        openTab();
        Activity profile = click(host, mine.findViewById(R.id.mine_new_user_setting));
        // The profile save endpoint. Its handler is swapped for this test and restored in finally,
        // so the rest of the run sees the normal handler.
        String path = "api/center/sysUserPower/MY_18";
        StubServer.Handler save = server.handler(path);
        // Any request carrying sex is refused with code 0 and a message; every other request goes
        // to the saved handler.
        server.on(path, req -> req.get("sex") != null ? Reply.error("0", "性别暂不能修改") : save.handle(req));
        try {
            Screens.tap(profile.findViewById(R.id.mine_rl_sex));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 男
            // The refusal's message must appear on the profile page.
            snack(profile, "性别暂不能修改");
            Screens.tap(profile.findViewById(R.id.mine_rl_age));
            // The age picker is a popup. Confirming it at once saves the wheel's first value,
            // which the wait expects as 0 both on the server and locally.
            View ages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            Screens.tap(ages.findViewById(R.id.certain)); // the wheel's first age
            Server.await("age saved", () -> "0".equals(Records.str(user(), "age"))
                    && "0".equals(SerializeUtils.getInfoEntity(host).getAge()));
        } finally {
            // Restored even when an assertion above fails, so a refused save cannot leak into
            // later requests.
            server.on(path, save);
        }
        // After the refusal and a later age save, sex is still 1 on the server and locally, so the
        // age save did not carry the refused choice with it.
        assertEquals("1", Records.str(user(), "sex"));
        assertEquals("1", SerializeUtils.getInfoEntity(host).getSex());
        profile.finish();
        Activity again = click(host, mine.findViewById(R.id.mine_new_user_setting));
        // A newly opened profile reads the stored value again and must show 女.
        assertEquals("女", ((android.widget.TextView) again.findViewById(R.id.mine_tv_sex)).getText().toString());
    }

    @Test
    public void aChangedPhoneShowsOnTheProfile() {
        openTab();
        Activity profile = click(host, mine.findViewById(R.id.mine_new_user_setting));
        // Changing the phone takes two rounds: the old number's code unlocks the form, then the
        // new number's code completes the change.
        Activity phone = tapOpen(profile, R.id.mine_edit_phone);
        assertShows(phone, "13800000001");
        // rl_code asks the server for a code, and smsCode reads that code back from the records.
        Screens.tap(phone.findViewById(R.id.rl_code));
        type(phone, R.id.mine_et_code, smsCode("13800000001"));
        Screens.tap(phone.findViewById(R.id.mine_bt));
        // 确定修改 appears once the old number's code has been accepted.
        Server.await("old phone checked", () -> shows(phone.getWindow().getDecorView(), "确定修改"));
        type(phone, R.id.mine_et_phone, "13900000009");
        Screens.tap(phone.findViewById(R.id.rl_code));
        type(phone, R.id.mine_et_code, smsCode("13900000009"));
        Screens.tap(phone.findViewById(R.id.mine_bt));
        Server.await("phone changed", phone::isFinishing);
        // The server's record holds the new number, and a freshly opened profile shows it too.
        assertEquals("13900000009", Records.str(user(), "phone"));
        assertShows(click(host, mine.findViewById(R.id.mine_new_user_setting)), "13900000009");
    }

    /** The code the server made for the phone (it sends no SMS; it writes it to its log and records). */
    private String smsCode(String phone) {
        // Waits until the records hold a code entry for this phone, then returns that entry's code
        // field.
        Server.await("code for " + phone, () -> server.records.first("mine.smsCodes", "phone", phone) != null);
        return Records.str(server.records.first("mine.smsCodes", "phone", phone), "code");
    }

    /** Taps the page's control as a user does and opens the activity that the tap started. */
    private static Activity tapOpen(Activity from, int id) {
        Screens.tap(from.findViewById(id));
        return Screens.open(shadowOf(from).getNextStartedActivity());
    }

    /** The list's row that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only rows laid out as children are searched, so callers lay the list out first. The
        // first matching row is returned.
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    @Test
    public void cancellingTheAccountTakesTheCodeSentToThePhone() {
        openTab();
        Activity profile = click(host, mine.findViewById(R.id.mine_new_user_setting));
        Activity cancel = tapOpen(profile, R.id.mine_rl_zx);
        // Before the checkbox is ticked, the cancel button must start nothing; the null check
        // below proves it.
        Screens.tap(cancel.findViewById(R.id.mine_btn_cancel));
        assertNull(shadowOf(cancel).getNextStartedActivity());
        // Ticking the checkbox is the precondition for the same button to open the verification
        // page.
        Screens.tap(cancel.findViewById(R.id.mine_cb_checkBox));
        Activity verify = tapOpen(cancel, R.id.mine_btn_cancel);
        assertShows(verify, "13800000001");

        Screens.tap(verify.findViewById(R.id.amcav_get_code));
        // The code is taken from the first entry in the records, so this test relies on that being
        // the code just sent.
        Server.await("code sent", () -> !server.records.list("mine.smsCodes").isEmpty());
        // The code field sits under a loading view while the send is in progress, so the test
        // waits for that view to leave the hierarchy.
        Server.await("the form uncovered", () -> verify.findViewById(R.id.loading_msg) == null);
        String code = Records.str(server.records.list("mine.smsCodes").get(0), "code");
        ((EditText) verify.findViewById(R.id.amcav_code)).setText(code);
        Screens.tap(verify.findViewById(R.id.amcov_confirm));
        // The account is gone once the user record by id 1001 no longer exists.
        Server.await("account gone", () -> user() == null);
        Server.await("success page", () -> verify.isFinishing());
        assertEquals(MineCancelAccountSuccessActivity.class.getName(),
                shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // The app's stored user id must be empty after cancellation.
        assertEquals("", AppApplication.getInstance().getUserId_2());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void favouritesListLivesAndCancelOne() {
        openTab();
        // tap, unlike click, does not first assert that the entry is shown or that the click was
        // handled.
        FragmentActivity collect = (FragmentActivity) tap(host, mine.findViewById(R.id.mine_new_collect));
        assertShows(collect, "我的收藏");
        RecyclerView list = collect.findViewById(R.id.class_recyclerView);
        // The favourites arrive from the server; two are expected for this user.
        Server.await("favourites", () -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertTrue(shows(list, "民法典总则编精讲直播"));
        android.view.ViewGroup page = (android.view.ViewGroup) list.getParent(); // 取消收藏 is each row's own: none under the list
        // Every sibling of the list must be the list itself or lack the cancel mark, so the only
        // cancel controls are the ones inside rows.
        for (int i = 0; i < page.getChildCount(); i++) assertTrue(page.getChildAt(i) == list || page.getChildAt(i).findViewById(R.id.item_collect_parent) == null);
        Screens.tap(list.getChildAt(0).findViewById(R.id.item_collect_parent)); // the row's 取消收藏 mark
        // Confirming sends the cancel. The adapter must then drop to one row, and the records must
        // keep exactly one favourite for user 1001.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Server.await("cancelled", () -> list.getAdapter().getItemCount() == 1);
        snack(collect, "操作成功");
        assertEquals(1, server.records.where("mine.collections", "userId", "1001").size());
    }

    @Test
    public void anActivatedCouponWithoutAMinimumSpendShowsInTheHistory() {
        // Seeds a log entry of type 2 for user 1001 that has no field for a minimum spend.
        server.records.add("mine.activationLogs", Reply.obj("userId", "1001", "type", "2", "roleName", "50元代金券",
                "je", "50", "createDate", "2026-11-25 09:00:00"));
        openTab();
        Activity code = click(host, mine.findViewById(R.id.mine_new_code));
        // ib_rightTxt is the 激活记录 link on the code page, which opens the history.
        Activity history = tap(code, code.findViewById(R.id.ib_rightTxt));
        Server.await("coupon", () -> {
            layout(history.getWindow().getDecorView());
            return shows(history.getWindow().getDecorView(), "50元代金券");
        });
        // recycler finds the list even when a loading frame wraps it.
        RecyclerView tries = recycler(history.getWindow().getDecorView());
        for (int i = 0; i < tries.getChildCount(); i++) {
            View row = tries.getChildAt(i);
            // The coupon's row must leave its condition text empty, since the entry gives no
            // minimum.
            if (shows(row, "50元代金券")) assertEquals("", ((android.widget.TextView) row.findViewById(R.id.mine_item_coupon_class_condition)).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void favouritesStayOpenWhenThePhoneTurnsAfterACancel() {
        openTab();
        Screens.tap(mine.findViewById(R.id.mine_new_collect));
        // Built from the started intent rather than through Screens.open, so the test holds a
        // controller and can recreate the activity.
        ActivityController<MineNewMyCollectActivity> turned =
                Robolectric.buildActivity(MineNewMyCollectActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView list = turned.get().findViewById(R.id.class_recyclerView);
        Server.await("favourites", () -> list.getAdapter().getItemCount() == 2);
        layout(list);
        Screens.tap(list.getChildAt(0).findViewById(R.id.item_collect_parent));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Server.await("cancelled", () -> list.getAdapter().getItemCount() == 1);
        // recreate stands for a turn of the phone. The new activity must load again and show only
        // the favourite left after the cancel.
        turned.recreate();
        RecyclerView shown = turned.get().findViewById(R.id.class_recyclerView);
        Server.await("the favourite left", () -> {
            layout(shown);
            return shows(shown, "刑法分则高频考点直播");
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void everyActivationCodeIsRefusedAndTheHistoryListsTheTries() {
        openTab();
        Activity code = click(host, mine.findViewById(R.id.mine_new_code));
        assertShows(code, "激活服务");
        // the page's status-bar block lies above its title and 激活记录, not over them
        View bar = code.getWindow().getDecorView().findViewWithTag("TAG_STATUS_BAR");
        // Both arrays receive window coordinates. Each control's top must be at or below the bar's
        // bottom; for a bar at 0 with height 72, both tops must be 72 or more.
        int[] barAt = new int[2], at = new int[2];
        bar.getLocationInWindow(barAt);
        for (int id : new int[]{R.id.tv_toolbar, R.id.ib_rightTxt}) {
            code.findViewById(id).getLocationInWindow(at);
            assertTrue(bar.getHeight() > 0 && at[1] >= barAt[1] + bar.getHeight());
        }
        Screens.tap(code.findViewById(R.id.mine_activation_code_activation));
        // An empty code is caught on the page itself, with a short message and no result page.
        snack(code, "验证码不能为空");

        ((EditText) code.findViewById(R.id.mine_activation_code_edit)).setText("HD2026ZZ");
        Screens.tap(code.findViewById(R.id.mine_activation_code_activation));
        // peek leaves the intent in place, so getNextStartedActivity below can still take it.
        Server.await("answer", () -> shadowOf(code).peekNextStartedActivity() != null);
        Intent result = shadowOf(code).getNextStartedActivity();
        assertEquals(MineActivationResultActivity.class.getName(), result.getComponent().getClassName());
        assertShows(Screens.open(result), "激活码无效或已被使用\n请检查激活码后重新输入");

        Screens.tap(code.findViewById(R.id.ib_rightTxt)); // the tries come before the page's first frame: they show, not its loading view
        Intent opened = shadowOf(code).getNextStartedActivity();
        assertEquals(MineActivationHistoryActivity.class.getName(), opened.getComponent().getClassName());
        // Only create runs first. The test waits for the view model's historys to hold data before
        // starting the activity, so the list data is ready before its first frame.
        ActivityController<MineActivationHistoryActivity> opening = Robolectric.buildActivity(MineActivationHistoryActivity.class, opened).create();
        // A ViewModelProvider on the same activity returns the instance the activity itself
        // created, so this sees the same historys.
        Server.await("tries come", () -> new ViewModelProvider(opening.get()).get(MineActivationHistoryViewModel.class).historys.getValue() != null);
        Activity history = opening.start().postCreate(null).resume().visible().get();
        Server.await("tries", () -> {
            layout(history.getWindow().getDecorView());
            return shows(history.getWindow().getDecorView(), "激活码HD2026ZZ（未激活）");
        });
        RecyclerView tries = recycler(history.getWindow().getDecorView());
        // The history lists three entries.
        assertEquals(3, tries.getAdapter().getItemCount());
        // on the phone's width each try's 激活日期： and its date lie side by side, the date whole within the row
        View window = history.getWindow().getDecorView();
        // Lays out the whole window at the display size, so row widths and text positions are the
        // real ones for that width.
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        for (int i = 0; i < tries.getChildCount(); i++) {
            View row = tries.getChildAt(i);
            android.widget.TextView label = row.findViewById(R.id.mine_item_group_other_text_date), date = row.findViewById(R.id.mine_item_group_other_date_text);
            assertFalse(row.findViewById(R.id.mine_item_group_other_date).isShown()); // 有效期至, which the list hides
            // The label must end at or before the date's left edge, and the date must end within
            // the row's width.
            assertTrue(label.isShown() && date.isShown() && label.getRight() <= date.getLeft() && date.getRight() <= row.getWidth());
            // The date text, measured with the view's own paint, must fit the view's width, so
            // none of it is cut off.
            assertTrue(date.getPaint().measureText(date.getText().toString()) <= date.getWidth());
        }
    }

    @Test
    public void errataListDownloadsAPdfAndTakeASuggestion() {
        // Storage access is granted up front so the download writes its file without asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        openTab();
        Activity errata = tap(host, mine.findViewById(R.id.mine_new_corrigendum));
        RecyclerView list = errata.findViewById(R.id.error_list);
        Server.await("errata", () -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertTrue(shows(list, "2026年刑法精讲勘误表"));
        // Downloads the first row's PDF; the row's look button becomes visible once the file is
        // there.
        Screens.tap(list.getChildAt(0).findViewById(R.id.mine_error_download));
        Server.await("pdf downloaded", () -> {
            layout(list);
            return list.getChildAt(0).findViewById(R.id.mine_error_look).getVisibility() == View.VISIBLE;
        });
        Screens.tap(list.getChildAt(0).findViewById(R.id.mine_error_look));
        Intent pdf = shadowOf(errata).getNextStartedActivity();
        assertEquals(MinePDFActivity.class.getName(), pdf.getComponent().getClassName());
        // The viewer is given a path to a file that exists and is not empty.
        assertTrue(new java.io.File(pdf.getStringExtra("path")).length() > 0);
        assertShows(Screens.open(pdf), "详情");

        // On the errata page, ib_rightTxt opens the suggestion form.
        Activity suggest = click(errata, errata.findViewById(R.id.ib_rightTxt));
        Screens.tap(suggest.findViewById(R.id.mine_ll_suggest));
        // The law picker is a popup; confirming it at once takes its first subject, which the sent
        // suggestion must carry as subId MF.
        PopupWindow laws = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        laws.getContentView().findViewById(R.id.certain).performClick();
        ((EditText) suggest.findViewById(R.id.mine_et_name)).setText("2026年民法精讲");
        ((EditText) suggest.findViewById(R.id.mine_et_num)).setText("128");
        ((EditText) suggest.findViewById(R.id.mine_et_content)).setText("第三段“善意取得”条件缺少“合理价格”");
        Screens.tap(suggest.findViewById(R.id.mine_bt));
        Server.await("suggestion sent", suggest::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first recorded suggestion is the one just sent, and pageNum is kept as the typed
        // text.
        JsonObject sent = server.records.list("mine.errataSuggestions").get(0);
        assertEquals("MF", Records.str(sent, "subId"));
        assertEquals("128", Records.str(sent, "pageNum"));
    }

    @Test
    public void twoErrataOfOnePdfBothOfferItsDownloadAgainWhenTheFileIsGone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A third erratum names the same file path as an existing one, so one download is expected
        // to serve two rows.
        server.records.add("mine.errata", Reply.obj("errorName", "2026年民法精讲勘误表（第二版）",
                "errorDate", "2026-10-01", "file", "files/mine/errata-civil.pdf"));
        openTab();
        Activity errata = tap(host, mine.findViewById(R.id.mine_new_corrigendum));
        RecyclerView list = errata.findViewById(R.id.error_list);
        Server.await("errata", () -> list.getAdapter().getItemCount() == 3);
        layout(list);
        Screens.tap(list.getChildAt(0).findViewById(R.id.mine_error_download));
        // Downloading row 0 must also make row 2's look button visible, since both rows point to
        // the same file.
        Server.await("pdf downloaded", () -> {
            layout(list);
            return list.getChildAt(0).findViewById(R.id.mine_error_look).getVisibility() == View.VISIBLE
                    && list.getChildAt(2).findViewById(R.id.mine_error_look).getVisibility() == View.VISIBLE;
        });
        Screens.tap(list.getChildAt(0).findViewById(R.id.mine_error_look));
        // Deletes the downloaded file through the path the viewer received, and the delete must
        // succeed.
        assertTrue(new File(shadowOf(errata).getNextStartedActivity().getStringExtra("path")).delete());
        // Each row sharing the file must report it missing on the next look and show its download
        // button again.
        for (int row : new int[]{0, 2}) {
            Screens.tap(list.getChildAt(row).findViewById(R.id.mine_error_look));
            assertEquals("本地文件不存在，请下载后重新查看", ShadowToast.getTextOfLatestToast());
            layout(list);
            assertEquals(View.VISIBLE, list.getChildAt(row).findViewById(R.id.mine_error_download).getVisibility());
        }
    }

    @Test
    public void deliveryAddressGoesWithTheChosenCourier() {
        openTab();
        mine.findViewById(R.id.mine_new_update_address).performClick();
        // The tap may only start the form after a request, so the test waits by peeking and leaves
        // the intent for the next line.
        Server.await("collection open", () -> shadowOf(host).peekNextStartedActivity() != null);
        MineUpdateAddressActivity form = (MineUpdateAddressActivity) Screens.open(shadowOf(host).getNextStartedActivity());
        // Taps the courier row again and again until its popup exists, since the couriers come
        // from the server and an early tap may open nothing.
        Server.await("couriers", () -> {
            Screens.tap(form.findViewById(R.id.update_address_express_parent));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // Picks the second courier by index through the activity's own handler rather than the
        // popup's view.
        form.setOnItemClick(1);
        assertShows(form, "中通快递");
        type(form, R.id.update_address_order_num, "HD20261101");
        type(form, R.id.update_address_addressee_old, "张三");
        type(form, R.id.update_address_addressee, "李四");
        type(form, R.id.update_address_phone_old, "13800000001");
        type(form, R.id.update_address_phone, "13900000009");
        type(form, R.id.update_address_address, "浙江省杭州市西湖区文三路90号");
        Screens.tap(form.findViewById(R.id.update_address_commit));
        Server.await("address saved", () -> !server.records.list("mine.addressChanges").isEmpty());
        JsonObject saved = server.records.list("mine.addressChanges").get(0);
        // The record stores the chosen courier's code, not the name shown on the form.
        assertEquals("ZTO", Records.str(saved, "expressCode"));
        assertEquals("李四", Records.str(saved, "newName"));
        // The final toast combines the typed order number and the chosen courier's name.
        Server.await("answer", () -> "提交成功，订单HD20261101将由中通快递寄往新地址".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commonProblemsOpen() {
        openTab();
        assertShows(tap(host, mine.findViewById(R.id.mine_new_answer)), "常见问题");
    }

    @Test
    public void appOrdersOpenOneShopPageThatATurnOfThePhoneKeeps() {
        openTab();
        Screens.tap(mine.findViewById(R.id.mine_new_order));
        // Built from the started intent with a controller, so the shop page can be recreated as on
        // a turn of the phone.
        ActivityController<YzWebViewActivity> orders =
                Robolectric.buildActivity(YzWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        orders.recreate();
        int pages = 0;
        // Counts the fragments placed in yz_fragment after the recreate; exactly one must remain.
        for (Fragment page : orders.get().getSupportFragmentManager().getFragments()) {
            if (page.getId() == com.pelrolio.app.R.id.yz_fragment) pages++;
        }
        assertEquals(1, pages);
    }

    /** Waits for the page's short message (a Snackbar). */
    private static void snack(Activity activity, String text) {
        // Searches the whole window's views for the text, so it finds the message wherever the
        // page shows it.
        Server.await(text, () -> shows(activity.getWindow().getDecorView(), text));
    }

    private JsonObject user() {
        // The user record by id 1001, or null once the account has been removed.
        return server.records.byId("users", "1001");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Lays the view out on a phone-sized area, so a list makes its rows. */

    /** The list itself, or the first list inside the view (a loading frame may wrap it). */
    private static RecyclerView recycler(View view) {
        // Depth-first: the view itself is checked first, then children in order. The first
        // RecyclerView found is returned, or null if there is none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A user's tap on the view (Screens.tap) and the activity that it started, opened as the system would. */
    private static Activity tap(Activity from, View view) {
        // Unlike click, this does not check that the view is shown or handled the tap before the
        // started intent is read.
        Screens.tap(view);
        return Screens.open(shadowOf(from).getNextStartedActivity());
    }

    /** Clicks the shown view and opens the activity that the click started, as the system would. */
    private static Activity click(Activity from, View view) {
        // Fails the test if the view is hidden or has no click handling, before any started intent
        // is read.
        assertTrue(view.isShown());
        assertTrue(view.performClick());
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Screens.open(intent);
    }
}
