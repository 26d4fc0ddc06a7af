// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written from this project's callers.
package com.raizlabs.android.dbflow.sql;

/** SQLite column storage classes. */
public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
