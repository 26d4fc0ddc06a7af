package com.pelrolio.mediacomponent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.ctrllayer.MyLandCtrlLayer;
import com.pelrolio.mediacomponent.adapter.MediaStageTestAdapter;
import com.pelrolio.mediacomponent.entity.Media360Entity;
import com.pelrolio.mediacomponent.entity.MediaDetailEntity;
import com.pelrolio.mediacomponent.entity.MediaObjectiveIntroduceEntity;
import com.pelrolio.mediacomponent.entity.MediaStageTestEntity;
import com.pelrolio.mediacomponent.fragment.MediaPlayerListFragment;
import com.pelrolio.mediacomponent.fragment.MediaPlayerMaterialFragment;
import com.pelrolio.mediacomponent.fragment.MediaTestListFragment;
import com.pelrolio.mediacomponent.presenter.impl.Media360PlayerPresenterImp;
import com.pelrolio.mediacomponent.presenter.impl.MediaObjectiveQuestionPresenterImpl;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MediaScreensTest {

    private Intent open(String uri, Bundle bundle) {
        Application app = RuntimeEnvironment.getApplication();
        UIRouter.getInstance().registerUI("media");
        assertTrue(UIRouter.getInstance().openUri(app, uri, bundle));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notesImagesOpenAtTheTappedOne() {
        Bundle bundle = new Bundle();
        bundle.putString("image", "http://img/b.png");
        bundle.putStringArray("imageArr", new String[]{"http://img/a.png", "http://img/b.png", "http://img/c.png"});
        BigImageActivity activity = Robolectric.buildActivity(BigImageActivity.class,
                open("DDComp://media/BigImageArray", bundle)).setup().get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
    }

    @Test
    public void aDeletedDownloadIsNotPlayed() {
        Bundle bundle = new Bundle();
        bundle.putString("path", "file:///no/such/lesson.mp3");
        bundle.putString("name", "第一讲");
        bundle.putString("voiceId", "v1");
        bundle.putBoolean("isOnLine", false);
        MediaLocalVoiceActivity activity = Robolectric.buildActivity(MediaLocalVoiceActivity.class,
                open("DDComp://media/mediaLocalVoice", bundle)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("第一讲", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
        assertTrue(shows(activity.getWindow().getDecorView(), "该文件已被删除，如需观看请重新下载"));
    }

    @Test
    public void freeCoursePlayerOpensWithItsPortraitAndLandscapeControls() {
        Bundle bundle = new Bundle();
        bundle.putString(MediaPlayerActivityNew.CLASS_ID, "c1");
        MediaPlayerActivityNew activity = Robolectric.buildActivity(MediaPlayerActivityNew.class,
                open("DDComp://media/MediaPlayerNew", bundle)).setup().get();

        PlayerView playerView = activity.findViewById(R.id.k_player_view);
        assertTrue(playerView.findViewById(R.id.k_ctrl_layer_port) instanceof ControlLayerView);
        assertTrue(playerView.findViewById(R.id.k_ctrl_layer_land) instanceof MyLandCtrlLayer);
        assertEquals(View.VISIBLE, playerView.findViewById(R.id.k_ctrl_layer_port).getVisibility());
    }

    @Test
    public void freeClassroomShowsTheTeacherAndATabPerYear() {
        Bundle bundle = new Bundle();
        bundle.putString("teacherId", "t1");
        bundle.putString("courseType", "1");
        MediaListActivity activity = Robolectric.buildActivity(MediaListActivity.class,
                open("DDComp://media/mediaList", bundle)).setup().get();

        MediaObjectiveIntroduceEntity answer = new Gson().fromJson("{\"teacher\":{\"name\":\"张老师\",\"description\":\"民法\"},"
                + "\"yearList\":[{\"year\":\"2024\"},{\"year\":\"2025\"}]}", MediaObjectiveIntroduceEntity.class);
        new MediaObjectiveQuestionPresenterImpl(activity, activity).onSuccess(0, answer);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("张老师", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        ViewPager years = activity.findViewById(R.id.media_container);
        assertEquals(2, years.getAdapter().getCount());
        assertEquals("2025", years.getAdapter().getPageTitle(1).toString());
    }

    @Test
    public void freeCoursePlayerFillsItsLessonMaterialAndTestTabs() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideo", true);
        bundle.putString("classId", "c1");
        bundle.putString("mediaId", "v2");
        MediaPlayerActivityNew activity = Robolectric.buildActivity(MediaPlayerActivityNew.class,
                open("DDComp://media/MediaPlayerNew", bundle)).setup().get();

        activity.getMediaData(new Gson().fromJson("{\"phaseName\":\"精讲\",\"year\":\"2025\",\"teacherName\":\"张\","
                + "\"lawName\":\"民法\",\"tabList\":[{\"name\":\"列表\",\"type\":\"1\"},{\"name\":\"讲义\",\"type\":\"2\"},"
                + "{\"name\":\"练习\",\"type\":\"4\"}],\"videoList\":[{\"id\":\"v1\",\"name\":\"第一讲\",\"video\":\"http://v/1.mp4\"},"
                + "{\"id\":\"v2\",\"name\":\"第二讲\",\"video\":\"http://v/2.mp4\"}]}", MediaDetailEntity.class));
        shadowOf(Looper.getMainLooper()).idle();

        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        assertTrue(tabs.getItem(0) instanceof MediaPlayerListFragment);
        assertTrue(tabs.getItem(1) instanceof MediaPlayerMaterialFragment && tabs.getItem(1).getView() != null);
        assertTrue(tabs.getItem(2) instanceof MediaTestListFragment && tabs.getItem(2).getView() != null);
        assertEquals("2025张民法精讲", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
        assertTrue(shows(activity.getWindow().getDecorView(), "第二讲"));
    }

    @Test
    public void stageTestsShowARowPerExamWithRetakeAndReport() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaStageTestActivity.class);
        intent.putExtra("class_id", "c1");
        MediaStageTestActivity activity = Robolectric.buildActivity(MediaStageTestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("阶段测试", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());

        ViewGroup list = activity.findViewById(android.R.id.content);
        MediaStageTestAdapter adapter = new MediaStageTestAdapter(new Gson().fromJson("{\"examList\":[{\"id\":\"e1\","
                + "\"examName\":\"第一次\",\"iszt\":\"1\"},{\"id\":\"e2\",\"examName\":\"第二次\"}]}",
                MediaStageTestEntity.class).getExamList());
        BaseRVViewHolder done = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(done, 0);
        BaseRVViewHolder fresh = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(fresh, 1);

        assertEquals("再次测试", ((TextView) done.itemView.findViewById(R.id.tv_start)).getText().toString());
        assertEquals(View.VISIBLE, done.itemView.findViewById(R.id.tv_report).getVisibility());
        assertEquals("开始测试", ((TextView) fresh.itemView.findViewById(R.id.tv_start)).getText().toString());
        assertEquals(View.GONE, fresh.itemView.findViewById(R.id.tv_report).getVisibility());
    }

    @Test
    public void liveReplayShowsItsNameAndTheAskButton() {
        Bundle bundle = new Bundle();
        bundle.putInt("playType", 2);
        bundle.putString("path", "http://v/replay.mp4");
        bundle.putBoolean("isOnLine", true);
        bundle.putString("name", "第一讲");
        bundle.putString("videoId", "v1");
        bundle.putString("roomId", "r1");
        bundle.putString("audioPath", "http://v/replay.mp3");
        bundle.putString("lawId", "l1");
        bundle.putBoolean("showAsk", true);
        MediaCurrencyActivity activity = Robolectric.buildActivity(MediaCurrencyActivity.class,
                open("DDComp://media/MediaCurrencyPlayer", bundle)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("第一讲", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_ask_hor).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_small_window).getVisibility());
    }

    @Test
    public void course360ListsItsLiveSources() {
        Bundle bundle = new Bundle();
        bundle.putString("classId", "c1");
        Media360PlayerActivity activity = Robolectric.buildActivity(Media360PlayerActivity.class,
                open("DDComp://media/MediaPlayer360", bundle)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        new Media360PlayerPresenterImp(null, activity, activity).onSuccess(0, new Gson().fromJson("{\"name\":\"360全程班\","
                + "\"liveList\":[{\"id\":\"l1\",\"title\":\"开班\",\"liveUrl\":\"http://v/1.mp4\"},"
                + "{\"id\":\"l2\",\"title\":\"精讲\",\"liveUrl\":\"http://v/2.mp4\"}]}", Media360Entity.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("360全程班", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
        RecyclerView sources = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, sources.getVisibility());
        assertEquals(2, sources.getAdapter().getItemCount());
        assertEquals("开班", ((TextView) activity.findViewById(R.id.part_top_tv)).getText().toString());
    }

    @Test
    public void offlineVideoPlaysThePickedDownload() throws InterruptedException {
        ArrayList<DBDownloadExtraEntity> downloads = new ArrayList<>();
        for (String id : new String[]{"v1", "v2"}) {
            DBDownloadExtraEntity entity = new DBDownloadExtraEntity();
            entity.setId(id);
            entity.setFileName("讲" + id);
            entity.setYear("2025");
            entity.setPhaseName("精讲");
            entity.setPlayUrl("file:///downloads/" + id + ".mp4");
            downloads.add(entity);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideo", true);
        bundle.putString("videoId", "v2");
        bundle.putSerializable("videoList", downloads);
        MediaLocalVideoActivity activity = Robolectric.buildActivity(MediaLocalVideoActivity.class,
                open("DDComp://media/mediaLocalVideo", bundle)).setup().get();
        TextView title = activity.findViewById(R.id.part_top_tv);
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("讲v2", title.getText().toString());
        assertEquals("2025精讲", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_local_media)).getAdapter().getItemCount());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
