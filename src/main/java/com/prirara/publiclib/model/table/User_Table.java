/*
 * Maps the User model to a SQLite table of seven text columns keyed by userId alone. The Property
 * fields serve query building and the getProperty lookup. The bind methods fill the placeholders
 * of the INSERT, UPDATE and DELETE strings returned below, and loadFromCursor copies a row back
 * into a User. No column has a fallback value: a null field is written as SQL NULL and read back
 * as null.
 */
package com.prirara.publiclib.model.table;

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

public final class User_Table extends ModelAdapter<User> {
  /**
   * Primary Key
   */
  public static final Property<String> userId = new Property<>(User.class, "userId");

  public static final Property<String> mobile = new Property<>(User.class, "mobile");

  public static final Property<String> password = new Property<>(User.class, "password");

  public static final Property<String> userName = new Property<>(User.class, "userName");

  public static final Property<String> nickName = new Property<>(User.class, "nickName");

  public static final Property<String> headPic = new Property<>(User.class, "headPic");

  public static final Property<String> sex = new Property<>(User.class, "sex");

  /**
   * Order here matches the INSERT and UPDATE column lists and the bind indices 1 to 7, so these
   * must change together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userId,mobile,password,userName,nickName,headPic,sex};

  public User_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final String getTableName() {
    return "`User`";
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass "sex" or "`sex`" alike; a name outside the seven columns
    // falls to the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`userId`": {
        return userId;
      }
      case "`mobile`": {
        return mobile;
      }
      case "`password`": {
        return password;
      }
      case "`userName`": {
        return userName;
      }
      case "`nickName`": {
        return nickName;
      }
      case "`headPic`": {
        return headPic;
      }
      case "`sex`": {
        return sex;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Every field is put as is, so a null becomes a NULL column value, unlike DeviceBean_Table,
   * which substitutes defaults.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    values.put("`userId`", model.userId);
    values.put("`mobile`", model.mobile);
    values.put("`password`", model.password);
    values.put("`userName`", model.userName);
    values.put("`nickName`", model.nickName);
    values.put("`headPic`", model.headPic);
    values.put("`sex`", model.sex);
  }

  /**
   * Indices are shifted by start, so with start 7 userId binds to 8 and sex to 14.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
    statement.bindStringOrNull(1 + start, model.userId);
    statement.bindStringOrNull(2 + start, model.mobile);
    statement.bindStringOrNull(3 + start, model.password);
    statement.bindStringOrNull(4 + start, model.userName);
    statement.bindStringOrNull(5 + start, model.nickName);
    statement.bindStringOrNull(6 + start, model.headPic);
    statement.bindStringOrNull(7 + start, model.sex);
  }

  /**
   * Placeholders 1 to 7 are the SET values, and 8 is the WHERE userId taken from the same model.
   * An update therefore targets the row whose key equals the model's current userId.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, User model) {
    statement.bindStringOrNull(1, model.userId);
    statement.bindStringOrNull(2, model.mobile);
    statement.bindStringOrNull(3, model.password);
    statement.bindStringOrNull(4, model.userName);
    statement.bindStringOrNull(5, model.nickName);
    statement.bindStringOrNull(6, model.headPic);
    statement.bindStringOrNull(7, model.sex);
    statement.bindStringOrNull(8, model.userId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, User model) {
    // The only placeholder in the delete query is userId.
    statement.bindStringOrNull(1, model.userId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `User`(`userId`,`mobile`,`password`,`userName`,`nickName`,`headPic`,`sex`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `User` SET `userId`=?,`mobile`=?,`password`=?,`userName`=?,`nickName`=?,`headPic`=?,`sex`=? WHERE `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `User` WHERE `userId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // userId is the sole primary key and no column is declared NOT NULL.
    return "CREATE TABLE IF NOT EXISTS `User`(`userId` TEXT, `mobile` TEXT, `password` TEXT, `userName` TEXT, `nickName` TEXT, `headPic` TEXT, `sex` TEXT, PRIMARY KEY(`userId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, User model) {
    // The one-argument reads leave a field null when its column holds NULL, matching how nulls are
    // written.
    model.userId = cursor.getStringOrDefault("userId");
    model.mobile = cursor.getStringOrDefault("mobile");
    model.password = cursor.getStringOrDefault("password");
    model.userName = cursor.getStringOrDefault("userName");
    model.nickName = cursor.getStringOrDefault("nickName");
    model.headPic = cursor.getStringOrDefault("headPic");
    model.sex = cursor.getStringOrDefault("sex");
  }

  @Override
  public final boolean exists(User model, DatabaseWrapper wrapper) {
    // Reports whether any row has the model's userId, using the single-key clause built below.
    return SQLite.selectCountOf()
    .from(User.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(User model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(userId.eq(model.userId));
    return clause;
  }
}
