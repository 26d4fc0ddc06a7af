/*
 * Declares the queries over the AppUseTimeEntity table: inserting a row, updating a row's duration
 * and end time or its error count, deleting one or all rows for a uid, and listing a uid's rows
 * oldest first. Single rows are picked by uid together with startDate.
 */
package com.pelrolio.app.db_room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AppUseTimeDao {

    /**
     * Replaces any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAppUseTimeEntity(AppUseTimeEntity entity);

    @Query("UPDATE OR ABORT AppUseTimeEntity SET duration = :duration , endDate = :endTime WHERE uid= :uid AND startDate = :startTime")
    void updateUseTimeRecord(long duration, long endTime, String uid, long startTime);

    @Query("UPDATE OR ABORT AppUseTimeEntity SET errorCount = :errorCount WHERE uid= :uid AND startDate = :startTime")
    void updateErrorRecord(int errorCount, String uid, long startTime);

    @Query("DELETE FROM AppUseTimeEntity WHERE uid= :uid AND startDate = :startTime")
    void deleteRecord(String uid, long startTime);

    @Query("DELETE FROM AppUseTimeEntity WHERE uid= :uid")
    void deleteAllRecord(String uid);

    @Query("SELECT * FROM AppUseTimeEntity where uid= :uid ORDER BY startDate ASC")
    List<AppUseTimeEntity> getAllRecord(String uid);

}
