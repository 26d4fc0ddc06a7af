/*
 * Declares the DBFlow database "HDFKSolution" at schema version 2 and registers two ALTER TABLE
 * migrations for that version. Each migration adds TEXT columns to one entity's table in
 * onPreMigrate, which DBFlow calls before the migration runs its queued statements, so existing
 * rows get the new columns with empty values.
 */
package com.pelrolio.communitycomponent.db;

import com.pelrolio.communitycomponent.dbEntity.DBObjectiveQuestionEntity;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

    /**
     * DBFlow opens the database by this name, so changing it points the app at a separate, empty
     * database and leaves the old rows unread.
     */
    public static final String NAME = "HDFKSolution";

    /**
     * Raising this number is what makes DBFlow run migrations annotated with the new version on an
     * installed database; a new column needs both a higher VERSION and a migration carrying that
     * version.
     */
    public static final int VERSION = 2;

    @Migration(version = 2, database = AppDatabase.class)
    public static class Migration3DBQuestionHistoryEntity extends AlterTableMigration<DBQuestionHistoryEntity> {


        /**
         * DBFlow builds the migration with the table class, and the superclass needs it to name
         * the table in each ALTER TABLE statement.
         */
        public Migration3DBQuestionHistoryEntity(Class<DBQuestionHistoryEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Each addColumn queues one ADD COLUMN of type TEXT. The names must match the columns
            // QuestionHistoryDao filters on, such as vipPlanId, vipPlanType and correctType.
            addColumn(SQLiteType.TEXT, "vipPlanId");
            addColumn(SQLiteType.TEXT, "vipPlanType");
            addColumn(SQLiteType.TEXT, "correctType");
            addColumn(SQLiteType.TEXT, "vipParamsJson");
            addColumn(SQLiteType.TEXT, "volumeId");

        }
    }



    @Migration(version = 2, database = AppDatabase.class)
    public static class Migration3DBObjectiveQuestionEntity extends AlterTableMigration<DBObjectiveQuestionEntity> {


        public Migration3DBObjectiveQuestionEntity(Class<DBObjectiveQuestionEntity> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds three TEXT columns to the objective question table, using the column names
            // exactly as written.
            addColumn(SQLiteType.TEXT, "status");
            addColumn(SQLiteType.TEXT, "dtdb");
            addColumn(SQLiteType.TEXT, "spjx");
        }
    }
}
