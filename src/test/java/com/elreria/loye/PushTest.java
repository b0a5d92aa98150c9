/*
 * Checks that a push client id handed to GTpushIntentService reaches both the logged-in user's
 * cloud account and MWAccessConfig's stored client id. The service is built through Robolectric
 * and given the id directly. The test polls the server until the account's pushId matches, and
 * only then reads the local config.
 */
package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.server;
import static com.elreria.ElreriaTests.waitUntil;
import static org.junit.Assert.assertEquals;

import com.elreria.loye.service.GTpushIntentService;
import com.telderia.cms.config.MWAccessConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** The push service's client id is kept and registered with the cloud for the logged-in user. */
    @Test
    public void pushClientIdIsRegistered() {
        final String phone = loggedInUser("abc12345");
        GTpushIntentService push = Robolectric.buildService(GTpushIntentService.class).create().get();
        push.onReceiveClientId(RuntimeEnvironment.getApplication(), "client-42");
        waitUntil("registered", () -> "client-42".equals(server().account(phone).pushId));
        assertEquals("client-42", MWAccessConfig.getClientID());
    }
}
