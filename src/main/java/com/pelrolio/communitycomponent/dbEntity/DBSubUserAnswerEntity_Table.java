/*
 * Maps DBSubUserAnswerEntity objects to and from rows of the SQLite table `DBSubUserAnswerEntity`
 * for DBFlow's ModelAdapter. The static Property fields name the five TEXT columns and are used to
 * build typed queries. The bind methods copy model getters into ContentValues or into
 * prepared-statement placeholders, in the same column order the SQL strings at the end list, and
 * loadFromCursor copies columns back through setters. Rows are keyed by QType, BigTid, SmallTid
 * and correctType together, so exists, update and delete all match on that four-part key.
 * userAnswer is the only non-key column and the only nullable one.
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

public final class DBSubUserAnswerEntity_Table extends ModelAdapter<DBSubUserAnswerEntity> {

  /**
   * QType through correctType form the composite primary key; each Property carries the unquoted
   * column name used when building typed WHERE clauses such as the one in
   * getPrimaryConditionClause.
   */
  public static final Property<String> QType = new Property<>(DBSubUserAnswerEntity.class, "QType");

  public static final Property<String> BigTid = new Property<>(DBSubUserAnswerEntity.class, "BigTid");

  public static final Property<String> SmallTid = new Property<>(DBSubUserAnswerEntity.class, "SmallTid");

  public static final Property<String> correctType = new Property<>(DBSubUserAnswerEntity.class, "correctType");

  public static final Property<String> userAnswer = new Property<>(DBSubUserAnswerEntity.class, "userAnswer");

  /**
   * The order matches the column order of the INSERT and CREATE strings below, and
   * getAllColumnProperties hands out this same shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{QType,BigTid,SmallTid,correctType,userAnswer};

  public DBSubUserAnswerEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBSubUserAnswerEntity> getModelClass() {
    return DBSubUserAnswerEntity.class;
  }

  @Override
  public final DBSubUserAnswerEntity newInstance() {
    return new DBSubUserAnswerEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either QType or `QType`, because both become the backticked
    // form the cases compare against; any other name, including one from another table, falls
    // through to the exception.
    final String $name = QueryBuilder.quoteIfNeeded(name);
    switch($name) {
      case "`userAnswer`":
      return userAnswer;
      case "`SmallTid`":
      return SmallTid;
      case "`correctType`":
      return correctType;
      case "`BigTid`":
      return BigTid;
      case "`QType`":
      return QType;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DBSubUserAnswerEntity model) {
    // A null getter stores NULL here, which the four NOT NULL ON CONFLICT FAIL key columns reject
    // when the row is written.
    values.put("`QType`", model.getQType());
    values.put("`BigTid`", model.getBigTid());
    values.put("`SmallTid`", model.getSmallTid());
    values.put("`correctType`", model.getCorrectType());
    values.put("`userAnswer`", model.getUserAnswer());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBSubUserAnswerEntity model,
      int start) {
    // Placeholders are shifted by start, so start 0 fills positions 1 to 5 of the INSERT string
    // and start 2 fills 3 to 7; bindStringOrNull binds NULL for a null getter.
    statement.bindStringOrNull(1 + start, model.getQType());
    statement.bindStringOrNull(2 + start, model.getBigTid());
    statement.bindStringOrNull(3 + start, model.getSmallTid());
    statement.bindStringOrNull(4 + start, model.getCorrectType());
    statement.bindStringOrNull(5 + start, model.getUserAnswer());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DBSubUserAnswerEntity model) {
    // Positions 1 to 5 fill the SET list and 6 to 9 fill the WHERE key, both from the model's
    // current getters, so a model with key (A, B, C, D) updates the row keyed (A, B, C, D);
    // changing a key field before updating targets the row with the new key, not the old one.
    statement.bindStringOrNull(1, model.getQType());
    statement.bindStringOrNull(2, model.getBigTid());
    statement.bindStringOrNull(3, model.getSmallTid());
    statement.bindStringOrNull(4, model.getCorrectType());
    statement.bindStringOrNull(5, model.getUserAnswer());
    statement.bindStringOrNull(6, model.getQType());
    statement.bindStringOrNull(7, model.getBigTid());
    statement.bindStringOrNull(8, model.getSmallTid());
    statement.bindStringOrNull(9, model.getCorrectType());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DBSubUserAnswerEntity model) {
    // Only the four key columns are bound, in the same order as the WHERE clause of
    // getDeleteStatementQuery; userAnswer plays no part in choosing the row to delete.
    statement.bindStringOrNull(1, model.getQType());
    statement.bindStringOrNull(2, model.getBigTid());
    statement.bindStringOrNull(3, model.getSmallTid());
    statement.bindStringOrNull(4, model.getCorrectType());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBSubUserAnswerEntity model) {
    // Columns are read by name rather than by index, so the cursor's column order does not matter;
    // getStringOrDefault falls back to a default instead of throwing when a column is missing or
    // NULL.
    model.setQType(cursor.getStringOrDefault("QType"));
    model.setBigTid(cursor.getStringOrDefault("BigTid"));
    model.setSmallTid(cursor.getStringOrDefault("SmallTid"));
    model.setCorrectType(cursor.getStringOrDefault("correctType"));
    model.setUserAnswer(cursor.getStringOrDefault("userAnswer"));
  }

  @Override
  public final boolean exists(DBSubUserAnswerEntity model, DatabaseWrapper wrapper) {
    // Runs a count query restricted to the four-column key and reports whether it returned data;
    // the caller's wrapper decides which database or transaction is queried.
    return SQLite.selectCountOf()
    .from(DBSubUserAnswerEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBSubUserAnswerEntity model) {
    // Each eq is joined with AND, so all four key parts must match; userAnswer is left out because
    // it is not part of the key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(QType.eq(model.getQType()));
    clause.and(BigTid.eq(model.getBigTid()));
    clause.and(SmallTid.eq(model.getSmallTid()));
    clause.and(correctType.eq(model.getCorrectType()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DBSubUserAnswerEntity`(`QType`,`BigTid`,`SmallTid`,`correctType`,`userAnswer`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With NOT NULL ON CONFLICT FAIL, SQLite aborts the offending statement when a key column
    // receives NULL but keeps earlier changes in the same transaction; IF NOT EXISTS lets this run
    // against an existing database without error.
    return "CREATE TABLE IF NOT EXISTS `DBSubUserAnswerEntity`(`QType` TEXT NOT NULL ON CONFLICT FAIL, `BigTid` TEXT NOT NULL ON CONFLICT FAIL, `SmallTid` TEXT NOT NULL ON CONFLICT FAIL, `correctType` TEXT NOT NULL ON CONFLICT FAIL, `userAnswer` TEXT, PRIMARY KEY(`QType`, `BigTid`, `SmallTid`, `correctType`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DBSubUserAnswerEntity` WHERE `QType`=? AND `BigTid`=? AND `SmallTid`=? AND `correctType`=?";
  }

  @Override
  public final String getTableName() {
    return "`DBSubUserAnswerEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are nine placeholders in total, which match the nine bindings in bindToUpdateStatement
    // one to one.
    return "UPDATE `DBSubUserAnswerEntity` SET `QType`=?,`BigTid`=?,`SmallTid`=?,`correctType`=?,`userAnswer`=? WHERE `QType`=? AND `BigTid`=? AND `SmallTid`=? AND `correctType`=?";
  }
}
