// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written from this project's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** Start of a query: {@code SQLite.select().from(X.class).where(...).queryList()}. */
public final class SQLite {

    private SQLite() {
    }

    /** Selects the given columns, or every column when none is given. */
    public static Select select(IProperty... properties) {
        return new Select(columns(properties), false);
    }

    /** Counts the rows (COUNT(*) when no column is given). */
    public static Select selectCountOf(IProperty... properties) {
        return new Select("COUNT(" + columns(properties) + ")", true);
    }

    private static String columns(IProperty... properties) {
        if (properties == null || properties.length == 0) {
            return "*";
        }
        StringBuilder sb = new StringBuilder();
        for (IProperty property : properties) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(property.getNameAsString());
        }
        return sb.toString();
    }
}
