package com.elreria.loye;

import static com.elreria.ElreriaTests.loggedInUser;
import static com.elreria.ElreriaTests.robotOne;
import static com.elreria.ElreriaTests.server;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elreria.loye.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void robotSelectorOpensMainScreen() {
        server();
        loggedInUser("abc12345");
        Intent open = robotOne();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, open).setup().get();
    }
}
