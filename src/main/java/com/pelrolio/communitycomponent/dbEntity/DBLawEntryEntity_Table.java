/*
 * Maps DBLawEntryEntity objects to the DBLawEntryEntity table for DBFlow. It names each column as
 * a typed Property, supplies the SQL for create, insert, update and delete, and binds model fields
 * into those statements and back out of cursors. Every list uses the column order id, lev, title,
 * content, isCollection, userAnswer, so the bind methods, ALL_COLUMN_PROPERTIES and the query
 * strings must change together. isCollection is stored as INTEGER 1 or 0. A row is identified by
 * id alone, which the condition clause, the delete query and the update's WHERE all use.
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

public final class DBLawEntryEntity_Table extends ModelAdapter<DBLawEntryEntity> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<>(DBLawEntryEntity.class, "id");

  public static final Property<Integer> lev = new Property<>(DBLawEntryEntity.class, "lev");

  public static final Property<String> title = new Property<>(DBLawEntryEntity.class, "title");

  public static final Property<String> content = new Property<>(DBLawEntryEntity.class, "content");

  public static final Property<Boolean> isCollection = new Property<>(DBLawEntryEntity.class, "isCollection");

  public static final Property<String> userAnswer = new Property<>(DBLawEntryEntity.class, "userAnswer");

  /**
   * Same order as the column lists in the insert and update queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,lev,title,content,isCollection,userAnswer};

  public DBLawEntryEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBLawEntryEntity> getModelClass() {
    return DBLawEntryEntity.class;
  }

  @Override
  public final DBLawEntryEntity newInstance() {
    return new DBLawEntryEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both a bare name such as "lev" and a back-quoted "`lev`" reach the same
    // case; any other name falls to the exception.
    final String quoteIfNeeded = QueryBuilder.quoteIfNeeded(name);
    switch (quoteIfNeeded) {
      case "`id`": {
        return id;
      }
      case "`lev`": {
        return lev;
      }
      case "`title`": {
        return title;
      }
      case "`content`": {
        return content;
      }
      case "`isCollection`": {
        return isCollection;
      }
      case "`userAnswer`": {
        return userAnswer;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DBLawEntryEntity model) {
    values.put("`id`", model.getId());
    values.put("`lev`", model.getLev());
    values.put("`title`", model.getTitle());
    values.put("`content`", model.getContent());
    // ContentValues gets the boolean as 1 or 0, which fits the INTEGER column.
    values.put("`isCollection`", model.isCollection() ? 1 : 0);
    values.put("`userAnswer`", model.getUserAnswer());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBLawEntryEntity model, int start) {
    // start shifts every index so these six values can follow other bound values; with start 0
    // they fill placeholders 1 to 6 of the insert query.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindLong(2 + start, model.getLev());
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindStringOrNull(4 + start, model.getContent());
    statement.bindLong(5 + start, model.isCollection() ? 1 : 0);
    statement.bindStringOrNull(6 + start, model.getUserAnswer());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DBLawEntryEntity model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindLong(2, model.getLev());
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindStringOrNull(4, model.getContent());
    statement.bindLong(5, model.isCollection() ? 1 : 0);
    statement.bindStringOrNull(6, model.getUserAnswer());
    // The seventh placeholder is the WHERE id, and the same id also fills the SET id, so the key
    // is written back unchanged.
    statement.bindStringOrNull(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DBLawEntryEntity model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBLawEntryEntity model) {
    // A missing or NULL column falls back to the cursor's default, null for the strings and 0 for
    // lev.
    model.setId(cursor.getStringOrDefault("id"));
    model.setLev(cursor.getIntOrDefault("lev"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setContent(cursor.getStringOrDefault("content"));
    int index_isCollection = cursor.getColumnIndex("isCollection");
    // A missing column (index -1) and a NULL value both load as false instead of failing.
    if(index_isCollection != -1 && !cursor.isNull(index_isCollection)) {
      model.setCollection(cursor.getBoolean(index_isCollection));
    } else {
      model.setCollection(false);
    }
    model.setUserAnswer(cursor.getStringOrDefault("userAnswer"));
  }

  @Override
  public final boolean exists(DBLawEntryEntity model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(DBLawEntryEntity.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBLawEntryEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id goes into the clause, so two models with the same id refer to the same row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Six placeholders, filled in this order by bindToInsertStatement.
    return "INSERT INTO `DBLawEntryEntity`(`id`,`lev`,`title`,`content`,`isCollection`,`userAnswer`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id may not be NULL, so an insert with a null id fails instead of being stored.
    return "CREATE TABLE IF NOT EXISTS `DBLawEntryEntity`(`id` TEXT NOT NULL ON CONFLICT FAIL, `lev` INTEGER, `title` TEXT, `content` TEXT, `isCollection` INTEGER, `userAnswer` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DBLawEntryEntity` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DBLawEntryEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DBLawEntryEntity` SET `id`=?,`lev`=?,`title`=?,`content`=?,`isCollection`=?,`userAnswer`=? WHERE `id`=?";
  }
}
