/*
 * Walks the news screen's three entries with the shared ShellTests helpers. Notices and adverts
 * each open their own list activity, and customer service starts a chat intent. Each list activity
 * is built from the intent the news screen tried to start. The advert title must show only in the
 * advert list, not among the notices.
 */
package com.evvovan.www.loye.code.notice;

import static com.evvovan.www.loye.ShellTests.nextStarted;
import static com.evvovan.www.loye.ShellTests.server;
import static com.evvovan.www.loye.ShellTests.waitForText;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.notice.widget.AdvertiseListActivity;
import com.evvovan.www.loye.code.notice.widget.NewsActivity;
import com.evvovan.www.loye.code.notice.widget.NoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** News lists notices and adverts apart; customer service opens a QQ chat with the platform. */
    @Test
    public void noticesAdvertsAndCustomerService() {
        // server() runs before any screen is built.
        server();
        final NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        news.findViewById(R.id.news_notice).performClick();
        Intent notices = nextStarted(news);
        assertEquals(NoticeActivity.class.getName(), notices.getComponent().getClassName());
        NoticeActivity noticeList = Robolectric.buildActivity(NoticeActivity.class, notices).setup().get();
        waitForText(noticeList, "系统通知");
        // Once the notice list has loaded, the advert title must be absent from it.
        assertNull(com.evvovan.www.loye.ShellTests.findText(noticeList.getWindow().getDecorView(), "双十二大促"));

        // Idles the main looper so work left from the notice list finishes before the news screen
        // is clicked again.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        news.findViewById(R.id.news_advertise).performClick();
        Intent adverts = nextStarted(news);
        assertEquals(AdvertiseListActivity.class.getName(), adverts.getComponent().getClassName());
        waitForText(Robolectric.buildActivity(AdvertiseListActivity.class, adverts).setup().get(), "双十二大促");

        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        news.findViewById(R.id.news_customer_service).performClick();
        final Intent[] chat = new Intent[1];
        // The chat is started through the application, so it is polled from the application's
        // shadow. The intent is kept in chat[0] because getNextStartedActivity removes it.
        waitUntil("QQ chat", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                chat[0] = Shadows.shadowOf(news.getApplication()).getNextStartedActivity();
                return chat[0] != null;
            }
        });
        // Only the data URI is checked, which names the chat type and the account to open.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", chat[0].getDataString());
    }
}
