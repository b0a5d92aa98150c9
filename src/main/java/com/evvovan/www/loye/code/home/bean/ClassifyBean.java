/*
 * Defines the entries of the home category grid. Each entry pairs a number, an icon resource, a
 * title string resource and a target class. A static block builds the six entries once, when the
 * class loads, and HomeAdapter.setClassify shows an entry's icon and title.
 */
package com.evvovan.www.loye.code.home.bean;

import com.evvovan.www.loye.JumpActivity;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.educationline.widget.EducationLineMainActivity;
import com.evvovan.www.loye.code.market.widget.ShoppingMarketFragment;
import com.evvovan.www.loye.code.memory.widget.MemoryActivity;
import com.evvovan.www.loye.code.menu.widget.NewNutritionMenuActivity;
import com.evvovan.www.loye.code.redpacket.widget.RedPacketActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassifyBean implements Serializable {
    /**
     * The list is public, static and mutable, so a change by any caller is seen by every later
     * reader.
     */
    public static List<ClassifyBean> mClassifyList = new ArrayList<>();

    static {
        // The classifyId values are 6, 1, 3, 4, 5 and 8, not 0 to 5, so they cannot serve as
        // indexes into this list.
        mClassifyList.add(new ClassifyBean(6, R.mipmap.icon_parenting_circle, R.string.text_circle, JumpActivity.class));
        mClassifyList.add(new ClassifyBean(1, R.mipmap.icon_market, R.string.text_market, ShoppingMarketFragment.class));
		mClassifyList.add(new ClassifyBean(3, R.mipmap.icon_educational_services, R.string.text_educational_line, EducationLineMainActivity.class));
		mClassifyList.add(new ClassifyBean(4, R.mipmap.icon_nutrition_menu, R.string.title_nutrition_menu, NewNutritionMenuActivity.class));
		mClassifyList.add(new ClassifyBean(5, R.mipmap.icon_memory_growth, R.string.text_memory_growth, MemoryActivity.class));
        mClassifyList.add(new ClassifyBean(8, R.mipmap.icon_receive_red_packet, R.string.title_receive_red_packet, RedPacketActivity.class));
    }

    /**
     * imageResId and titleId must be valid resource IDs, since they go to setImageRes and
     * getString. className is a raw Class with no constraint on its type.
     */
    public ClassifyBean(int classifyId, int imageResId, int titleId, Class className) {
        this.classifyId = classifyId;
        this.imageResId = imageResId;
        this.titleId = titleId;
        this.className = className;
    }

    private int classifyId;
    private int imageResId;
    private int titleId;
    private Class className;

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public Class getClassName() {
        return className;
    }

    public void setClassName(Class className) {
        this.className = className;
    }
}
