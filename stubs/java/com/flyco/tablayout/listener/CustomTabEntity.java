// Stand-in for FlycoTabLayout (CustomTabEntity): title and icons of one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
