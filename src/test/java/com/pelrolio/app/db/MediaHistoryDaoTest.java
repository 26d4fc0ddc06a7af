/*
 * Runs MediaHistoryDao against an in-memory Room database that is built before each test and
 * closed after it, so rows never carry over. Main-thread queries are allowed because the DAO is
 * called directly on the test thread. The helper builds entities that share type 2, a name derived
 * from the id and a complete length of 30, so only the id, the online flag and creatTime vary
 * between rows.
 */
package com.pelrolio.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.pelrolio.app.db.dao.MediaHistoryDao;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The play history the history screens list: one row per media id, type and online/offline, the
 * latest first, a page at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaHistoryDaoTest {

    private MediaHistoryDatabase db;
    private MediaHistoryDao dao;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MediaHistoryDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.getMediaHistoryDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * creatTime is what the list queries order by, largest first.
     */
    private static MediaHistoryEntity entity(String id, boolean onLine, int creatTime) {
        MediaHistoryEntity entity = new MediaHistoryEntity();
        entity.setId(id);
        entity.setType(2);
        entity.setOnLine(onLine);
        entity.setCreatTime(creatTime);
        entity.setName("课程" + id);
        entity.setCompleteLength(30);
        return entity;
    }

    @Test
    public void keepsOnlineAndOfflinePlaysApartLatestFirst() {
        // "a" is inserted twice, once online and once offline, and both rows are kept, so the
        // online flag is part of what makes a row distinct.
        dao.insertSearches(entity("a", true, 1), entity("b", true, 3), entity("a", false, 2));

        // The first two arguments act as offset and page size, and true picks the online rows: b
        // (time 3), then a (time 1).
        List<MediaHistoryEntity> online = dao.getMediaHistoryList(0, 10, true);
        assertEquals(2, online.size());
        assertEquals("b", online.get(0).getId());
        assertTrue(online.get(0).isOnLine());
        assertEquals(3, dao.getAllMediaHistoryList(0, 10).size());
        // A page size of 1 cuts the three rows down to one.
        assertEquals(1, dao.getAllMediaHistoryList(0, 1).size());

        MediaHistoryEntity offline = dao.getMediaHistoryEntity("a", 2, false);
        assertEquals("课程a", offline.getName());
        assertEquals(30, offline.getCompleteLength());
        // b was stored only online, so the offline lookup finds no row and returns null.
        assertNull(dao.getMediaHistoryEntity("b", 2, false));
    }
}
