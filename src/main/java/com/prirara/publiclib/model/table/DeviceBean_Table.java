/*
 * Maps the DeviceBean model to a SQLite table of 24 text columns whose primary key is the pair
 * userId and deviceId. The static Property fields name each column for query building and for the
 * getProperty lookup. Writes go through bindToInsertValues, bindToInsertStatement,
 * bindToUpdateStatement or bindToDeleteStatement, which fill the placeholders of the SQL strings
 * returned by the matching query getters. Reads go through loadFromCursor. Seven columns share
 * fixed fallback values on every write path and on read, so a null field in the model is stored
 * and loaded as the same default string.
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

/**
 * The ModelAdapter base drives these overrides: it takes SQL text from the query getters and hands
 * their compiled statements back to the bind methods. Each bind method must therefore fill
 * placeholders in exactly the column order written in those strings.
 */
public final class DeviceBean_Table extends ModelAdapter<DeviceBean> {
  /**
   * Primary Key
   */
  public static final Property<String> userId = new Property<>(DeviceBean.class, "userId");

  /**
   * Primary Key
   */
  public static final Property<String> deviceId = new Property<>(DeviceBean.class, "deviceId");

  public static final Property<String> deviceIconUrl = new Property<>(DeviceBean.class, "deviceIconUrl");

  public static final Property<String> deviceName = new Property<>(DeviceBean.class, "deviceName");

  public static final Property<String> deviceTypeName = new Property<>(DeviceBean.class, "deviceTypeName");

  public static final Property<String> owner = new Property<>(DeviceBean.class, "owner");

  public static final Property<String> connectType = new Property<>(DeviceBean.class, "connectType");

  public static final Property<String> controlUrl = new Property<>(DeviceBean.class, "controlUrl");

  public static final Property<String> controlVersion = new Property<>(DeviceBean.class, "controlVersion");

  public static final Property<String> deviceVersion = new Property<>(DeviceBean.class, "deviceVersion");

  public static final Property<String> module = new Property<>(DeviceBean.class, "module");

  public static final Property<String> deviceTypeId = new Property<>(DeviceBean.class, "deviceTypeId");

  public static final Property<String> userDeviceState = new Property<>(DeviceBean.class, "userDeviceState");

  public static final Property<String> isParentDevice = new Property<>(DeviceBean.class, "isParentDevice");

  public static final Property<String> parent_device_id = new Property<>(DeviceBean.class, "parent_device_id");

  public static final Property<String> owner_id = new Property<>(DeviceBean.class, "owner_id");

  public static final Property<String> alias_name = new Property<>(DeviceBean.class, "alias_name");

  public static final Property<String> gender = new Property<>(DeviceBean.class, "gender");

  public static final Property<String> birthday = new Property<>(DeviceBean.class, "birthday");

  public static final Property<String> relationship = new Property<>(DeviceBean.class, "relationship");

  public static final Property<String> room_id = new Property<>(DeviceBean.class, "room_id");

  public static final Property<String> room = new Property<>(DeviceBean.class, "room");

  public static final Property<String> flag = new Property<>(DeviceBean.class, "flag");

  public static final Property<String> createTime = new Property<>(DeviceBean.class, "createTime");

