/*
 * DBFlow alter-table migration for the DeviceBean table. Before the migration runs, it queues
 * three new TEXT columns: createTime, room_id and room.
 */
package com.prirara.publiclib.model.migration;

import com.prirara.publiclib.model.table.DeviceBean;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 * <p>描述：添加创建时间和房间字段</p>
 */

public class DeviceBeanMigration extends AlterTableMigration<DeviceBean> {

    public DeviceBeanMigration(Class<DeviceBean> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "createTime");
        addColumn(SQLiteType.TEXT, "room_id");
        addColumn(SQLiteType.TEXT, "room");
    }
}
