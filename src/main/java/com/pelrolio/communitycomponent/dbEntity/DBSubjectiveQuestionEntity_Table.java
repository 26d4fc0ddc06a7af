/*
 * Maps DBSubjectiveQuestionEntity objects to rows of the two-column SQLite table
 * `DBSubjectiveQuestionEntity` for DBFlow. Each row holds an id key and a dataJson text value, and
 * both columns are TEXT and NOT NULL. The bind methods push model getters into the placeholders of
 * the INSERT, UPDATE and DELETE strings at the end, and loadFromCursor pulls the values back
 * through setters. Every key lookup, whether from exists, update or delete, matches on id alone.
 */
package com.pelrolio.communitycomponent.dbEntity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DBSubjectiveQuestionEntity_Table extends ModelAdapter<DBSubjectiveQuestionEntity> {

  public static final Property<String> id = new Property<>(DBSubjectiveQuestionEntity.class, "id");

  public static final Property<String> dataJson = new Property<>(DBSubjectiveQuestionEntity.class, "dataJson");

  /**
   * The order, id then dataJson, is the same one used by the INSERT string and the insert
   * bindings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,dataJson};

  public DBSubjectiveQuestionEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBSubjectiveQuestionEntity> getModelClass() {
    return DBSubjectiveQuestionEntity.class;
  }

  @Override
  public final DBSubjectiveQuestionEntity newInstance() {
    return new DBSubjectiveQuestionEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // Both "dataJson" and "`dataJson`" resolve after quoting; names outside this table reach the
    // exception.
    final String $name = QueryBuilder.quoteIfNeeded(name);
    switch($name) {
      case "`dataJson`":
      return dataJson;
      case "`id`":
      return id;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DBSubjectiveQuestionEntity model) {
    // A null getter stores NULL, which both NOT NULL columns refuse when the row is written.
    values.put("`id`", model.getId());
    values.put("`dataJson`", model.getDataJson());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      DBSubjectiveQuestionEntity model, int start) {
    // start shifts both indexes, so start 0 binds positions 1 and 2 and start 4 binds 5 and 6.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getDataJson());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      DBSubjectiveQuestionEntity model) {
    // Positions 1 and 2 fill the SET list and 3 fills the WHERE id, all from the current model, so
    // the id the model holds at update time decides which row changes.
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getDataJson());
    statement.bindStringOrNull(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      DBSubjectiveQuestionEntity model) {
    // Only id is bound, matching the single placeholder of the delete string; dataJson does not
    // affect which row is removed.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBSubjectiveQuestionEntity model) {
    // Columns are looked up by name, and a missing or NULL column yields the cursor's default
    // rather than an exception.
    model.setId(cursor.getStringOrDefault("id"));
    model.setDataJson(cursor.getStringOrDefault("dataJson"));
  }

  @Override
  public final boolean exists(DBSubjectiveQuestionEntity model, DatabaseWrapper wrapper) {
    // Returns true when a row with this model's id is present in the database reached through
    // wrapper.
    return SQLite.selectCountOf()
    .from(DBSubjectiveQuestionEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBSubjectiveQuestionEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DBSubjectiveQuestionEntity`(`id`,`dataJson`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the single-column primary key, and NULL in either column makes SQLite fail the
    // statement under ON CONFLICT FAIL.
    return "CREATE TABLE IF NOT EXISTS `DBSubjectiveQuestionEntity`(`id` TEXT NOT NULL ON CONFLICT FAIL, `dataJson` TEXT NOT NULL ON CONFLICT FAIL, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DBSubjectiveQuestionEntity` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DBSubjectiveQuestionEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The three placeholders match the three bindings of bindToUpdateStatement in order.
    return "UPDATE `DBSubjectiveQuestionEntity` SET `id`=?,`dataJson`=? WHERE `id`=?";
  }
}
