/*
 * Maps DBObjectiveQuestionEntity objects onto a 27-column SQLite table whose primary key is the
 * text column id, as a DBFlow ModelAdapter. On the write side, each SQL string (insert, update,
 * delete) is paired with a bind method that must put every value at the same placeholder position
 * as its column in that string. On the read side, loadFromCursor copies the columns by name into
 * an instance from newInstance. The static Property fields serve both query building and
 * getProperty lookups. The order of ALL_COLUMN_PROPERTIES, the insert and update column lists, the
 * bind indices and the CREATE TABLE column order all match, so adding or moving a column means
 * changing all of them together.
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

public final class DBObjectiveQuestionEntity_Table extends ModelAdapter<DBObjectiveQuestionEntity> {

  /**
   * Primary key column; getPrimaryConditionClause, exists, delete and the update WHERE clause all
   * match rows on this column alone.
   */
  public static final Property<String> id = new Property<String>(DBObjectiveQuestionEntity.class, "id");

  public static final Property<String> qtype = new Property<String>(DBObjectiveQuestionEntity.class, "qtype");

  public static final Property<String> optionA = new Property<String>(DBObjectiveQuestionEntity.class, "optionA");

  public static final Property<String> optionB = new Property<String>(DBObjectiveQuestionEntity.class, "optionB");

  public static final Property<String> optionC = new Property<String>(DBObjectiveQuestionEntity.class, "optionC");

  public static final Property<String> optionD = new Property<String>(DBObjectiveQuestionEntity.class, "optionD");

  public static final Property<String> optionAZhiShiDianId = new Property<String>(DBObjectiveQuestionEntity.class, "optionAZhiShiDianId");

  public static final Property<String> optionBZhiShiDianId = new Property<String>(DBObjectiveQuestionEntity.class, "optionBZhiShiDianId");

  public static final Property<String> optionCZhiShiDianId = new Property<String>(DBObjectiveQuestionEntity.class, "optionCZhiShiDianId");

  public static final Property<String> optionDZhiShiDianId = new Property<String>(DBObjectiveQuestionEntity.class, "optionDZhiShiDianId");

  /**
   * Stored as INTEGER and bound with bindLong, unlike most columns here, which are TEXT.
   */
  public static final Property<Integer> sort = new Property<Integer>(DBObjectiveQuestionEntity.class, "sort");

  public static final Property<String> difficulty = new Property<String>(DBObjectiveQuestionEntity.class, "difficulty");

  public static final Property<String> type = new Property<String>(DBObjectiveQuestionEntity.class, "type");

  public static final Property<String> ly = new Property<String>(DBObjectiveQuestionEntity.class, "ly");

  public static final Property<String> content = new Property<String>(DBObjectiveQuestionEntity.class, "content");

  public static final Property<String> correctAnswer = new Property<String>(DBObjectiveQuestionEntity.class, "correctAnswer");

  public static final Property<String> questionResolution = new Property<String>(DBObjectiveQuestionEntity.class, "questionResolution");

  public static final Property<String> stuff = new Property<String>(DBObjectiveQuestionEntity.class, "stuff");

  public static final Property<String> stuffId = new Property<String>(DBObjectiveQuestionEntity.class, "stuffId");

  public static final Property<String> score = new Property<String>(DBObjectiveQuestionEntity.class, "score");

  public static final Property<String> userAnswer = new Property<String>(DBObjectiveQuestionEntity.class, "userAnswer");

  /**
   * Also an INTEGER column, bound with bindLong and read back with getIntOrDefault.
   */
  public static final Property<Integer> answerTime = new Property<Integer>(DBObjectiveQuestionEntity.class, "answerTime");

  /**
   * Held as a Boolean here but stored as INTEGER 1 or 0; the bind methods convert it and
   * loadFromCursor converts it back.
   */
  public static final Property<Boolean> isCollection = new Property<Boolean>(DBObjectiveQuestionEntity.class, "isCollection");

  public static final Property<Boolean> isSgin = new Property<Boolean>(DBObjectiveQuestionEntity.class, "isSgin");

  public static final Property<String> dtdb = new Property<String>(DBObjectiveQuestionEntity.class, "dtdb");

  public static final Property<String> spjx = new Property<String>(DBObjectiveQuestionEntity.class, "spjx");

  public static final Property<String> status = new Property<String>(DBObjectiveQuestionEntity.class, "status");

  /**
   * Order is id first and status last, the same as the insert column list, so index i in this
   * array matches insert placeholder i + 1.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, qtype, optionA, optionB, optionC, optionD, optionAZhiShiDianId, optionBZhiShiDianId, optionCZhiShiDianId, optionDZhiShiDianId, sort, difficulty, type, ly, content, correctAnswer, questionResolution, stuff, stuffId, score, userAnswer, answerTime, isCollection, isSgin, dtdb, spjx, status};

  /**
   * The database definition is handed to the base adapter, which uses it for this table's database
   * access.
   */
  public DBObjectiveQuestionEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBObjectiveQuestionEntity> getModelClass() {
    return DBObjectiveQuestionEntity.class;
  }

  @Override
  public final DBObjectiveQuestionEntity newInstance() {
    return new DBObjectiveQuestionEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets "status" and "`status`" both reach the case "`status`"; the switch labels
    // only match quoted names.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`status`":
        return status;
      case "`questionResolution`":
        return questionResolution;
      case "`optionDZhiShiDianId`":
        return optionDZhiShiDianId;
      case "`optionA`":
        return optionA;
      case "`optionB`":
        return optionB;
      case "`optionC`":
        return optionC;
      case "`optionD`":
        return optionD;
      case "`qtype`":
        return qtype;
      case "`userAnswer`":
        return userAnswer;
      case "`score`":
        return score;
      case "`stuff`":
        return stuff;
      case "`dtdb`":
        return dtdb;
      case "`sort`":
        return sort;
      case "`spjx`":
        return spjx;
      case "`type`":
        return type;
      case "`optionCZhiShiDianId`":
        return optionCZhiShiDianId;
      case "`optionBZhiShiDianId`":
        return optionBZhiShiDianId;
      case "`isCollection`":
        return isCollection;
      case "`answerTime`":
        return answerTime;
      case "`optionAZhiShiDianId`":
        return optionAZhiShiDianId;
      case "`id`":
        return id;
      case "`ly`":
        return ly;
      case "`stuffId`":
        return stuffId;
      case "`difficulty`":
        return difficulty;
      case "`correctAnswer`":
        return correctAnswer;
      case "`isSgin`":
        return isSgin;
      case "`content`":
        return content;
      // Any name that is not one of the 27 columns, including a name from another table, ends here
      // with an exception rather than a null result.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DBObjectiveQuestionEntity model) {
    values.put("`id`", model.getId());
    values.put("`qtype`", model.getQtype());
    values.put("`optionA`", model.getOptionA());
    values.put("`optionB`", model.getOptionB());
    values.put("`optionC`", model.getOptionC());
    values.put("`optionD`", model.getOptionD());
    values.put("`optionAZhiShiDianId`", model.getOptionAZhiShiDianId());
    values.put("`optionBZhiShiDianId`", model.getOptionBZhiShiDianId());
    values.put("`optionCZhiShiDianId`", model.getOptionCZhiShiDianId());
    values.put("`optionDZhiShiDianId`", model.getOptionDZhiShiDianId());
    values.put("`sort`", model.getSort());
    values.put("`difficulty`", model.getDifficulty());
    values.put("`type`", model.getType());
    values.put("`ly`", model.getLy());
    values.put("`content`", model.getContent());
    values.put("`correctAnswer`", model.getCorrectAnswer());
    values.put("`questionResolution`", model.getQuestionResolution());
    values.put("`stuff`", model.getStuff());
    values.put("`stuffId`", model.getStuffId());
    values.put("`score`", model.getScore());
    values.put("`userAnswer`", model.getUserAnswer());
    values.put("`answerTime`", model.getAnswerTime());
    // Both flags are written as 1 or 0 so they fit the INTEGER columns declared in
    // getCreationQuery.
    values.put("`isCollection`", model.isCollection() ? 1 : 0);
    values.put("`isSgin`", model.isSgin() ? 1 : 0);
    values.put("`dtdb`", model.getDtdb());
    values.put("`spjx`", model.getSpjx());
    values.put("`status`", model.getStatus());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBObjectiveQuestionEntity model, int start) {
    // bindStringOrNull binds SQL NULL for a null string, so nullable text columns stay NULL rather
    // than holding the text "null".
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getQtype());
    statement.bindStringOrNull(3 + start, model.getOptionA());
    statement.bindStringOrNull(4 + start, model.getOptionB());
    statement.bindStringOrNull(5 + start, model.getOptionC());
    statement.bindStringOrNull(6 + start, model.getOptionD());
    statement.bindStringOrNull(7 + start, model.getOptionAZhiShiDianId());
    statement.bindStringOrNull(8 + start, model.getOptionBZhiShiDianId());
    statement.bindStringOrNull(9 + start, model.getOptionCZhiShiDianId());
    statement.bindStringOrNull(10 + start, model.getOptionDZhiShiDianId());
    // sort goes through bindLong, so its value must be numeric, matching the INTEGER column type.
    statement.bindLong(11 + start, model.getSort());
    statement.bindStringOrNull(12 + start, model.getDifficulty());
    statement.bindStringOrNull(13 + start, model.getType());
    statement.bindStringOrNull(14 + start, model.getLy());
    statement.bindStringOrNull(15 + start, model.getContent());
    statement.bindStringOrNull(16 + start, model.getCorrectAnswer());
    statement.bindStringOrNull(17 + start, model.getQuestionResolution());
    statement.bindStringOrNull(18 + start, model.getStuff());
    statement.bindStringOrNull(19 + start, model.getStuffId());
    statement.bindStringOrNull(20 + start, model.getScore());
    statement.bindStringOrNull(21 + start, model.getUserAnswer());
    statement.bindLong(22 + start, model.getAnswerTime());
    // True becomes 1L and false becomes 0L; loadFromCursor reads these back with getBoolean.
    statement.bindLong(23 + start, model.isCollection() ? 1L : 0L);
    statement.bindLong(24 + start, model.isSgin() ? 1L : 0L);
    statement.bindStringOrNull(25 + start, model.getDtdb());
    statement.bindStringOrNull(26 + start, model.getSpjx());
    statement.bindStringOrNull(27 + start, model.getStatus());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DBObjectiveQuestionEntity model) {
    // id is also rewritten in the SET list; because the WHERE key below comes from the same
    // getter, the row updated is the one whose id already equals the model's current id.
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getQtype());
    statement.bindStringOrNull(3, model.getOptionA());
    statement.bindStringOrNull(4, model.getOptionB());
    statement.bindStringOrNull(5, model.getOptionC());
    statement.bindStringOrNull(6, model.getOptionD());
    statement.bindStringOrNull(7, model.getOptionAZhiShiDianId());
    statement.bindStringOrNull(8, model.getOptionBZhiShiDianId());
    statement.bindStringOrNull(9, model.getOptionCZhiShiDianId());
    statement.bindStringOrNull(10, model.getOptionDZhiShiDianId());
    statement.bindLong(11, model.getSort());
    statement.bindStringOrNull(12, model.getDifficulty());
    statement.bindStringOrNull(13, model.getType());
    statement.bindStringOrNull(14, model.getLy());
    statement.bindStringOrNull(15, model.getContent());
    statement.bindStringOrNull(16, model.getCorrectAnswer());
    statement.bindStringOrNull(17, model.getQuestionResolution());
    statement.bindStringOrNull(18, model.getStuff());
    statement.bindStringOrNull(19, model.getStuffId());
    statement.bindStringOrNull(20, model.getScore());
    statement.bindStringOrNull(21, model.getUserAnswer());
    statement.bindLong(22, model.getAnswerTime());
    statement.bindLong(23, model.isCollection() ? 1L : 0L);
    statement.bindLong(24, model.isSgin() ? 1L : 0L);
    statement.bindStringOrNull(25, model.getDtdb());
    statement.bindStringOrNull(26, model.getSpjx());
    statement.bindStringOrNull(27, model.getStatus());
    // The 28th placeholder is the WHERE `id`=? condition; if the model's id was changed in memory,
    // the update targets the new id, and an old row under the previous id is left as it was.
    statement.bindStringOrNull(28, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DBObjectiveQuestionEntity model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBObjectiveQuestionEntity model) {
    // If the column is missing from the cursor or holds NULL, the field gets the cursor's default
    // instead of throwing.
    model.setId(cursor.getStringOrDefault("id"));
    model.setQtype(cursor.getStringOrDefault("qtype"));
    model.setOptionA(cursor.getStringOrDefault("optionA"));
    model.setOptionB(cursor.getStringOrDefault("optionB"));
    model.setOptionC(cursor.getStringOrDefault("optionC"));
    model.setOptionD(cursor.getStringOrDefault("optionD"));
    model.setOptionAZhiShiDianId(cursor.getStringOrDefault("optionAZhiShiDianId"));
    model.setOptionBZhiShiDianId(cursor.getStringOrDefault("optionBZhiShiDianId"));
    model.setOptionCZhiShiDianId(cursor.getStringOrDefault("optionCZhiShiDianId"));
    model.setOptionDZhiShiDianId(cursor.getStringOrDefault("optionDZhiShiDianId"));
    // sort is read as an int through getIntOrDefault, so a NULL or absent column gives the
    // cursor's default number.
    model.setSort(cursor.getIntOrDefault("sort"));
    model.setDifficulty(cursor.getStringOrDefault("difficulty"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setLy(cursor.getStringOrDefault("ly"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setCorrectAnswer(cursor.getStringOrDefault("correctAnswer"));
    model.setQuestionResolution(cursor.getStringOrDefault("questionResolution"));
    model.setStuff(cursor.getStringOrDefault("stuff"));
    model.setStuffId(cursor.getStringOrDefault("stuffId"));
    model.setScore(cursor.getStringOrDefault("score"));
    model.setUserAnswer(cursor.getStringOrDefault("userAnswer"));
    model.setAnswerTime(cursor.getIntOrDefault("answerTime"));
    // Boolean columns are read through their index: -1 means the cursor lacks the column, and both
    // that and SQL NULL fall through to false.
    int index_isCollection = cursor.getColumnIndex("isCollection");
    if (index_isCollection != -1 && !cursor.isNull(index_isCollection)) {
      model.setCollection(cursor.getBoolean(index_isCollection));
    } else {
      // A row with NULL in isCollection, or a projection without the column, yields false, so
      // after loading the model cannot tell these cases from a stored 0.
      model.setCollection(false);
    }
    int index_isSgin = cursor.getColumnIndex("isSgin");
    if (index_isSgin != -1 && !cursor.isNull(index_isSgin)) {
      model.setSgin(cursor.getBoolean(index_isSgin));
    } else {
      model.setSgin(false);
    }
    model.setDtdb(cursor.getStringOrDefault("dtdb"));
    model.setSpjx(cursor.getStringOrDefault("spjx"));
    model.setStatus(cursor.getStringOrDefault("status"));
  }

  @Override
  public final boolean exists(DBObjectiveQuestionEntity model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(DBObjectiveQuestionEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBObjectiveQuestionEntity model) {
    OperatorGroup clause = OperatorGroup.clause();

    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DBObjectiveQuestionEntity`(`id`,`qtype`,`optionA`,`optionB`,`optionC`,`optionD`,`optionAZhiShiDianId`,`optionBZhiShiDianId`,`optionCZhiShiDianId`,`optionDZhiShiDianId`,`sort`,`difficulty`,`type`,`ly`,`content`,`correctAnswer`,`questionResolution`,`stuff`,`stuffId`,`score`,`userAnswer`,`answerTime`,`isCollection`,`isSgin`,`dtdb`,`spjx`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DBObjectiveQuestionEntity`(`id` TEXT NOT NULL ON CONFLICT FAIL, `qtype` TEXT, `optionA` TEXT, `optionB` TEXT, `optionC` TEXT, `optionD` TEXT, `optionAZhiShiDianId` TEXT, `optionBZhiShiDianId` TEXT, `optionCZhiShiDianId` TEXT, `optionDZhiShiDianId` TEXT, `sort` INTEGER, `difficulty` TEXT, `type` TEXT, `ly` TEXT, `content` TEXT, `correctAnswer` TEXT, `questionResolution` TEXT, `stuff` TEXT, `stuffId` TEXT, `score` TEXT, `userAnswer` TEXT, `answerTime` INTEGER, `isCollection` INTEGER, `isSgin` INTEGER, `dtdb` TEXT, `spjx` TEXT, `status` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DBObjectiveQuestionEntity` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DBObjectiveQuestionEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DBObjectiveQuestionEntity` SET `id`=?,`qtype`=?,`optionA`=?,`optionB`=?,`optionC`=?,`optionD`=?,`optionAZhiShiDianId`=?,`optionBZhiShiDianId`=?,`optionCZhiShiDianId`=?,`optionDZhiShiDianId`=?,`sort`=?,`difficulty`=?,`type`=?,`ly`=?,`content`=?,`correctAnswer`=?,`questionResolution`=?,`stuff`=?,`stuffId`=?,`score`=?,`userAnswer`=?,`answerTime`=?,`isCollection`=?,`isSgin`=?,`dtdb`=?,`spjx`=?,`status`=? WHERE `id`=?";
  }
}
