// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written from this project's callers.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition that writes itself as SQL with "?" placeholders and adds its values to args. */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
