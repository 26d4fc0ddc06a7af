// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written from this project's callers.
package com.raizlabs.android.dbflow.sql.language.property;

/** A column of a model's table. */
public interface IProperty {

    Class<?> getTable();

    /** The quoted column name. */
    String getNameAsString();
}
