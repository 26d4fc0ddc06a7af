/*
 * Keeps the text a user writes for a subjective question as one local row, found by a four-part
 * key: question type, outline id, practice id and correct type. update and delete both call
 * getSubUserAnswerEntity first to find the row for that key, then act on the model it returns, so
 * every lookup uses the same matching rule.
 */
package com.pelrolio.communitycomponent.db;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.pelrolio.communitycomponent.dbEntity.DBSubUserAnswerEntity;
import com.pelrolio.communitycomponent.dbEntity.DBSubUserAnswerEntity_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class SubUserAnswerDao {

    /**
     * 获取用户主观题所填写的内容
     *
     * @param qType       习题类型
     * @param bigTid      习题大纲id
     * @param smallTid    章节练习id
     * @param correctType 整卷还是套卷
     */
    public static DBSubUserAnswerEntity getSubUserAnswerEntity(String qType, String bigTid, String smallTid, String
            correctType) {
        // All four key columns must match; querySingle yields the first matching row, or null when
        // none matches.
        try {
            return SQLite.select().from(DBSubUserAnswerEntity.class)
                    .where(DBSubUserAnswerEntity_Table.QType.is(qType))
                    .and(DBSubUserAnswerEntity_Table.BigTid.is(bigTid))
                    .and(DBSubUserAnswerEntity_Table.SmallTid.is(smallTid))
                    .and(DBSubUserAnswerEntity_Table.correctType.is(correctType))
                    .querySingle();
        } catch (SQLiteException e) {
            // A SQLiteException is logged and turned into null, so callers cannot tell a failed
            // read from an answer that was never saved.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 更新用户填写的主观题内容
     *
     * @param qType       习题类型
     * @param bigTid      习题大纲id
     * @param smallTid    章节练习id
     * @param correctType 整卷还是套卷
     * @param userAnswer  答案内容
     */
    public static void update(String qType, String bigTid, String smallTid, String correctType, String userAnswer) {
        DBSubUserAnswerEntity answerEntity = getSubUserAnswerEntity(qType, bigTid, smallTid, correctType);
        if (answerEntity == null) {
            // An empty or null answer with no stored row leaves nothing to keep, so no row is
            // created.
            if (TextUtils.isEmpty(userAnswer)) {
                return;
            }
            answerEntity = new DBSubUserAnswerEntity();
            answerEntity.setQType(qType);
            answerEntity.setBigTid(bigTid);
            answerEntity.setSmallTid(smallTid);
            answerEntity.setCorrectType(correctType);
            answerEntity.setUserAnswer(userAnswer);
            answerEntity.save();
        } else {
            // Clearing an answer removes its row instead of storing empty text; for example,
            // update with userAnswer "" on an existing row deletes that row.
            if (TextUtils.isEmpty(userAnswer)) {
                answerEntity.delete();
                return;
            }
            answerEntity.setUserAnswer(userAnswer);
            answerEntity.update();
        }
    }

    /**
     * 删除本地用户主观题所填写的内容
     *
     * @param qType       习题类型
     * @param bigTid      习题大纲id
     * @param smallTid    章节练习id
     * @param correctType 整卷还是套卷
     */
    public static void delete(String qType, String bigTid, String smallTid, String correctType) {
        DBSubUserAnswerEntity answerEntity = getSubUserAnswerEntity(qType, bigTid, smallTid, correctType);
        if (answerEntity != null) {
            answerEntity.delete();
        }
    }

    /**
     * 清除本地所有主观题用户作答数据
     */
    public static void clear() {
        // Loads every row into memory, then deletes each one separately.
        List<DBSubUserAnswerEntity> dbList = SQLite.select().from(DBSubUserAnswerEntity.class).queryList();
        for (DBSubUserAnswerEntity entity : dbList) {
            entity.delete();
        }
    }
}
