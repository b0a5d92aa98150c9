/*
 * Defines the fixed entries of a menu. Each entry pairs an icon resource, a title string resource
 * and a class to open. The public static mMineList is filled once, when this class is first
 * loaded, and the order of the add calls is the order of the entries.
 */
package com.evvovan.www.loye.code.mine.bean;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.mine.widget.IcomeDescriptionActivity;
import com.evvovan.www.loye.code.mine.widget.PersonalProfileActivity;
import com.evvovan.www.loye.code.mine.widget.SettingActivity;
import com.evvovan.www.loye.code.mine.widget.address.AddressActivity;
import com.evvovan.www.loye.code.mine.widget.collection.MineCollectionActivity;
import com.evvovan.www.loye.code.mine.widget.coupon.CouponActivity;
import com.evvovan.www.loye.utils.CustomerServiceUtils;

import java.util.ArrayList;
import java.util.List;

public class MineChoiceBean {

    /**
     * The list is shared and mutable. A setter called on one of its entries changes that entry for
     * every reader of the list.
     */
    public static List<MineChoiceBean> mMineList = new ArrayList<>();

    private int imageResId;

    private int titleResId;

    /**
     * Holds the class object paired with the entry; this bean only stores it and never
     * instantiates it.
     */
    private Class className;

    static {
        mMineList.add(new MineChoiceBean(R.mipmap.icon_mine_coupon, R.string.title_coupon, CouponActivity.class));
        mMineList.add(new MineChoiceBean(R.mipmap.icon_mine_personal_data, R.string.title_personal_profile, PersonalProfileActivity.class));
        mMineList.add(new MineChoiceBean(R.mipmap.icon_mine_receive_address, R.string.title_receive_address, AddressActivity.class));
        mMineList.add(new MineChoiceBean(R.mipmap.icon_mine_my_collect, R.string.title_my_collect, MineCollectionActivity.class));
        // This entry's class is CustomerServiceUtils rather than a class from the widget package,
        // so whatever opens className gets it unchanged.
        mMineList.add(new MineChoiceBean(R.mipmap.icon_mine_customer_service, R.string.title_customer_service, CustomerServiceUtils.class));
        mMineList.add(new MineChoiceBean(R.mipmap.icon_mine_setting,R.string.title_setting, SettingActivity.class));
        mMineList.add(new MineChoiceBean(R.mipmap.income_description,R.string.title_income_description, IcomeDescriptionActivity.class));
    }

    public MineChoiceBean(int imageResId, int titleResId, Class className) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.className = className;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public Class getClassName() {
        return className;
    }

    public void setClassName(Class className) {
        this.className = className;
    }
}
