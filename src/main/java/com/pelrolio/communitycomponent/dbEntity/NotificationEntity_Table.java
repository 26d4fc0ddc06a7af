/*
 * Maps NotificationEntity objects to the six-column SQLite table `NotificationEntity` for DBFlow.
 * The table stores id, title, brief and isRead as TEXT, stores createDate as INTEGER through long
 * bindings, and keeps spare as its only nullable column. Model getters flow into ContentValues or
 * into the placeholders of the query strings at the end, and loadFromCursor copies columns back
 * through setters. exists, update and delete all find a row by id alone.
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

public final class NotificationEntity_Table extends ModelAdapter<NotificationEntity> {

  public static final Property<String> id = new Property<>(NotificationEntity.class, "id");

  public static final Property<String> title = new Property<>(NotificationEntity.class, "title");

  /**
   * This is the only non-text column; it is typed Long to match the INTEGER column and the long
   * binds and reads below.
   */
  public static final Property<Long> createDate = new Property<>(NotificationEntity.class, "createDate");

  public static final Property<String> brief = new Property<>(NotificationEntity.class, "brief");

  /**
   * It is stored as TEXT rather than as a numeric flag, so queries on it compare strings.
   */
  public static final Property<String> isRead = new Property<>(NotificationEntity.class, "isRead");

  public static final Property<String> spare = new Property<>(NotificationEntity.class, "spare");

  /**
   * The order, id, title, createDate, brief, isRead and spare, is the same as the INSERT column
   * list.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,createDate,brief,isRead,spare};

  public NotificationEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NotificationEntity> getModelClass() {
    return NotificationEntity.class;
  }

  @Override
  public final NotificationEntity newInstance() {
    return new NotificationEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting makes "isRead" and "`isRead`" equivalent; any name not listed here throws.
    final String $name = QueryBuilder.quoteIfNeeded(name);
    switch($name) {
      case "`brief`":
      return brief;
      case "`spare`":
      return spare;
      case "`title`":
      return title;
      case "`createDate`":
      return createDate;
      case "`id`":
      return id;
      case "`isRead`":
      return isRead;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NotificationEntity model) {
    values.put("`id`", model.getId());
    values.put("`title`", model.getTitle());
    // createDate is stored as a long and the other five values as strings; a null spare stores
    // NULL, while NULL in any other column is rejected by its NOT NULL constraint.
    values.put("`createDate`", model.getCreateDate());
    values.put("`brief`", model.getBrief());
    values.put("`isRead`", model.getIsRead());
    values.put("`spare`", model.getSpare());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NotificationEntity model,
      int start) {
    // start shifts all six positions, so start 0 fills 1 to 6; createDate uses bindLong at 3 +
    // start because its column is INTEGER.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getTitle());
    statement.bindLong(3 + start, model.getCreateDate());
    statement.bindStringOrNull(4 + start, model.getBrief());
    statement.bindStringOrNull(5 + start, model.getIsRead());
    statement.bindStringOrNull(6 + start, model.getSpare());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, NotificationEntity model) {
    // Positions 1 to 6 fill the SET list and 7 fills the WHERE id, both from the current model, so
    // the row updated is the one whose id the model holds at call time.
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getTitle());
    statement.bindLong(3, model.getCreateDate());
    statement.bindStringOrNull(4, model.getBrief());
    statement.bindStringOrNull(5, model.getIsRead());
    statement.bindStringOrNull(6, model.getSpare());
    statement.bindStringOrNull(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, NotificationEntity model) {
    // Only the id is bound, matching the single WHERE placeholder of the delete string.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NotificationEntity model) {
    model.setId(cursor.getStringOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title"));
    // getLongOrDefault reads the INTEGER column as a long and, like the string reads, falls back
    // to a default rather than throwing on a missing or NULL column.
    model.setCreateDate(cursor.getLongOrDefault("createDate"));
    model.setBrief(cursor.getStringOrDefault("brief"));
    model.setIsRead(cursor.getStringOrDefault("isRead"));
    model.setSpare(cursor.getStringOrDefault("spare"));
  }

  @Override
  public final boolean exists(NotificationEntity model, DatabaseWrapper wrapper) {
    // Counts rows with this model's id through the given wrapper and reports whether any exist.
    return SQLite.selectCountOf()
    .from(NotificationEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NotificationEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `NotificationEntity`(`id`,`title`,`createDate`,`brief`,`isRead`,`spare`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Five columns carry NOT NULL ON CONFLICT FAIL, so SQLite aborts the statement if any of them
    // gets NULL; spare is the only column that may hold NULL.
    return "CREATE TABLE IF NOT EXISTS `NotificationEntity`(`id` TEXT NOT NULL ON CONFLICT FAIL, `title` TEXT NOT NULL ON CONFLICT FAIL, `createDate` INTEGER NOT NULL ON CONFLICT FAIL, `brief` TEXT NOT NULL ON CONFLICT FAIL, `isRead` TEXT NOT NULL ON CONFLICT FAIL, `spare` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NotificationEntity` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`NotificationEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The seven placeholders follow the order in which bindToUpdateStatement fills them, with the
    // WHERE id last.
    return "UPDATE `NotificationEntity` SET `id`=?,`title`=?,`createDate`=?,`brief`=?,`isRead`=?,`spare`=? WHERE `id`=?";
  }
}
