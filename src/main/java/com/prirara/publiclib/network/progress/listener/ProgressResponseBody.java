/*
 * Wraps an OkHttp response body so that reading it is counted. source() builds one counting source
 * over the wrapped body's source. Each read reports to the listener the bytes read so far, the
 * content length and whether the end was reached.
 */
package com.prirara.publiclib.network.progress.listener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** Response body that reports the bytes read so far to a ProgressListener. */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so every caller reads the same stream and the count is never
        // restarted.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // A read of -1 marks the end and adds nothing. For example, a 1000-byte body
                    // read as 512 then 488 reports 512, then 1000, then 1000 again with done true.
                    read += n != -1 ? n : 0;
                    if (listener != null) listener.onProgress(read, contentLength(), n == -1);
                    return n;
                }
            });
        }
        return source;
    }
}
