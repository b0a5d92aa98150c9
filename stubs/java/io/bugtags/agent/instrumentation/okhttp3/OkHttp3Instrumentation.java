// Stand-in for the Bugtags agent (OkHttp3Instrumentation): records nothing and sets the body as asked.
package io.bugtags.agent.instrumentation.okhttp3;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttp3Instrumentation {
    public static Response.Builder body(Response.Builder builder, ResponseBody body) {
        return builder.body(body);
    }
}
