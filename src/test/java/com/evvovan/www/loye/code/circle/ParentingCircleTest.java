/*
 * Drives the parenting circle screens under Robolectric, with server() called before any activity
 * is built. The first test waits for the first tab's list to fill and checks the knowledge tab's
 * label. It then searches the attached ViewPager pages for one article by title, clicks its row
 * and checks the launch intent. Finally it builds the detail activity from that same intent and
 * waits for its WebView to receive HTML. The second test calls recreate() right after setup and
 * expects the first list to load again in the new instance.
 */
package com.evvovan.www.loye.code.circle;

import static com.evvovan.www.loye.ShellTests.clickRow;
import static com.evvovan.www.loye.ShellTests.nextStarted;
import static com.evvovan.www.loye.ShellTests.server;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.circle.widget.ParentingCircleActivity;
import com.evvovan.www.loye.code.circle.widget.ParentingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ParentingCircleTest {

    /** The circle's tabs list their category's articles; an article opens with its content. */
    @Test
    public void tabsListArticlesAndDetailShowsContent() {
        server();
        ParentingCircleActivity circle = Robolectric.buildActivity(ParentingCircleActivity.class).setup().get();
        waitForText(circle, "宝宝夜醒怎么办");
        ((RadioButton) circle.findViewById(R.id.rb_hot_recommended)).setChecked(true);
        assertEquals("育儿知识", ((RadioButton) circle.findViewById(R.id.rb_hot_recommended)).getText().toString());
        // Other tests publish into this category too: find the article in the shown list and
        // scroll to it.
        final android.support.v4.view.ViewPager pages = circle.findViewById(R.id.circle_viewpager);
        // Holds {page child index, row index}. Both stay -1 until the callable sees the title, and
        // they are read only after waitUntil has returned.
        final int[] found = {-1, -1};
        waitUntil("knowledge list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Child order in a ViewPager need not match page position, and other tests add
                // articles to this category, so every attached page and every row is scanned.
                for (int p = 0; p < pages.getChildCount(); p++) {
                    android.support.v7.widget.RecyclerView list = pages.getChildAt(p).findViewById(R.id.circle_recyclerView);
                    // Skips pages whose list is not there or whose adapter is not a BaseAdapter,
                    // whose data could not be read below.
                    if (list == null || !(list.getAdapter() instanceof com.evvovan.www.loye.adapter.recycleradapter.BaseAdapter)) {
                        continue;
                    }
                    java.util.List<?> data = ((com.evvovan.www.loye.adapter.recycleradapter.BaseAdapter<?>) list.getAdapter()).getAllData();
                    for (int i = 0; i < data.size(); i++) {
                        // The cast takes every item of such an adapter to be a
                        // ParentingDetailBean. Returning true with found filled ends the wait.
                        if ("疫苗接种时间表".equals(((com.evvovan.www.loye.code.circle.bean.ParentingDetailBean) data.get(i)).getTitle())) {
                            found[0] = p;
                            found[1] = i;
                            return true;
                        }
                    }
                }
                // False until some attached page's data holds the title.
                return false;
            }
        });
        android.support.v7.widget.RecyclerView knowledge = pages.getChildAt(found[0]).findViewById(R.id.circle_recyclerView);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // list is scrolled to it and laid out before the holder is looked up.
        knowledge.scrollToPosition(found[1]);
        com.evvovan.www.loye.ShellTests.layout(knowledge);
        knowledge.findViewHolderForAdapterPosition(found[1]).itemView.performClick();
        Intent open = nextStarted(circle);
        assertEquals(ParentingDetailActivity.class.getName(), open.getComponent().getClassName());
        // The chosen article must reach the detail screen as the int extra "id" equal to 4.
        assertEquals(4, open.getIntExtra("id", 0));

        ParentingDetailActivity detail = Robolectric.buildActivity(ParentingDetailActivity.class, open).setup().get();
        final WebView web = detail.findViewById(R.id.parenting_detail_webView);
        waitUntil("article content", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The content counts as loaded once the WebView shadow has recorded a
                // loadDataWithBaseURL call.
                return shadowOf(web).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertEquals("疫苗接种时间表", ((android.widget.TextView) detail.findViewById(R.id.title_bar_title)).getText().toString());
        // The loaded data must be HTML, checked by a paragraph tag.
        org.junit.Assert.assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>"));
    }

    /** Recreated (e.g. rotated), the circle restores its lists and the first one loads again. */
    @Test
    public void listsLoadAfterRecreate() {
        server();
        // recreate() destroys the set-up instance and builds a new one, so the text must appear
        // through the rebuilt lists.
        ParentingCircleActivity circle = Robolectric.buildActivity(ParentingCircleActivity.class).setup().recreate().get();
        waitForText(circle, "宝宝夜醒怎么办");
    }
}
