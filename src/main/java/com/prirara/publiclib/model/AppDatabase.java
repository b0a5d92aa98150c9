package com.prirara.publiclib.model;

/**
 * <p>描述：数据库信息 </p>
 */

public class AppDatabase {

    /**
     * Local database file name and schema version, kept as shared constants.
     */
    public static final String NAME = "PreSchoolRobtDatabase"; // DB名称
    public static final int VERSION = 1; // DB版本号
}
