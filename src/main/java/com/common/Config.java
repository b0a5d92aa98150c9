/*
 * Holds static app key, app secret and SMS template ID constants for other code.
 */
package com.common;

public class Config {

    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public static final int SMSTEMPLATEID = 114;
}
