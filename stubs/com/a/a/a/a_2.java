/* Stand-in for an obfuscated async HTTP client library (package com.a.a.a, not served by any registry):
   the asynchronous client, handing requests on to OkHttp 3. b(url, params, h) = GET, c(url, params, h) = POST
   (form), a(url, headers, params, h) = POST (form) with headers, c(url, h) = GET, d(url, h) = POST,
   b(context, url, entity, type, h) / a(context, url, headers, entity, type, h) = POST of an entity;
   a(shouldEncodeUrl, url, params) builds the URL with its query string. */
package com.a.a.a;

import android.content.Context;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.message.BasicHeader;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

public class a_2 {

    private static final OkHttpClient SHARED = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    protected final OkHttpClient mClient;

    public a_2() {
        mClient = SHARED;
    }

    /** url plus "?" and the encoded parameters (or "&" when url already has a query). */
    public static String a(boolean shouldEncodeUrl, String url, z params) {
        if (url == null) {
            return null;
        }
        if (params == null || params.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + params.toString();
    }

    /** GET with parameters. */
    public void b(String url, z params, o handler) {
        send(new Request.Builder().url(a(false, url, params)).get().build(), handler);
    }

    /** POST with parameters as a form body. */
    public void c(String url, z params, o handler) {
        send(new Request.Builder().url(url).post(params != null ? params.toFormBody() : new FormBody.Builder().build())
                .build(), handler);
    }

    /** POST with headers and parameters as a form body. */
    public void a(String url, Header[] headers, z params, o handler) {
        Request.Builder builder = withHeaders(new Request.Builder().url(url), headers);
        send(builder.post(params != null ? params.toFormBody() : new FormBody.Builder().build()).build(), handler);
    }

    /** POST of an entity. */
    public void b(Context context, String url, HttpEntity entity, String contentType, o handler) {
        a(context, url, null, entity, contentType, handler);
    }

    /**
     * POST of an entity with headers: contentType (or else the entity's own) is the body's type, and the
     * entity's content encoding goes with it as a header. The handler hears the upload's progress.
     */
    public void a(Context context, String url, Header[] headers, HttpEntity entity, String contentType, o handler) {
        Request.Builder builder = withHeaders(new Request.Builder().url(url), headers);
        if (entity != null && entity.getContentEncoding() != null) {
            builder.header("Content-Encoding", entity.getContentEncoding().getValue());
        }
        send(builder.post(new EntityBody(entity, contentType, handler)).build(), handler);
    }

    private static Request.Builder withHeaders(Request.Builder builder, Header[] headers) {
        if (headers != null) {
            Headers.Builder h = new Headers.Builder();
            for (Header header : headers) {
                // The library sends header values as they are; OkHttp checks them unless told not to.
                h.addUnsafeNonAscii(header.getName(), header.getValue());
            }
            builder.headers(h.build());
        }
        return builder;
    }

    /** GET without parameters. */
    public void c(String url, o handler) {
        b(url, null, handler);
    }

    /** POST without parameters. */
    public void d(String url, o handler) {
        c(url, null, handler);
    }

    /** true: requests run on the calling thread. */
    protected boolean isSynchronous() {
        return false;
    }

    protected void send(Request request, final o handler) {
        Call call = mClient.newCall(request);
        if (isSynchronous() || (handler != null && handler.getUseSynchronousMode())) {
            try {
                Response response = call.execute();
                deliver(response, handler);
            } catch (IOException e) {
                if (handler != null) {
                    handler.sendFailureMessage(0, null, null, e);
                }
            }
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (handler != null) {
                    handler.sendFailureMessage(0, null, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (handler == null) {
                    response.close();
                    return;
                }
                try {
                    deliver(response, handler);
                } catch (IOException e) {
                    handler.sendFailureMessage(response.code(), null, null, e);
                }
            }
        });
    }

    /** An entity, written to the connection when OkHttp sends the request. */
    private static final class EntityBody extends RequestBody {
        private final HttpEntity mEntity;
        private final MediaType mType;
        private final o mHandler;

        EntityBody(HttpEntity entity, String contentType, o handler) {
            mEntity = entity;
            if (contentType == null && entity != null && entity.getContentType() != null) {
                contentType = entity.getContentType().getValue();
            }
            mType = contentType != null ? MediaType.parse(contentType) : null;
            mHandler = handler;
        }

        @Override
        public MediaType contentType() {
            return mType;
        }

        @Override
        public long contentLength() {
            return mEntity != null ? mEntity.getContentLength() : 0;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            if (mEntity == null) {
                return;
            }
            final long total = contentLength();
            OutputStream out = new FilterOutputStream(sink.outputStream()) {
                private long mWritten;

                @Override
                public void write(int b) throws IOException {
                    out.write(b);
                    progress(1);
                }

                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    out.write(b, off, len);
                    progress(len);
                }

                private void progress(int len) {
                    mWritten += len;
                    if (mHandler != null) {
                        mHandler.sendProgressMessage(mWritten, total);
                    }
                }
            };
            mEntity.writeTo(out);
            out.flush();
        }
    }

    private static void deliver(Response response, o handler) throws IOException {
        try {
            ResponseBody body = response.body();
            byte[] bytes = body != null ? body.bytes() : null;
            Headers h = response.headers();
            Header[] headers = new Header[h.size()];
            for (int k = 0; k < h.size(); k++) {
                headers[k] = new BasicHeader(h.name(k), h.value(k));
            }
            if (handler != null) {
                handler.sendResponseMessage(response.code(), headers, bytes);
            }
        } finally {
            response.close();
        }
    }
}
