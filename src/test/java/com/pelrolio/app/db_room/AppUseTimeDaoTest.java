/*
 * Exercises AppUseTimeDao on an in-memory Room database rebuilt before every test. An entity is
 * made from a start and an end in milliseconds plus a uid, and its duration is kept in whole
 * seconds: 0 to 60_000 gives 60. Updates and deletes pick a row by uid together with start date,
 * so a row with the same start under another uid is left alone.
 */
package com.pelrolio.app.db_room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The use-time records AppUseTimeService keeps: a record spans whole seconds, is updated and
 * deleted by uid and start, and is listed per user in start order.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUseTimeDaoTest {

    private AppUseTimeDataBase db;
    private AppUseTimeDao dao;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppUseTimeDataBase.class)
                .allowMainThreadQueries().build();
        // Despite its name, this getter on AppUseTimeDataBase is the one that returns the use-time
        // DAO.
        dao = db.getSubjectivaQuestionDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void recordsAreKeptPerUserInStartOrder() {
        // Inserted out of start order, so the listing order has to come from the query and not
        // from the insertion order.
        dao.insertAppUseTimeEntity(new AppUseTimeEntity(120_000L, 180_000L, "u1"));
        dao.insertAppUseTimeEntity(new AppUseTimeEntity(0L, 60_000L, "u1"));
        // A u2 row that must not appear in u1's listing.
        dao.insertAppUseTimeEntity(new AppUseTimeEntity(500_000L, 560_000L, "u2"));

        List<AppUseTimeEntity> records = dao.getAllRecord("u1");
        assertEquals(2, records.size());
        assertEquals(0L, records.get(0).getStartDate());
        assertEquals(60L, records.get(0).getDuration());
        assertEquals(120_000L, records.get(1).getStartDate());
    }

    @Test
    public void updateAndDeleteTouchOnlyTheUsersRecord() {
        AppUseTimeEntity entity = new AppUseTimeEntity(0L, 60_000L, "u1");
        dao.insertAppUseTimeEntity(entity);
        // setDurationAdd raises the entity's duration from 60 to 61 seconds. The next line writes
        // that value to the stored row.
        entity.setDurationAdd();

        dao.updateUseTimeRecord(entity.getDuration(), 61_000L, "u1", 0L);
        // No u2 row has start 0, so this update matches nothing.
        dao.updateUseTimeRecord(999L, 99_000L, "u2", 0L);
        AppUseTimeEntity stored = dao.getAllRecord("u1").get(0);
        assertEquals(61L, stored.getDuration());
        assertEquals(61_000L, stored.getEndDate());

        // Same start as the u1 row but a different uid, so nothing is deleted.
        dao.deleteRecord("u2", 0L);
        assertEquals(1, dao.getAllRecord("u1").size());
        dao.deleteRecord("u1", 0L);
        assertTrue(dao.getAllRecord("u1").isEmpty());
    }
}
