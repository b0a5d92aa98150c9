/*
 * Checks that the nutrition menu lists recipes from the test server, and that tapping one starts
 * the recipe detail screen with the recipe's name as an extra.
 */
package com.evvovan.www.loye.code.menu;

import static com.evvovan.www.loye.ShellTests.clickRow;
import static com.evvovan.www.loye.ShellTests.layout;
import static com.evvovan.www.loye.ShellTests.nextStarted;
import static com.evvovan.www.loye.ShellTests.server;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.menu.widget.MenuDetailActivity;
import com.evvovan.www.loye.code.menu.widget.NewNutritionMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NutritionMenuTest {

    /** The menu lists the recipes of its category with their text; a recipe opens its detail. */
    @Test
    public void recipesListAndOpen() {
        server();
        NewNutritionMenuActivity menu = Robolectric.buildActivity(NewNutritionMenuActivity.class).setup().get();
        // Lays out the recycler view so its rows exist as views before the recipe text is
        // searched.
        layout((RecyclerView) menu.findViewById(R.id.nutrition_menu_recyclerView));
        TextView recipe = waitForText(menu, "南瓜小米粥");
        // Clicks through the row that holds the text.
        clickRow(recipe);
        Intent detail = nextStarted(menu);
        assertEquals(MenuDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is told which recipe to show through the name extra.
        assertEquals("南瓜小米粥", detail.getStringExtra("name"));
    }
}
