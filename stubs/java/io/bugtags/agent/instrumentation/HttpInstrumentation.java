// Stand-in for the Bugtags agent (HttpInstrumentation): records nothing and hands the connection back.
package io.bugtags.agent.instrumentation;

import java.net.URLConnection;

public class HttpInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
