/*
 * Caches subjective question entities locally by id through DBFlow. It offers single and batch
 * reads, an insert-or-update write, and deletion by id list or of everything. update relies on
 * getSubjectiveQuestionEntity to choose between inserting and updating.
 */
package com.pelrolio.communitycomponent.db;

import com.pelrolio.communitycomponent.dbEntity.DBSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.dbEntity.DBSubjectiveQuestionEntity_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class SubjectiveDao {

    /**
     * 根据习题id获取本地缓存主观题数据
     *
     * @param id 习题id
     */
    public static DBSubjectiveQuestionEntity getSubjectiveQuestionEntity(String id) {
        return SQLite.select().from(DBSubjectiveQuestionEntity.class)
                .where(DBSubjectiveQuestionEntity_Table.id.is(id))
                .querySingle();
    }

    /**
     * 根据习题id获取批量主观题数据
     *
     * @param ids 习题id集合
     */
    public static List<DBSubjectiveQuestionEntity> getSubjectiveQuestionList(List<String> ids) {
        // Matches with an SQL IN over the given ids; an id with no cached row is simply absent
        // from the result.
        return SQLite.select().from(DBSubjectiveQuestionEntity.class)
                .where(DBSubjectiveQuestionEntity_Table.id.in(ids))
                .queryList();
    }


    /**
     * 缓存主观题习题
     */
    public static void update(DBSubjectiveQuestionEntity subjectiveQuestionEntity) {
        DBSubjectiveQuestionEntity oldSubjectiveQuestionEntity = getSubjectiveQuestionEntity(subjectiveQuestionEntity.getId());
        // Only whether an old row exists is checked; in either branch the fields of the passed
        // entity are what get written.
        if (oldSubjectiveQuestionEntity == null) {
            //无缓存数据进行新增
            subjectiveQuestionEntity.save();
        } else {
            //已有缓存数据进行更新
            subjectiveQuestionEntity.update();
        }
    }

    /**
     * 批量删除主观题本地缓存数据
     *
     * @param ids 习题id集合
     */
    public static boolean deleteById(List<String> ids) {
        DBSubjectiveQuestionEntity tempData;
        // An id with no cached row is skipped; an empty list returns true without touching the
        // table.
        for (String id : ids) {
            tempData = SQLite.select().from(DBSubjectiveQuestionEntity.class)
                    .where(DBSubjectiveQuestionEntity_Table.id.is(id))
                    .querySingle();
            if (tempData != null) {
                // Stops at the first delete that fails and returns false; rows deleted earlier in
                // the loop stay deleted.
                if (!tempData.delete()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 清除所有缓存主观题
     */
    public static void clearAll() {
        List<DBSubjectiveQuestionEntity> subjectiveQuestionList = SQLite.select().from(DBSubjectiveQuestionEntity
                .class).queryList();
        for (DBSubjectiveQuestionEntity subjectiveQuestionEntity : subjectiveQuestionList) {
            subjectiveQuestionEntity.delete();
        }
    }
}
