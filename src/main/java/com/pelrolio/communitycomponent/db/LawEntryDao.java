/*
 * Reads and removes cached law entry rows of DBLawEntryEntity, matched by the id column through
 * DBFlow queries. Lookups return null or a list. Deletion loads each row by id before deleting it,
 * so the row's own delete runs.
 */
package com.pelrolio.communitycomponent.db;

import com.pelrolio.communitycomponent.dbEntity.DBLawEntryEntity;
import com.pelrolio.communitycomponent.dbEntity.DBLawEntryEntity_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class LawEntryDao {


    /**
     * querySingle gives the first row with this id, or null when none matches.
     */
    public static DBLawEntryEntity getLawEntryEntity(String lawEntryId) {
        return SQLite.select().from(DBLawEntryEntity.class).where(DBLawEntryEntity_Table.id.is(lawEntryId)).querySingle();
    }

    /**
     * 获取缓存的法条实体
     */
    public static List<DBLawEntryEntity> getLawEntryList(List<String> lawEntryIds) {
        return SQLite.select().from(DBLawEntryEntity.class).where(DBLawEntryEntity_Table.id.in(lawEntryIds)).queryList();
    }



    /**
     * The ids, though named questionIds, are matched against the law entry id column. An id with
     * no row is skipped. The first failed delete returns false at once, leaving earlier deletions
     * in place and later ids unprocessed.
     */
    public static boolean deleteById(List<String> questionIds) {
        for (String questionId : questionIds) {
            // Runs one select per id, so a list of n ids costs n queries plus the deletes.
            DBLawEntryEntity dbLawEntryEntity = SQLite.select().from(DBLawEntryEntity.class).where(DBLawEntryEntity_Table.id.is(questionId)).querySingle();
            if (dbLawEntryEntity != null) {
                if (!dbLawEntryEntity.delete()) {
                    return false;
                }
            }
        }
        return true;
    }

}
