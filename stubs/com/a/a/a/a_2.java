/* Stand-in for an obfuscated async HTTP client library (package com.a.a.a, not served by any registry):
   the asynchronous client, handing requests on to OkHttp 3. b(url, params, h) = GET, c(url, params, h) = POST
   (form), c(url, h) = GET, d(url, h) = POST; a(..) builds the URL with its query string. */
package com.a.a.a;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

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
