// Stand-in for the IR-remote cloud SDK's Utility (outside SDK, not served).
package com.calvirio.sdk.utils;

import java.util.Collection;

public class Utility {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
