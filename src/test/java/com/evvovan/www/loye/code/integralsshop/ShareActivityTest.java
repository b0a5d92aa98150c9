/*
 * Checks the invitation-code box on ShareActivity: it signs up a friend to obtain a real code,
 * then signs up a second number. It enters an unknown code and then the friend's code, waiting
 * each time for the toast the server's reply produces.
 */
package com.evvovan.www.loye.code.integralsshop;

import static com.evvovan.www.loye.ShellTests.enableClicks;
import static com.evvovan.www.loye.ShellTests.signUp;
import static com.evvovan.www.loye.ShellTests.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.integralsshop.widget.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /** An unknown invitation code is refused with the server's word; a friend's code is accepted. */
    @Test
    public void invitationCodeIsAcceptedOnlyWhenValid() {
        String friendCode = signUp("13800009990").getInvitation_code();
        signUp("13800009991");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        EditText code = share.findViewById(R.id.edt_share_top);

        code.setText("NOPE");
        share.findViewById(R.id.btn_share_top).performClick();
        waitForToast("邀请码不存在");

        // Between the two taps, the main looper is idled and enableClicks is called; the second
        // tap is only registered after both.
        ShadowLooper.idleMainLooper();
        enableClicks();
        code.setText(friendCode);
        share.findViewById(R.id.btn_share_top).performClick();
        waitForToast("接受邀请成功");
    }

    /**
     * Polls until the newest toast has exactly this text, naming the wait after the text for
     * failure messages.
     */
    private static void waitForToast(final String text) {
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
