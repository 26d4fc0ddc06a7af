/*
 * Maps DBQuestionHistoryEntity objects to and from the SQLite table `DBQuestionHistoryEntity` as a
 * DBFlow ModelAdapter. Static Property fields name its 25 columns for building queries, and
 * getCreationQuery defines the schema around an auto-increment integer `id` key. Inserts, updates
 * and deletes run the SQL strings at the end of the class, whose `?` placeholders are filled by
 * the matching bind methods. The column order in that SQL, in ALL_COLUMN_PROPERTIES and in the
 * bind indexes must therefore stay in step. loadFromCursor does the reverse and reads a row back
 * into a model by column name.
 */
package com.pelrolio.communitycomponent.dbEntity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DBQuestionHistoryEntity_Table extends ModelAdapter<DBQuestionHistoryEntity> {
  /**
   * Typed column handle for DBFlow queries, for example id.eq(5). The name passed here must match
   * the column name in getCreationQuery.
   */
  public static final Property<Integer> id = new Property<Integer>(DBQuestionHistoryEntity.class, "id");

  public static final Property<String> userId = new Property<String>(DBQuestionHistoryEntity.class, "userId");

  public static final Property<String> zkgType = new Property<String>(DBQuestionHistoryEntity.class, "zkgType");

  public static final Property<String> questionType = new Property<String>(DBQuestionHistoryEntity.class, "questionType");

  public static final Property<String> correctType = new Property<String>(DBQuestionHistoryEntity.class, "correctType");

  public static final Property<String> qtype = new Property<String>(DBQuestionHistoryEntity.class, "qtype");

  public static final Property<String> year = new Property<String>(DBQuestionHistoryEntity.class, "year");

  public static final Property<String> law = new Property<String>(DBQuestionHistoryEntity.class, "law");

  public static final Property<String> chapter = new Property<String>(DBQuestionHistoryEntity.class, "chapter");

  public static final Property<String> groupId = new Property<String>(DBQuestionHistoryEntity.class, "groupId");

  public static final Property<Integer> position = new Property<Integer>(DBQuestionHistoryEntity.class, "position");

  public static final Property<Integer> size = new Property<Integer>(DBQuestionHistoryEntity.class, "size");

  /**
   * Typed as Long because the model's timestamp is a long. It is stored in an INTEGER column and
   * read back with getLongOrDefault.
   */
  public static final Property<Long> timeStamp = new Property<Long>(DBQuestionHistoryEntity.class, "timeStamp");

  public static final Property<String> exerciseId = new Property<String>(DBQuestionHistoryEntity.class, "exerciseId");

  public static final Property<String> homeShowName = new Property<String>(DBQuestionHistoryEntity.class, "homeShowName");

  public static final Property<String> questionIdJson = new Property<String>(DBQuestionHistoryEntity.class, "questionIdJson");

  public static final Property<String> zjmcRequestJson = new Property<String>(DBQuestionHistoryEntity.class, "zjmcRequestJson");

  public static final Property<String> wrmkRequestJson = new Property<String>(DBQuestionHistoryEntity.class, "wrmkRequestJson");

  public static final Property<String> vipPlanId = new Property<String>(DBQuestionHistoryEntity.class, "vipPlanId");

  public static final Property<String> vipPlanType = new Property<String>(DBQuestionHistoryEntity.class, "vipPlanType");

  public static final Property<String> vipParamsJson = new Property<String>(DBQuestionHistoryEntity.class, "vipParamsJson");

  public static final Property<String> volumeId = new Property<String>(DBQuestionHistoryEntity.class, "volumeId");

  public static final Property<String> spare1 = new Property<String>(DBQuestionHistoryEntity.class, "spare1");

  public static final Property<String> spare2 = new Property<String>(DBQuestionHistoryEntity.class, "spare2");

  public static final Property<String> spare3 = new Property<String>(DBQuestionHistoryEntity.class, "spare3");

  /**
   * Lists every column in the same order as the CREATE TABLE statement. getAllColumnProperties
   * returns this very array rather than a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, userId, zkgType, questionType, correctType, qtype, year, law, chapter, groupId, position, size, timeStamp, exerciseId, homeShowName, questionIdJson, zjmcRequestJson, wrmkRequestJson, vipPlanId, vipPlanType, vipParamsJson, volumeId, spare1, spare2, spare3};

  public DBQuestionHistoryEntity_Table(DatabaseDefinition holder) {
    // Hands the owning database definition to ModelAdapter.
    super(holder);
  }

  @Override
  public final Class<DBQuestionHistoryEntity> getModelClass() {
    return DBQuestionHistoryEntity.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    // The name carries backticks so it can be placed straight into SQL. Every SQL string below
    // uses the same quoted form.
    return "`DBQuestionHistoryEntity`";
  }

  @Override
  public final DBQuestionHistoryEntity newInstance() {
    // Gives the empty model that loadFromCursor then fills for each row read.
    return new DBQuestionHistoryEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so both "userId" and "`userId`" reach the
    // `userId` case. The switch is case-sensitive, so "userid" falls to the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`userId`":
        return userId;
      case "`zkgType`":
        return zkgType;
      case "`questionType`":
        return questionType;
      case "`correctType`":
        return correctType;
      case "`qtype`":
        return qtype;
      case "`year`":
        return year;
      case "`law`":
        return law;
      case "`chapter`":
        return chapter;
      case "`groupId`":
        return groupId;
      case "`position`":
        return position;
      case "`size`":
        return size;
      case "`timeStamp`":
        return timeStamp;
      case "`exerciseId`":
        return exerciseId;
      case "`homeShowName`":
        return homeShowName;
      case "`questionIdJson`":
        return questionIdJson;
      case "`zjmcRequestJson`":
        return zjmcRequestJson;
      case "`wrmkRequestJson`":
        return wrmkRequestJson;
      case "`vipPlanId`":
        return vipPlanId;
      case "`vipPlanType`":
        return vipPlanType;
      case "`vipParamsJson`":
        return vipParamsJson;
      case "`volumeId`":
        return volumeId;
      case "`spare1`":
        return spare1;
      case "`spare2`":
        return spare2;
      case "`spare3`":
        return spare3;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(DBQuestionHistoryEntity model, Number id) {
    // Writes the key SQLite assigned back into the model. intValue narrows the Number to an int,
    // so a key above 2147483647 would wrap to a negative value.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(DBQuestionHistoryEntity model) {
    // exists() treats a key of 0 or below as a model that has not been inserted yet.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Returned without backticks, unlike the quoted names used in the SQL strings.
    return "id";
  }

  @Override
  public final ModelSaver<DBQuestionHistoryEntity> createSingleModelSaver() {
    // This saver is used because `id` is an auto-increment key. It relies on getAutoIncrementingId
    // and updateAutoIncrement above to read and store that key.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCreationQuery() {
    // Apart from `id`, only `userId` and `zkgType` are NOT NULL. With ON CONFLICT FAIL, an insert
    // or update that puts null in either column fails with a constraint error, while every other
    // column accepts NULL. IF NOT EXISTS keeps an existing table as it is, even if its columns
    // differ from this list.
    return "CREATE TABLE IF NOT EXISTS `DBQuestionHistoryEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ON CONFLICT FAIL, `userId` TEXT NOT NULL ON CONFLICT FAIL, `zkgType` TEXT NOT NULL ON CONFLICT FAIL, `questionType` TEXT, `correctType` TEXT, `qtype` TEXT, `year` TEXT, `law` TEXT, `chapter` TEXT, `groupId` TEXT, `position` INTEGER, `size` INTEGER, `timeStamp` INTEGER, `exerciseId` TEXT, `homeShowName` TEXT, `questionIdJson` TEXT, `zjmcRequestJson` TEXT, `wrmkRequestJson` TEXT, `vipPlanId` TEXT, `vipPlanType` TEXT, `vipParamsJson` TEXT, `volumeId` TEXT, `spare1` TEXT, `spare2` TEXT, `spare3` TEXT)";
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DBQuestionHistoryEntity model) {
    // Leaves `id` out so that SQLite assigns the key on insert. The keys carry backticks to match
    // the quoted column names.
    contentValues.put("`userId`", model.getUserId());
    contentValues.put("`zkgType`", model.getZkgType());
    contentValues.put("`questionType`", model.getQuestionType());
    contentValues.put("`correctType`", model.getCorrectType());
    contentValues.put("`qtype`", model.getQtype());
    contentValues.put("`year`", model.getYear());
    contentValues.put("`law`", model.getLaw());
    contentValues.put("`chapter`", model.getChapter());
    contentValues.put("`groupId`", model.getGroupId());
    contentValues.put("`position`", model.getPosition());
    contentValues.put("`size`", model.getSize());
    contentValues.put("`timeStamp`", model.getTimeStamp());
    contentValues.put("`exerciseId`", model.getExerciseId());
    contentValues.put("`homeShowName`", model.getHomeShowName());
    contentValues.put("`questionIdJson`", model.getQuestionIdJson());
    contentValues.put("`zjmcRequestJson`", model.getZjmcRequestJson());
    contentValues.put("`wrmkRequestJson`", model.getWrmkRequestJson());
    contentValues.put("`vipPlanId`", model.getVipPlanId());
    contentValues.put("`vipPlanType`", model.getVipPlanType());
    contentValues.put("`vipParamsJson`", model.getVipParamsJson());
    contentValues.put("`volumeId`", model.getVolumeId());
    contentValues.put("`spare1`", model.getSpare1());
    contentValues.put("`spare2`", model.getSpare2());
    contentValues.put("`spare3`", model.getSpare3());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, DBQuestionHistoryEntity model) {
    // Puts `id` first, then reuses the insert bindings for the other 24 columns. A column change
    // therefore only has to be made in bindToInsertValues.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, DBQuestionHistoryEntity model) {
    // Follows the 25-placeholder layout of getCompiledStatementQuery. `id` goes to index 1, and
    // start = 1 shifts the rest, so userId lands at 1 + 1 = 2 and spare3 at 24 + 1 = 25.
    databaseStatement.bindLong(1, model.getId());
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, DBQuestionHistoryEntity model,
      int start) {
    // Each index is its offset plus start. With start 0 the values fill the 24 placeholders of
    // getInsertStatementQuery, with userId at 1 and spare3 at 24. A null String is bound as SQL
    // NULL.
    databaseStatement.bindStringOrNull(1 + start, model.getUserId());
    databaseStatement.bindStringOrNull(2 + start, model.getZkgType());
    databaseStatement.bindStringOrNull(3 + start, model.getQuestionType());
    databaseStatement.bindStringOrNull(4 + start, model.getCorrectType());
    databaseStatement.bindStringOrNull(5 + start, model.getQtype());
    databaseStatement.bindStringOrNull(6 + start, model.getYear());
    databaseStatement.bindStringOrNull(7 + start, model.getLaw());
    databaseStatement.bindStringOrNull(8 + start, model.getChapter());
    databaseStatement.bindStringOrNull(9 + start, model.getGroupId());
    // position, size and timeStamp go through bindLong to match their INTEGER columns.
    databaseStatement.bindLong(10 + start, model.getPosition());
    databaseStatement.bindLong(11 + start, model.getSize());
    databaseStatement.bindLong(12 + start, model.getTimeStamp());
    databaseStatement.bindStringOrNull(13 + start, model.getExerciseId());
    databaseStatement.bindStringOrNull(14 + start, model.getHomeShowName());
    databaseStatement.bindStringOrNull(15 + start, model.getQuestionIdJson());
    databaseStatement.bindStringOrNull(16 + start, model.getZjmcRequestJson());
    databaseStatement.bindStringOrNull(17 + start, model.getWrmkRequestJson());
    databaseStatement.bindStringOrNull(18 + start, model.getVipPlanId());
    databaseStatement.bindStringOrNull(19 + start, model.getVipPlanType());
    databaseStatement.bindStringOrNull(20 + start, model.getVipParamsJson());
    databaseStatement.bindStringOrNull(21 + start, model.getVolumeId());
    databaseStatement.bindStringOrNull(22 + start, model.getSpare1());
    databaseStatement.bindStringOrNull(23 + start, model.getSpare2());
    databaseStatement.bindStringOrNull(24 + start, model.getSpare3());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, DBQuestionHistoryEntity model) {
    // getUpdateStatementQuery has 26 placeholders. Index 1 sets `id`, indexes 2 to 25 set the
    // other columns in table order, and index 26 is the WHERE `id`. Both id bindings use the same
    // value, so the key is rewritten to itself and the row is matched by its current id.
    databaseStatement.bindLong(1, model.getId());
    databaseStatement.bindStringOrNull(2, model.getUserId());
    databaseStatement.bindStringOrNull(3, model.getZkgType());
    databaseStatement.bindStringOrNull(4, model.getQuestionType());
    databaseStatement.bindStringOrNull(5, model.getCorrectType());
    databaseStatement.bindStringOrNull(6, model.getQtype());
    databaseStatement.bindStringOrNull(7, model.getYear());
    databaseStatement.bindStringOrNull(8, model.getLaw());
    databaseStatement.bindStringOrNull(9, model.getChapter());
    databaseStatement.bindStringOrNull(10, model.getGroupId());
    databaseStatement.bindLong(11, model.getPosition());
    databaseStatement.bindLong(12, model.getSize());
    databaseStatement.bindLong(13, model.getTimeStamp());
    databaseStatement.bindStringOrNull(14, model.getExerciseId());
    databaseStatement.bindStringOrNull(15, model.getHomeShowName());
    databaseStatement.bindStringOrNull(16, model.getQuestionIdJson());
    databaseStatement.bindStringOrNull(17, model.getZjmcRequestJson());
    databaseStatement.bindStringOrNull(18, model.getWrmkRequestJson());
    databaseStatement.bindStringOrNull(19, model.getVipPlanId());
    databaseStatement.bindStringOrNull(20, model.getVipPlanType());
    databaseStatement.bindStringOrNull(21, model.getVipParamsJson());
    databaseStatement.bindStringOrNull(22, model.getVolumeId());
    databaseStatement.bindStringOrNull(23, model.getSpare1());
    databaseStatement.bindStringOrNull(24, model.getSpare2());
    databaseStatement.bindStringOrNull(25, model.getSpare3());
    databaseStatement.bindLong(26, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, DBQuestionHistoryEntity model) {
    // Fills the single placeholder of getDeleteStatementQuery, because the id alone identifies the
    // row.
    databaseStatement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBQuestionHistoryEntity model) {
    // Columns are read by name, so the cursor may list them in any order. The OrDefault getters
    // fall back to a default, 0 for numbers and null for strings, when a column is absent or NULL.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setZkgType(cursor.getStringOrDefault("zkgType"));
    model.setQuestionType(cursor.getStringOrDefault("questionType"));
    model.setCorrectType(cursor.getStringOrDefault("correctType"));
    model.setQtype(cursor.getStringOrDefault("qtype"));
    model.setYear(cursor.getStringOrDefault("year"));
    model.setLaw(cursor.getStringOrDefault("law"));
    model.setChapter(cursor.getStringOrDefault("chapter"));
    model.setGroupId(cursor.getStringOrDefault("groupId"));
    model.setPosition(cursor.getIntOrDefault("position"));
    model.setSize(cursor.getIntOrDefault("size"));
    // Read as a long to match the Long property. Reading it as an int would cut off large values.
    model.setTimeStamp(cursor.getLongOrDefault("timeStamp"));
    model.setExerciseId(cursor.getStringOrDefault("exerciseId"));
    model.setHomeShowName(cursor.getStringOrDefault("homeShowName"));
    model.setQuestionIdJson(cursor.getStringOrDefault("questionIdJson"));
    model.setZjmcRequestJson(cursor.getStringOrDefault("zjmcRequestJson"));
    model.setWrmkRequestJson(cursor.getStringOrDefault("wrmkRequestJson"));
    model.setVipPlanId(cursor.getStringOrDefault("vipPlanId"));
    model.setVipPlanType(cursor.getStringOrDefault("vipPlanType"));
    model.setVipParamsJson(cursor.getStringOrDefault("vipParamsJson"));
    model.setVolumeId(cursor.getStringOrDefault("volumeId"));
    model.setSpare1(cursor.getStringOrDefault("spare1"));
    model.setSpare2(cursor.getStringOrDefault("spare2"));
    model.setSpare3(cursor.getStringOrDefault("spare3"));
  }

  @Override
  public final boolean exists(DBQuestionHistoryEntity model, DatabaseWrapper wrapper) {
    // For an id of 0 or below, the && stops before any query runs and the method returns false.
    // Otherwise it counts the rows whose `id` matches and reports whether there is at least one.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(DBQuestionHistoryEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBQuestionHistoryEntity model) {
    // Builds the condition `id` = model id, which exists() uses to find the row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `id` so that SQLite generates it. Its 24 placeholders are filled by
    // bindToInsertStatement with start 0.
    return "INSERT INTO `DBQuestionHistoryEntity`(`userId`,`zkgType`,`questionType`,`correctType`,`qtype`,`year`,`law`,`chapter`,`groupId`,`position`,`size`,`timeStamp`,`exerciseId`,`homeShowName`,`questionIdJson`,`zjmcRequestJson`,`wrmkRequestJson`,`vipPlanId`,`vipPlanType`,`vipParamsJson`,`volumeId`,`spare1`,`spare2`,`spare3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes `id` explicitly, so a row inserted with this statement keeps the model's own key.
    // bindToStatement fills its 25 placeholders.
    return "INSERT INTO `DBQuestionHistoryEntity`(`id`,`userId`,`zkgType`,`questionType`,`correctType`,`qtype`,`year`,`law`,`chapter`,`groupId`,`position`,`size`,`timeStamp`,`exerciseId`,`homeShowName`,`questionIdJson`,`zjmcRequestJson`,`wrmkRequestJson`,`vipPlanId`,`vipPlanType`,`vipParamsJson`,`volumeId`,`spare1`,`spare2`,`spare3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing WHERE `id`=? limits the update to one row. The placeholder order here must
    // match bindToUpdateStatement.
    return "UPDATE `DBQuestionHistoryEntity` SET `id`=?,`userId`=?,`zkgType`=?,`questionType`=?,`correctType`=?,`qtype`=?,`year`=?,`law`=?,`chapter`=?,`groupId`=?,`position`=?,`size`=?,`timeStamp`=?,`exerciseId`=?,`homeShowName`=?,`questionIdJson`=?,`zjmcRequestJson`=?,`wrmkRequestJson`=?,`vipPlanId`=?,`vipPlanType`=?,`vipParamsJson`=?,`volumeId`=?,`spare1`=?,`spare2`=?,`spare3`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Removes at most one row, since `id` is the primary key.
    return "DELETE FROM `DBQuestionHistoryEntity` WHERE `id`=?";
  }
}
