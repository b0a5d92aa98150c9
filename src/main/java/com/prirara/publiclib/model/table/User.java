/*
 * DBFlow model of one user profile. allFields maps every field to a column, and getUser looks up a
 * row by its primary key.
 */
package com.prirara.publiclib.model.table;

import com.prirara.publiclib.model.AppDatabase;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

/** The logged-in user's profile, one row per user id (columns as User_Table maps them). */
@Table(database = AppDatabase.class, allFields = true)
public class User extends BaseModel {
    /**
     * Primary key, so the table holds at most one row per user id.
     */
    @PrimaryKey
    public String userId;
    public String mobile;
    public String password;
    public String userName;
    public String nickName;
    public String headPic;
    public String sex;

    /**
     * DBFlow needs this no-argument constructor to build rows from query results.
     */
    public User() {
    }

    /**
     * Both constructors leave password and sex null.
     */
    public User(String userId, String mobile, String userName, String nickName, String headPic) {
        this.userId = userId;
        this.mobile = mobile;
        this.userName = userName;
        this.nickName = nickName;
        this.headPic = headPic;
    }

    public User(String userId, String userName, String nickName, String headPic) {
        // Delegates with a null mobile.
        this(userId, null, userName, nickName, headPic);
    }

    public static User getUser(String userId) {
        // Returns null when no row has this id.
        return new Select().from(User.class).where(User_Table.userId.eq(userId)).querySingle();
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
