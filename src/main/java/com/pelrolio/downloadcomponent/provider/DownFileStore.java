/*
 * Single process-wide SQLite helper over one table. insert and deleteTask change rows keyed by
 * download id and type. The four public list methods pass "mp3" or "mp4" to two private queries:
 * one lists the distinct phases, the other lists one phase's rows.
 */
package com.pelrolio.downloadcomponent.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelrolio.downloadcomponent.down.DownloadDBEntity;

import java.util.ArrayList;

/**
 * The finished downloads of the download broadcast (Down), in a small SQLite table: one row per
 * download id and type, listed by phase.
 */
public class DownFileStore extends SQLiteOpenHelper {
    private static final String TABLE = "down_file";
    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot build two
     * helpers.
     */
    private static DownFileStore instance;

    private DownFileStore(Context context) {
        super(context, "down_file.db", null, 1);
    }

    public static synchronized DownFileStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept because the instance lives as long as the process. A
            // passed-in activity would otherwise be held after it is destroyed.
            instance = new DownFileStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key (download_id, type_status) is what makes insert's replace-on-conflict
        // apply per id and type.
        db.execSQL("CREATE TABLE " + TABLE + " (download_id TEXT NOT NULL, file_name TEXT, artist TEXT, url TEXT,"
                + " save_dir_path TEXT, phases_name TEXT, type_status TEXT NOT NULL, PRIMARY KEY (download_id, type_status))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records a finished download; a second one with the same id and type replaces it.
     */
    public void insert(DownloadDBEntity entity) {
        ContentValues values = new ContentValues();
        values.put("download_id", entity.getDownloadId());
        values.put("file_name", entity.getFileName());
        values.put("artist", entity.getArtist());
        values.put("url", entity.getUrl());
        values.put("save_dir_path", entity.getSaveDirPath());
        values.put("phases_name", entity.getPhasesName());
        values.put("type_status", entity.getTypeStatus());
        // SQLite's REPLACE deletes the old row and inserts a new one with a new rowid. A
        // re-recorded download therefore moves to the end of inPhase's rowid order.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteTask(String downloadId, String typeStatus) {
        // Deleting a pair that is not stored changes no rows and does not fail.
        getWritableDatabase().delete(TABLE, "download_id = ? AND type_status = ?", new String[]{downloadId, typeStatus});
    }

    public ArrayList<String> getDownLoadedMp3PhasesListAll() {
        return phases("mp3");
    }

    public ArrayList<DownloadDBEntity> getDownLoadedMp3FromPhasesListAll(String phasesName) {
        return inPhase(phasesName, "mp3");
    }

    public ArrayList<String> getDownLoadedMp4PhasesListAll() {
        return phases("mp4");
    }

    public ArrayList<DownloadDBEntity> getDownLoadedMp4FromPhasesListAll(String phasesName) {
        return inPhase(phasesName, "mp4");
    }

    private ArrayList<String> phases(String typeStatus) {
        ArrayList<String> list = new ArrayList<>();
        // The distinct query returns each phase once, sorted by phases_name text. A row with a
        // null phase contributes one null entry.
        Cursor cursor = getReadableDatabase().query(true, TABLE, new String[]{"phases_name"}, "type_status = ?",
                new String[]{typeStatus}, null, null, "phases_name", null);
        // The cursor is closed in finally, so a failed read does not leave it open.
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private ArrayList<DownloadDBEntity> inPhase(String phasesName, String typeStatus) {
        ArrayList<DownloadDBEntity> list = new ArrayList<>();
        // Ordered by rowid, which is insertion order except after a replace (see insert).
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"download_id", "file_name", "artist", "url", "save_dir_path", "phases_name", "type_status"},
                "phases_name = ? AND type_status = ?", new String[]{phasesName, typeStatus}, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                list.add(new DownloadDBEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