  /**
   * The array order matches the column order of the INSERT and UPDATE strings and of the bind
   * indices, userId at 1 through createTime at 24, so any column added or moved must change all of
   * them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userId,deviceId,deviceIconUrl,deviceName,deviceTypeName,owner,connectType,controlUrl,controlVersion,deviceVersion,module,deviceTypeId,userDeviceState,isParentDevice,parent_device_id,owner_id,alias_name,gender,birthday,relationship,room_id,room,flag,createTime};

  public DeviceBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DeviceBean> getModelClass() {
    return DeviceBean.class;
  }

  @Override
  public final String getTableName() {
    return "`DeviceBean`";
  }

  @Override
  public final DeviceBean newInstance() {
    return new DeviceBean();
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is wrapped in backticks if it lacks them, so both "room" and "`room`" reach the
    // `room` case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`userId`": {
        return userId;
      }
      case "`deviceId`": {
        return deviceId;
      }
      case "`deviceIconUrl`": {
        return deviceIconUrl;
      }
      case "`deviceName`": {
        return deviceName;
      }
      case "`deviceTypeName`": {
        return deviceTypeName;
      }
      case "`owner`": {
        return owner;
      }
      case "`connectType`": {
        return connectType;
      }
      case "`controlUrl`": {
        return controlUrl;
      }
      case "`controlVersion`": {
        return controlVersion;
      }
      case "`deviceVersion`": {
        return deviceVersion;
      }
      case "`module`": {
        return module;
      }
      case "`deviceTypeId`": {
        return deviceTypeId;
      }
      case "`userDeviceState`": {
        return userDeviceState;
      }
      case "`isParentDevice`": {
        return isParentDevice;
      }
      case "`parent_device_id`": {
        return parent_device_id;
      }
      case "`owner_id`": {
        return owner_id;
      }
      case "`alias_name`": {
        return alias_name;
      }
      case "`gender`": {
        return gender;
      }
      case "`birthday`": {
        return birthday;
      }
      case "`relationship`": {
        return relationship;
      }
      case "`room_id`": {
        return room_id;
      }
      case "`room`": {
        return room;
      }
      case "`flag`": {
        return flag;
      }
      case "`createTime`": {
        return createTime;
      }
      // Any name that is not one of the 24 columns, including a column of another table, ends here
      // as an exception rather than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DeviceBean model) {
    // Seven columns get a fallback when the field is null: userId, owner, userDeviceState and
    // parent_device_id get "0", isParentDevice and gender get "1", flag gets "user_device" and
    // createTime gets "-1". For example, a model with a null flag is stored with flag
    // "user_device". The other columns are put as null.
    values.put("`userId`", model.userId != null ? model.userId : "0");
    values.put("`deviceId`", model.deviceId);
    values.put("`deviceIconUrl`", model.deviceIconUrl);
    values.put("`deviceName`", model.deviceName);
    values.put("`deviceTypeName`", model.deviceTypeName);
    values.put("`owner`", model.owner != null ? model.owner : "0");
    values.put("`connectType`", model.connectType);
    values.put("`controlUrl`", model.controlUrl);
    values.put("`controlVersion`", model.controlVersion);
    values.put("`deviceVersion`", model.deviceVersion);
    values.put("`module`", model.module);
    values.put("`deviceTypeId`", model.deviceTypeId);
    values.put("`userDeviceState`", model.userDeviceState != null ? model.userDeviceState : "0");
    values.put("`isParentDevice`", model.isParentDevice != null ? model.isParentDevice : "1");
    values.put("`parent_device_id`", model.parent_device_id != null ? model.parent_device_id : "0");
    values.put("`owner_id`", model.owner_id);
    values.put("`alias_name`", model.alias_name);
    values.put("`gender`", model.gender != null ? model.gender : "1");
    values.put("`birthday`", model.birthday);
    values.put("`relationship`", model.relationship);
    values.put("`room_id`", model.room_id);
    values.put("`room`", model.room);
    values.put("`flag`", model.flag != null ? model.flag : "user_device");
    values.put("`createTime`", model.createTime != null ? model.createTime : "-1");
  }

  /**
   * Placeholder numbers are shifted by start, so the caller can place this model's 24 values after
   * earlier ones; with start 0 userId goes to 1 and createTime to 24, and with start 24 they go to
   * 25 and 48.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DeviceBean model,
      int start) {
    if (model.userId != null) {
      statement.bindString(1 + start, model.userId );
    } else {
      statement.bindString(1 + start, "0");
    }
    // bindStringOrNull writes SQL NULL for a null field, so these columns carry no fallback,
    // unlike the columns bound with bindString.
    statement.bindStringOrNull(2 + start, model.deviceId);
    statement.bindStringOrNull(3 + start, model.deviceIconUrl);
    statement.bindStringOrNull(4 + start, model.deviceName);
    statement.bindStringOrNull(5 + start, model.deviceTypeName);
    // owner is never bound as null on this path, so the NOT NULL ON CONFLICT FAIL rule in the
    // creation query cannot reject a row that comes in through this method.
    if (model.owner != null) {
      statement.bindString(6 + start, model.owner );
    } else {
      statement.bindString(6 + start, "0");
    }
    statement.bindStringOrNull(7 + start, model.connectType);
    statement.bindStringOrNull(8 + start, model.controlUrl);
    statement.bindStringOrNull(9 + start, model.controlVersion);
    statement.bindStringOrNull(10 + start, model.deviceVersion);
    statement.bindStringOrNull(11 + start, model.module);
    statement.bindStringOrNull(12 + start, model.deviceTypeId);
    if (model.userDeviceState != null) {
      statement.bindString(13 + start, model.userDeviceState );
    } else {
      statement.bindString(13 + start, "0");
    }
    if (model.isParentDevice != null) {
      statement.bindString(14 + start, model.isParentDevice );
    } else {
      statement.bindString(14 + start, "1");
    }
    if (model.parent_device_id != null) {
      statement.bindString(15 + start, model.parent_device_id );
    } else {
      statement.bindString(15 + start, "0");
    }
    statement.bindStringOrNull(16 + start, model.owner_id);
    statement.bindStringOrNull(17 + start, model.alias_name);
    if (model.gender != null) {
      statement.bindString(18 + start, model.gender );
    } else {
      statement.bindString(18 + start, "1");
    }
    statement.bindStringOrNull(19 + start, model.birthday);
    statement.bindStringOrNull(20 + start, model.relationship);
    statement.bindStringOrNull(21 + start, model.room_id);
    statement.bindStringOrNull(22 + start, model.room);
    if (model.flag != null) {
      statement.bindString(23 + start, model.flag );
    } else {
      statement.bindString(23 + start, "user_device");
    }
    if (model.createTime != null) {
      statement.bindString(24 + start, model.createTime );
    } else {
      statement.bindString(24 + start, "-1");
    }
  }

  /**
   * Placeholders 1 to 24 fill the SET list in column order, and 25 and 26 fill the WHERE clause on
   * userId and deviceId, which makes 26 in all for the update query.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DeviceBean model) {
    if (model.userId != null) {
      statement.bindString(1, model.userId );
    } else {
      statement.bindString(1, "0");
    }
    statement.bindStringOrNull(2, model.deviceId);
    statement.bindStringOrNull(3, model.deviceIconUrl);
    statement.bindStringOrNull(4, model.deviceName);
    statement.bindStringOrNull(5, model.deviceTypeName);
    if (model.owner != null) {
      statement.bindString(6, model.owner );
    } else {
      statement.bindString(6, "0");
    }
    statement.bindStringOrNull(7, model.connectType);
    statement.bindStringOrNull(8, model.controlUrl);
    statement.bindStringOrNull(9, model.controlVersion);
    statement.bindStringOrNull(10, model.deviceVersion);
    statement.bindStringOrNull(11, model.module);
    statement.bindStringOrNull(12, model.deviceTypeId);
    if (model.userDeviceState != null) {
      statement.bindString(13, model.userDeviceState );
    } else {
      statement.bindString(13, "0");
    }
    if (model.isParentDevice != null) {
      statement.bindString(14, model.isParentDevice );
    } else {
      statement.bindString(14, "1");
    }
    if (model.parent_device_id != null) {
      statement.bindString(15, model.parent_device_id );
    } else {
      statement.bindString(15, "0");
    }
    statement.bindStringOrNull(16, model.owner_id);
    statement.bindStringOrNull(17, model.alias_name);
    if (model.gender != null) {
      statement.bindString(18, model.gender );
    } else {
      statement.bindString(18, "1");
    }
    statement.bindStringOrNull(19, model.birthday);
    statement.bindStringOrNull(20, model.relationship);
    statement.bindStringOrNull(21, model.room_id);
    statement.bindStringOrNull(22, model.room);
    if (model.flag != null) {
      statement.bindString(23, model.flag );
    } else {
      statement.bindString(23, "user_device");
    }
    if (model.createTime != null) {
      statement.bindString(24, model.createTime );
    } else {
      statement.bindString(24, "-1");
    }
    // The WHERE keys come from the same model as the SET values, null userId again becoming "0".
    // So the update finds a row by the model's current key values; a model whose keys were changed
    // in memory updates the row holding the new keys, not the row it was loaded from.
    if (model.userId != null) {
      statement.bindString(25, model.userId );
    } else {
      statement.bindString(25, "0");
    }
    statement.bindStringOrNull(26, model.deviceId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DeviceBean model) {
    // Deletion matches on both key columns, with the same "0" fallback for a null userId as on
    // insert.
    if (model.userId != null) {
      statement.bindString(1, model.userId );
    } else {
      statement.bindString(1, "0");
    }
    statement.bindStringOrNull(2, model.deviceId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // There are 24 placeholders, one per column, in the same order as ALL_COLUMN_PROPERTIES and
    // the insert bind indices.
    return "INSERT INTO `DeviceBean`(`userId`,`deviceId`,`deviceIconUrl`,`deviceName`,`deviceTypeName`,`owner`,`connectType`,`controlUrl`,`controlVersion`,`deviceVersion`,`module`,`deviceTypeId`,`userDeviceState`,`isParentDevice`,`parent_device_id`,`owner_id`,`alias_name`,`gender`,`birthday`,`relationship`,`room_id`,`room`,`flag`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DeviceBean` SET `userId`=?,`deviceId`=?,`deviceIconUrl`=?,`deviceName`=?,`deviceTypeName`=?,`owner`=?,`connectType`=?,`controlUrl`=?,`controlVersion`=?,`deviceVersion`=?,`module`=?,`deviceTypeId`=?,`userDeviceState`=?,`isParentDevice`=?,`parent_device_id`=?,`owner_id`=?,`alias_name`=?,`gender`=?,`birthday`=?,`relationship`=?,`room_id`=?,`room`=?,`flag`=?,`createTime`=? WHERE `userId`=? AND `deviceId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DeviceBean` WHERE `userId`=? AND `deviceId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key is the composite of userId and deviceId, so one deviceId can appear once for
    // each userId. owner is the only column declared NOT NULL, and a null there makes the
    // statement fail.
    return "CREATE TABLE IF NOT EXISTS `DeviceBean`(`userId` TEXT, `deviceId` TEXT, `deviceIconUrl` TEXT, `deviceName` TEXT, `deviceTypeName` TEXT, `owner` TEXT NOT NULL ON CONFLICT FAIL, `connectType` TEXT, `controlUrl` TEXT, `controlVersion` TEXT, `deviceVersion` TEXT, `module` TEXT, `deviceTypeId` TEXT, `userDeviceState` TEXT, `isParentDevice` TEXT, `parent_device_id` TEXT, `owner_id` TEXT, `alias_name` TEXT, `gender` TEXT, `birthday` TEXT, `relationship` TEXT, `room_id` TEXT, `room` TEXT, `flag` TEXT, `createTime` TEXT, PRIMARY KEY(`userId`, `deviceId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DeviceBean model) {
    // The two-argument reads use the same defaults as the write paths, so a null column loads as,
    // for example, createTime "-1" or gender "1"; the one-argument reads leave the field null.
    model.userId = cursor.getStringOrDefault("userId","0");
    model.deviceId = cursor.getStringOrDefault("deviceId");
    model.deviceIconUrl = cursor.getStringOrDefault("deviceIconUrl");
    model.deviceName = cursor.getStringOrDefault("deviceName");
    model.deviceTypeName = cursor.getStringOrDefault("deviceTypeName");
    model.owner = cursor.getStringOrDefault("owner","0");
    model.connectType = cursor.getStringOrDefault("connectType");
    model.controlUrl = cursor.getStringOrDefault("controlUrl");
    model.controlVersion = cursor.getStringOrDefault("controlVersion");
    model.deviceVersion = cursor.getStringOrDefault("deviceVersion");
    model.module = cursor.getStringOrDefault("module");
    model.deviceTypeId = cursor.getStringOrDefault("deviceTypeId");
    model.userDeviceState = cursor.getStringOrDefault("userDeviceState","0");
    model.isParentDevice = cursor.getStringOrDefault("isParentDevice","1");
    model.parent_device_id = cursor.getStringOrDefault("parent_device_id","0");
    model.owner_id = cursor.getStringOrDefault("owner_id");
    model.alias_name = cursor.getStringOrDefault("alias_name");
    model.gender = cursor.getStringOrDefault("gender","1");
    model.birthday = cursor.getStringOrDefault("birthday");
    model.relationship = cursor.getStringOrDefault("relationship");
    model.room_id = cursor.getStringOrDefault("room_id");
    model.room = cursor.getStringOrDefault("room");
    model.flag = cursor.getStringOrDefault("flag","user_device");
    model.createTime = cursor.getStringOrDefault("createTime","-1");
  }

  @Override
  public final boolean exists(DeviceBean model, DatabaseWrapper wrapper) {
    // Counts rows that match the model's composite key and reports whether that query returns
    // data, so exists depends on both userId and deviceId being set as stored.
    return SQLite.selectCountOf()
    .from(DeviceBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DeviceBean model) {
    // Both key conditions are joined with AND, so a row matches only when userId and deviceId are
    // both equal to the model's values.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(userId.eq(model.userId));
    clause.and(deviceId.eq(model.deviceId));
    return clause;
  }
}
