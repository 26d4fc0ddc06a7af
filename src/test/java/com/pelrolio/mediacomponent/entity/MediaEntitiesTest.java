/*
 * Checks two media entities from outside. The first test decodes a course-detail reply wrapped in
 * BaseResultEntity with Gson and checks which stream URL each definition key gives a lesson. The
 * second test sends a day-list item through an Android Parcel and checks which fields survive the
 * trip and which come back empty.
 */
package com.pelrolio.mediacomponent.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaEntitiesTest {

    private final Gson gson = new Gson();

    @Test
    public void freeCourseDetailsGiveEachLessonItsStreamByDefinition() {
        String json = "{\"code\":\"1\",\"data\":{\"classId\":\"c1\",\"vt1\":12,\"tabList\":[{\"name\":\"列表\",\"type\":\"1\"}],"
                + "\"videoList\":[{\"id\":\"a\",\"video\":\"http://v/a-1080.mp4\",\"dlVideo\":\"http://v/a-720.mp4\",\"audio\":\"http://v/a.mp3\"},"
                + "{\"id\":\"b\",\"video\":\"http://v/b-1080.mp4\"}]}}";
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // MediaDetailEntity for data rather than a plain map.
        BaseResultEntity<MediaDetailEntity> result = gson.fromJson(json, new TypeToken<BaseResultEntity<MediaDetailEntity>>() {
        }.getType());
        MediaDetailEntity detail = result.getData();
        assertEquals(12, detail.getVt1());
        assertEquals("1", detail.getTabList().get(0).getType());

        List<MediaDetailEntity.VideoListBean> lessons = detail.getVideoList();
        // Lesson a carries both streams, so definition_1080 yields its video field and
        // definition_720 yields its dlVideo field.
        assertEquals("http://v/a-1080.mp4", lessons.get(0).getVideo("definition_1080"));
        assertEquals("http://v/a-720.mp4", lessons.get(0).getVideo("definition_720"));
        // no lighter copy: every definition plays the full video
        assertEquals("http://v/b-1080.mp4", lessons.get(1).getVideo("definition_720"));
    }

    @Test
    public void dayItemCrossesAParcelWithoutItsUriAndSelection() {
        MediaPlayEntity.DayListBean item = new MediaPlayEntity.DayListBean();
        item.setId("d1");
        item.setName("第一讲");
        item.setDlVideo("dl.mp4");
        item.setDay(3);
        item.setVideoTime(600);
        item.setPlay(true);
        item.setSelect(true);
        item.setMediaUri("file:///v.mp4");

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // The parcel must be rewound to zero before reading; otherwise createFromParcel would
        // start reading after the written data.
        parcel.setDataPosition(0);
        MediaPlayEntity.DayListBean copy = MediaPlayEntity.DayListBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // The getters return the setters' values under other names: setId comes back through
        // getMediaId and setName through getTitle.
        assertEquals("d1", copy.getMediaId());
        assertEquals("第一讲", copy.getTitle());
        assertEquals("dl.mp4", copy.getDlVideo());
        assertEquals(3, copy.getDay());
        assertEquals(600, copy.getVideoTime());
        assertTrue(copy.isPlay());
        // Selection and the media URI were set above but are expected back as false and null, so
        // they do not cross the parcel.
        assertEquals(false, copy.isSelect());
        assertNull(copy.getMediaUri());
    }
}
