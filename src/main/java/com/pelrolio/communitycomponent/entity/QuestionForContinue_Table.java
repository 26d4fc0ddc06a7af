/*
 * Maps QuestionForContinue objects to and from the SQLite table QuestionForContinue through
 * DBFlow's ModelAdapter contract. The static Property constants name the nine columns. DBFlow
 * calls bindToInsertValues or bindToInsertStatement to write a row, bindToUpdateStatement and
 * bindToDeleteStatement to fill the ? marks of the UPDATE and DELETE strings, and loadFromCursor
 * to read a row back. getPrimaryConditionClause and exists locate a row by the six key columns
 * type, userId, year, examPaper, lawId and chapterId; exerciseId, userAnswersJson and title are
 * not part of that key. Every bind method must keep its positions in the same order as the column
 * list in its matching SQL string.
 */
package com.pelrolio.communitycomponent.entity;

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

public final class QuestionForContinue_Table extends ModelAdapter<QuestionForContinue> {

  /**
   * Primary Key
   */
  public static final Property<String> type = new Property<String>(QuestionForContinue.class, "type");

  public static final Property<String> userId = new Property<String>(QuestionForContinue.class, "userId");

  public static final Property<String> exerciseId = new Property<String>(QuestionForContinue.class, "exerciseId");

  public static final Property<String> year = new Property<String>(QuestionForContinue.class, "year");

  public static final Property<String> examPaper = new Property<String>(QuestionForContinue.class, "examPaper");

  public static final Property<String> lawId = new Property<String>(QuestionForContinue.class, "lawId");

  public static final Property<String> chapterId = new Property<String>(QuestionForContinue.class, "chapterId");

  public static final Property<String> userAnswersJson = new Property<String>(QuestionForContinue.class, "userAnswersJson");

  public static final Property<String> title = new Property<String>(QuestionForContinue.class, "title");

