/*
 * Reads and deletes cached objective question rows of DBObjectiveQuestionEntity by their id column
 * through DBFlow, and can wipe the table. A single lookup returns null when absent. A batch delete
 * loads each row before deleting it and reports false at the first failure. clearAll removes every
 * row one by one.
 */
package com.pelrolio.communitycomponent.db;

import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ObjectiveDao {

    /**
     * querySingle returns the first row with this id, or null if the question is not cached.
     */
    public static DBObjectiveQuestionEntity getObjectiveQuestionEntity(String questionId) {
        return SQLite.select().from(DBObjectiveQuestionEntity.class).where(DBObjectiveQuestionEntity_Table.id.is(questionId)).querySingle();
    }

    /**
     * 获取缓存的问题实体
     */
    public static List<DBObjectiveQuestionEntity> getObjectiveQuestionList(List<String> questionIds) {
        return SQLite.select().from(DBObjectiveQuestionEntity.class).where(DBObjectiveQuestionEntity_Table.id.in(questionIds)).queryList();
    }



    /**
     * Ids with no cached row are skipped. When a delete fails, the method returns false right
     * away: rows deleted before it stay deleted and the remaining ids are never tried.
     */
    public static boolean deleteById(List<String> questionIds) {
        for (String questionId : questionIds) {
            DBObjectiveQuestionEntity dbObjectiveQuestionEntity = SQLite.select().from(DBObjectiveQuestionEntity.class).where(DBObjectiveQuestionEntity_Table.id.is(questionId)).querySingle();
            if (dbObjectiveQuestionEntity != null) {
                if (!dbObjectiveQuestionEntity.delete()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Loads the whole table into memory, then deletes row by row. Each delete's result is ignored,
     * so a row that fails to delete stays without any signal.
     */
    public static void clearAll() {
        List<DBObjectiveQuestionEntity> list = SQLite.select().from(DBObjectiveQuestionEntity.class).queryList();
        for (DBObjectiveQuestionEntity dbObjectiveQuestionEntity : list) {
            dbObjectiveQuestionEntity.delete();
        }
    }
}
