/*
 * Finds and deletes saved answering-progress rows of DBQuestionHistoryEntity, with one get method
 * per kind of practice. Every get method filters on the user id from
 * AppApplication.getInstance().getUserId_2(). Most also narrow by zkgType ("ZGT", "KGT" or "FTSS")
 * and questionType, then by kind-specific columns such as year, law, chapter, homeShowName,
 * vipPlanId or spare1. Each delete method calls its matching getter and deletes only the row
 * returned, so a getter and its deleter always share one filter. The "newest record" methods load
 * all matching rows and pick the largest timestamp through MyComparator.
 */
package com.pelrolio.communitycomponent.db;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QuestionHistoryDao {

    /**
     * Subjective ("ZGT") "NBZT" row for one year and correctType. querySingle returns only the
     * first match or null, so if duplicates exist the others are never seen here.
     */
    public static DBQuestionHistoryEntity getSubjectiveNbztHistory(String year, String correctType) {

        // The user id is read on every call, so after the user changes, the same arguments find
        // that user's rows without other state being reset.
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("ZGT"),
                DBQuestionHistoryEntity_Table.questionType.is("NBZT"),
                DBQuestionHistoryEntity_Table.year.is(year),
                DBQuestionHistoryEntity_Table.correctType.is(correctType))
                .querySingle();
    }

    /**
     * Does nothing when no row matches. If several rows match, only the first one found is
     * removed.
     */
    public static void deleteSubjectiveNbztHistory(String year, String correctType) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getSubjectiveNbztHistory(year, correctType);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }


    /**
     * "ZT" subjective row; year, law and correctType must all equal the stored values exactly, so
     * a null argument will not match a stored value.
     */
    public static DBQuestionHistoryEntity getSubjectiveZTHistory(String year, String law, String correctType) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("ZGT"),
                DBQuestionHistoryEntity_Table.questionType.is("ZT"),
                DBQuestionHistoryEntity_Table.year.is(year),
                DBQuestionHistoryEntity_Table.law.is(law),
                DBQuestionHistoryEntity_Table.correctType.is(correctType))
                .querySingle();
    }

    public static void deleteSubjectiveZTHistory(String year, String law, String correctType) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getSubjectiveZTHistory(year, law, correctType);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }


    /**
     * The volume argument is compared with the chapter column; there is no separate volume filter
     * in this query.
     */
    public static DBQuestionHistoryEntity getSubjectiveMNTHistory(String volume, String correctType) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("ZGT"),
                DBQuestionHistoryEntity_Table.questionType.is("MNT"),
                DBQuestionHistoryEntity_Table.chapter.is(volume),
                DBQuestionHistoryEntity_Table.correctType.is(correctType))
                .querySingle();
    }

    public static void deleteSubjectiveMNTHistory(String volume, String correctType) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getSubjectiveMNTHistory(volume, correctType);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    /**
     * Same shape as the "MNT" lookup but with questionType "ZXT"; volume is again matched against
     * chapter.
     */
    public static DBQuestionHistoryEntity getSubjectiveZXTHistory(String volume, String correctType) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("ZGT"),
                DBQuestionHistoryEntity_Table.questionType.is("ZXT"),
                DBQuestionHistoryEntity_Table.chapter.is(volume),
                DBQuestionHistoryEntity_Table.correctType.is(correctType))
                .querySingle();
    }

    public static void deleteSubjectiveZXTHistory(String volume, String correctType) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getSubjectiveZXTHistory(volume, correctType);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    /**
     * 从法律查找最新做题记录
     */
    public static DBQuestionHistoryEntity getSubjectiveNewestRecordFromLaw(String type, String law) {
        // Collects every subjective row of this questionType for the law, across all years,
        // chapters and correctTypes of the current user.
        List<DBQuestionHistoryEntity> list = SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("ZGT"),
                DBQuestionHistoryEntity_Table.questionType.is(type),
                DBQuestionHistoryEntity_Table.law.is(law)).queryList();
        // Both a null and an empty result give null. The size check is needed because
        // Collections.max throws NoSuchElementException on an empty list.
        if (list != null) {
            if (list.size() > 0) {
                // Example: rows with timestamps 100, 250 and 180 return the 250 row. On equal
                // timestamps the first in query order wins, since Collections.max only replaces
                // its candidate when the next element is strictly greater.
                return Collections.max(list, new MyComparator());
            }
            return null;
        }
        return null;

    }

    /**
     * 从法律查找最新做题记录
     */
    public static DBQuestionHistoryEntity getObjectiveNewestRecordFromLaw(String type, String law) {
        // Objective ("KGT") counterpart of the method above; it applies no correctType filter, so
        // rows of every correctType compete for newest.
        List<DBQuestionHistoryEntity> list = SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("KGT"),
                DBQuestionHistoryEntity_Table.questionType.is(type),
                DBQuestionHistoryEntity_Table.law.is(law)).queryList();
        if (list != null) {
            if (list.size() > 0) {
                return Collections.max(list, new MyComparator());
            }
            return null;
        }
        return null;

    }

    /**
     * Orders rows by getTimeStamp ascending, which makes Collections.max pick the latest.
     * Long.compare avoids the overflow a subtraction of two longs could cause. For example,
     * compare(5, 9) is negative.
     */
    static class MyComparator implements Comparator<DBQuestionHistoryEntity> {

        @Override
        public int compare(DBQuestionHistoryEntity lhs, DBQuestionHistoryEntity rhs) {
            return Long.compare(lhs.getTimeStamp(), rhs.getTimeStamp());
        }
    }


    /**
     * Objective "NBZT" row is keyed by year and exerciseId, not by correctType as in the
     * subjective version.
     */
    public static DBQuestionHistoryEntity getObjectiveNbztHistory(String year, String exerciseId) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("KGT"),
                DBQuestionHistoryEntity_Table.questionType.is("NBZT"),
                DBQuestionHistoryEntity_Table.year.is(year),
                DBQuestionHistoryEntity_Table.exerciseId.is(exerciseId))
                .querySingle();
    }

    public static void deleteObjectiveNbztHistory(String year, String exerciseId) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getObjectiveNbztHistory(year, exerciseId);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    /**
     * unitCharpter is compared with the chapter column and law with the law column.
     */
    public static DBQuestionHistoryEntity getObjectiveZtHistory(String law, String unitCharpter) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("KGT"),
                DBQuestionHistoryEntity_Table.questionType.is("ZT"),
                DBQuestionHistoryEntity_Table.law.is(law),
                DBQuestionHistoryEntity_Table.chapter.is(unitCharpter))
                .querySingle();
    }

    public static void deleteObjectiveZtHistory(String law, String unitCharpter) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getObjectiveZtHistory(law, unitCharpter);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }


    /**
     * 清除计划任务的答题历史记录
     *
     * @param planId
     * @param planType
     */
    public static void deleteObjectiveTaskCardHistory(String planId, String planType) {
        // Deletes the objective "TASKCARD" row for this plan id and plan type, found through
        // getObjectiveTaskCardHistory.
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getObjectiveTaskCardHistory(planId, planType);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }


    /**
     * 无用
     */
    @Deprecated
    public static void clearObjectiveTaskCardHistory(String planId, String planType) {
        // Runs the same lookup and delete as deleteObjectiveTaskCardHistory.
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getObjectiveTaskCardHistory(planId, planType);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }


    /**
     * Here volume is compared with the law column, unlike the subjective "MNT" lookup, which
     * compares volume with chapter; unitCharpter goes to chapter.
     */
    public static DBQuestionHistoryEntity getObjectiveMntHistory(String volume, String unitCharpter) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("KGT"),
                DBQuestionHistoryEntity_Table.questionType.is("MNT"),
                DBQuestionHistoryEntity_Table.law.is(volume),
                DBQuestionHistoryEntity_Table.chapter.is(unitCharpter))
                .querySingle();
    }

    /**
     * Same column mapping as the objective "MNT" lookup (volume to law, unitCharpter to chapter)
     * with questionType "ZXT".
     */
    public static DBQuestionHistoryEntity getObjectiveZxtHistory(String volume, String unitCharpter) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("KGT"),
                DBQuestionHistoryEntity_Table.questionType.is("ZXT"),
                DBQuestionHistoryEntity_Table.law.is(volume),
                DBQuestionHistoryEntity_Table.chapter.is(unitCharpter))
                .querySingle();
    }

    public static void deleteObjectiveMntHistory(String volume, String unitCharpter) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getObjectiveMntHistory(volume, unitCharpter);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }

    }

    public static void deleteObjectiveZxtHistory(String volume, String unitCharpter) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getObjectiveZxtHistory(volume, unitCharpter);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    /**
     * The examId argument is matched against the homeShowName column, with questionType "ZJMC".
     */
    public static DBQuestionHistoryEntity getObjectiveZjmcHistory(String examId) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("KGT"),
                DBQuestionHistoryEntity_Table.questionType.is("ZJMC"),
                DBQuestionHistoryEntity_Table.homeShowName.is(examId))
                .querySingle();
    }

    public static DBQuestionHistoryEntity getObjectiveZjmkHistory(String examId) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("KGT"),
                DBQuestionHistoryEntity_Table.questionType.is("ZJMK"),
                DBQuestionHistoryEntity_Table.homeShowName.is(examId))
                .querySingle();
    }

    /**
     * Keyed by vipPlanId and vipPlanType, two of the columns added by the version 2 migration in
     * AppDatabase; it has no correctType filter.
     */
    public static DBQuestionHistoryEntity getObjectiveTaskCardHistory(String planId, String planType) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("KGT"),
                DBQuestionHistoryEntity_Table.questionType.is("TASKCARD"),
                DBQuestionHistoryEntity_Table.vipPlanId.is(planId),
                DBQuestionHistoryEntity_Table.vipPlanType.is(planType))
                .querySingle();
    }

    public static void deleteObjectiveZjmcHistory(String examId) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getObjectiveZjmcHistory(examId);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    /**
     * getZnctHistory does not filter on zkgType, so this may delete a subjective or an objective
     * row, whichever the query returns first.
     */
    public static void deleteZnctHistory(String type) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getZnctHistory(type);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    public static void deleteObjectiveZjmkHistory(String examId) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getObjectiveZjmkHistory(examId);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    /**
     * Subjective counterpart of getObjectiveZjmcHistory; it also matches examId against
     * homeShowName.
     */
    public static DBQuestionHistoryEntity getSubjectiveZjmcHistory(String examId) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("ZGT"),
                DBQuestionHistoryEntity_Table.questionType.is("ZJMC"),
                DBQuestionHistoryEntity_Table.homeShowName.is(examId))
                .querySingle();
    }

    public static DBQuestionHistoryEntity getSubjectiveZjmkHistory(String examId) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("ZGT"),
                DBQuestionHistoryEntity_Table.questionType.is("ZJMK"),
                DBQuestionHistoryEntity_Table.homeShowName.is(examId))
                .querySingle();
    }


    /**
     * Unlike the objective task card lookup, this one also requires correctType "correct_type_ai".
     * A task card row with any other correctType is neither found here nor deleted by
     * deleteSubjectiveTaskCardHistory.
     */
    public static DBQuestionHistoryEntity getSubjectiveTaskCardHistory(String planId, String planType) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("ZGT"),
                DBQuestionHistoryEntity_Table.questionType.is("TASKCARD"),
                DBQuestionHistoryEntity_Table.vipPlanId.is(planId),
                DBQuestionHistoryEntity_Table.vipPlanType.is(planType),
                DBQuestionHistoryEntity_Table.correctType.is("correct_type_ai"))
                .querySingle();
    }

    public static void deleteSubjectiveTaskCardHistory(String planId, String planType) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getSubjectiveTaskCardHistory(planId, planType);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    public static void deleteSubjectiveZjmcHistory(String examId) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getSubjectiveZjmcHistory(examId);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    public static void deleteSubjectiveZjmkHistory(String examId) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getSubjectiveZjmkHistory(examId);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    /**
     * "FTSS" rows are picked by zkgType alone, with no questionType filter, and keyed by law id,
     * groupId and chapter.
     */
    public static DBQuestionHistoryEntity getLawEntryHistory(String lawId, String groupId, String chapter) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("FTSS"),
                DBQuestionHistoryEntity_Table.law.is(lawId),
                DBQuestionHistoryEntity_Table.groupId.is(groupId),
                DBQuestionHistoryEntity_Table.chapter.is(chapter))
                .querySingle();
    }

    public static void deleteLawEntryHistory(String lawId, String groupId, String chapter) {
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getLawEntryHistory(lawId, groupId, chapter);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }

    /**
     * 从法律查找最新做题记录
     */
    public static DBQuestionHistoryEntity getLawEntryNewestRecordFromLaw(String law) {
        // All "FTSS" rows of the current user for this law, whatever their group or chapter,
        // compete for the newest timestamp.
        List<DBQuestionHistoryEntity> list = SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("FTSS"),
                DBQuestionHistoryEntity_Table.law.is(law)).queryList();
        if (list != null) {
            if (list.size() > 0) {
                return Collections.max(list, new MyComparator());
            }
            return null;
        }
        return null;

    }


    /**
     * Filters only on user and questionType. If both a "ZGT" and a "KGT" row carry this type,
     * querySingle returns whichever comes first.
     */
    public static DBQuestionHistoryEntity getZnctHistory(String type) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.questionType.is(type))
                .querySingle();
    }

    /**
     * Loads and deletes every history row in the table for all users, since no user id filter is
     * applied. The delete results are ignored.
     */
    public static void clear() {
        List<DBQuestionHistoryEntity> dbQuestionHistoryEntities = SQLite.select().from(DBQuestionHistoryEntity.class).queryList();
        for (DBQuestionHistoryEntity dbQuestionHistoryEntity : dbQuestionHistoryEntities) {
            dbQuestionHistoryEntity.delete();
        }
    }

    /**
     * volumeId is compared with the spare1 column. questionType "ZX_AI" and correctType
     * "correct_type_ai" are fixed, so rows of other correct types are not found.
     */
    public static DBQuestionHistoryEntity getZxHistory(String volumeId) {
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(AppApplication.getInstance().getUserId_2()),
                DBQuestionHistoryEntity_Table.zkgType.is("ZGT"),
                DBQuestionHistoryEntity_Table.questionType.is("ZX_AI"),
                DBQuestionHistoryEntity_Table.spare1.is(volumeId),
                DBQuestionHistoryEntity_Table.correctType.is("correct_type_ai"))
                .querySingle();
    }

    /**
     * The volume argument is passed as getZxHistory's volumeId, so it must match the stored spare1
     * value for a row to be deleted.
     */
    public static void deleteZxHistory(String volume){
        DBQuestionHistoryEntity dbQuestionHistoryEntity = getZxHistory(volume);
        if (dbQuestionHistoryEntity != null) {
            dbQuestionHistoryEntity.delete();
        }
    }
}