  /**
   * The order matches the INSERT column list and bindToInsertStatement. getAllColumnProperties
   * hands out this array itself, not a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{type,userId,exerciseId,year,examPaper,lawId,chapterId,userAnswersJson,title};

  public QuestionForContinue_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QuestionForContinue> getModelClass() {
    return QuestionForContinue.class;
  }

  @Override
  public final QuestionForContinue newInstance() {
    return new QuestionForContinue();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "userId" and "`userId`" reach the same
    // case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`type`":{
        return type;
      }
      case "`userId`":{
        return userId;
      }
      case "`exerciseId`":{
        return exerciseId;
      }
      case "`year`":{
        return year;
      }
      case "`examPaper`":{
        return examPaper;
      }
      case "`lawId`":{
        return lawId;
      }
      case "`chapterId`":{
        return chapterId;
      }
      case "`userAnswersJson`":{
        return userAnswersJson;
      }
      case "`title`":{
        return title;
      }
      // Any other name throws instead of returning null, including a name that differs only in
      // letter case, such as `UserId`, because the string switch is case-sensitive.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QuestionForContinue model) {
    // The keys carry backticks to match the quoted column names used in the table's SQL.
    values.put("`type`", model.getType());
    values.put("`userId`", model.getUserId());
    values.put("`exerciseId`", model.getExerciseId());
    values.put("`year`", model.getYear());
    values.put("`examPaper`", model.getExamPaper());
    values.put("`lawId`", model.getLawId());
    values.put("`chapterId`", model.getChapterId());
    values.put("`userAnswersJson`", model.getUserAnswersJson());
    values.put("`title`", model.getTitle());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QuestionForContinue model, int start) {
    // Positions are 1-based SQLite parameter indexes shifted by start, so with start 0 the nine
    // values fill ? marks 1 to 9 of getCompiledStatementQuery in column order. A null getter
    // result is bound as SQL NULL.
    statement.bindStringOrNull(1 + start, model.getType());
    statement.bindStringOrNull(2 + start, model.getUserId());
    statement.bindStringOrNull(3 + start, model.getExerciseId());
    statement.bindStringOrNull(4 + start, model.getYear());
    statement.bindStringOrNull(5 + start, model.getExamPaper());
    statement.bindStringOrNull(6 + start, model.getLawId());
    statement.bindStringOrNull(7 + start, model.getChapterId());
    statement.bindStringOrNull(8 + start, model.getUserAnswersJson());
    statement.bindStringOrNull(9 + start, model.getTitle());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QuestionForContinue model) {
    // Positions 1 to 9 fill the SET list of getUpdateStatementQuery in column order. Positions 10
    // to 15 fill its WHERE clause with the six key columns, skipping exerciseId because it is not
    // in the key.
    statement.bindStringOrNull(1, model.getType());
    statement.bindStringOrNull(2, model.getUserId());
    statement.bindStringOrNull(3, model.getExerciseId());
    statement.bindStringOrNull(4, model.getYear());
    statement.bindStringOrNull(5, model.getExamPaper());
    statement.bindStringOrNull(6, model.getLawId());
    statement.bindStringOrNull(7, model.getChapterId());
    statement.bindStringOrNull(8, model.getUserAnswersJson());
    statement.bindStringOrNull(9, model.getTitle());
    // The WHERE values come from the same model as the SET values. An update therefore matches
    // only a row whose key already equals the model's current key; changing a key field on the
    // model and then updating does not move the old row.
    statement.bindStringOrNull(10, model.getType());
    statement.bindStringOrNull(11, model.getUserId());
    statement.bindStringOrNull(12, model.getYear());
    statement.bindStringOrNull(13, model.getExamPaper());
    statement.bindStringOrNull(14, model.getLawId());
    statement.bindStringOrNull(15, model.getChapterId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QuestionForContinue model) {
    // Six values in key order fill the WHERE clause of getDeleteStatementQuery. A null bound into
    // =? never equals anything in SQL, so a model with a null year, examPaper, lawId or chapterId
    // deletes no row.
    statement.bindStringOrNull(1, model.getType());
    statement.bindStringOrNull(2, model.getUserId());
    statement.bindStringOrNull(3, model.getYear());
    statement.bindStringOrNull(4, model.getExamPaper());
    statement.bindStringOrNull(5, model.getLawId());
    statement.bindStringOrNull(6, model.getChapterId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QuestionForContinue model) {
    // Columns are read by name, so the order of these calls does not matter. getStringOrDefault
    // falls back to a default value instead of failing when a column is absent or NULL.
    model.setType(cursor.getStringOrDefault("type"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setExerciseId(cursor.getStringOrDefault("exerciseId"));
    model.setYear(cursor.getStringOrDefault("year"));
    model.setExamPaper(cursor.getStringOrDefault("examPaper"));
    model.setLawId(cursor.getStringOrDefault("lawId"));
    model.setChapterId(cursor.getStringOrDefault("chapterId"));
    model.setUserAnswersJson(cursor.getStringOrDefault("userAnswersJson"));
    model.setTitle(cursor.getStringOrDefault("title"));
  }

  @Override
  public final boolean exists(QuestionForContinue model, DatabaseWrapper wrapper) {
    // Runs a COUNT query restricted by the six-column key clause; the result is true only when at
    // least one stored row has the model's key.
    return SQLite.selectCountOf()
    .from(QuestionForContinue.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QuestionForContinue model) {
    // ANDs one equality per key column, in the same order as the key in getCreationQuery.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(type.eq(model.getType()));
    clause.and(userId.eq(model.getUserId()));
    clause.and(year.eq(model.getYear()));
    clause.and(examPaper.eq(model.getExamPaper()));
    clause.and(lawId.eq(model.getLawId()));
    clause.and(chapterId.eq(model.getChapterId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nine ? marks, in the same column order as ALL_COLUMN_PROPERTIES and bindToInsertStatement.
    return "INSERT INTO `QuestionForContinue`(`type`,`userId`,`exerciseId`,`year`,`examPaper`,`lawId`,`chapterId`,`userAnswersJson`,`title`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // type, userId, userAnswersJson and title are NOT NULL with ON CONFLICT FAIL, so writing a
    // null to any of them fails the statement; the other four key columns accept NULL. IF NOT
    // EXISTS means an existing table is kept as it is, including its old column layout.
    return "CREATE TABLE IF NOT EXISTS `QuestionForContinue`(`type` TEXT NOT NULL ON CONFLICT FAIL, `userId` TEXT NOT NULL ON CONFLICT FAIL, `exerciseId` TEXT, `year` TEXT, `examPaper` TEXT, `lawId` TEXT, `chapterId` TEXT, `userAnswersJson` TEXT NOT NULL ON CONFLICT FAIL, `title` TEXT NOT NULL ON CONFLICT FAIL, PRIMARY KEY(`type`, `userId`, `year`, `examPaper`, `lawId`, `chapterId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuestionForContinue` WHERE `type`=? AND `userId`=? AND `year`=? AND `examPaper`=? AND `lawId`=? AND `chapterId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned in backticks, the same quoted form used inside the SQL strings.
    return "`QuestionForContinue`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `QuestionForContinue` SET `type`=?,`userId`=?,`exerciseId`=?,`year`=?,`examPaper`=?,`lawId`=?,`chapterId`=?,`userAnswersJson`=?,`title`=? WHERE `type`=? AND `userId`=? AND `year`=? AND `examPaper`=? AND `lawId`=? AND `chapterId`=?";
  }
}
