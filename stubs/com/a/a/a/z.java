/* Stand-in for an obfuscated async HTTP client library (package com.a.a.a, not served by any registry):
   request parameters (name/value pairs, a name once per value: a list goes as its items under one name), sent as a
   query string or a form body. */
package com.a.a.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.message.BasicNameValuePair;
import okhttp3.FormBody;

public class z {

    private final List<BasicNameValuePair> mParams = new ArrayList<BasicNameValuePair>();

    public z() {
    }

    public z(Map<String, String> source) {
        if (source != null) {
            for (Map.Entry<String, String> e : source.entrySet()) {
                b(e.getKey(), e.getValue());
            }
        }
    }

    /** Adds a parameter (the library's put; a name given again adds another value, as a list's items come). */
    public void b(String key, String value) {
        if (key != null && value != null) {
            mParams.add(new BasicNameValuePair(key, value));
        }
    }

    public void put(String key, int value) {
        b(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        b(key, String.valueOf(value));
    }

    /** The parameters as name/value pairs, in the order they were set. */
    public List<BasicNameValuePair> a() {
        return new ArrayList<BasicNameValuePair>(mParams);
    }

    public void remove(String key) {
        mParams.removeIf(e -> e.getName().equals(key));
    }

    public boolean has(String key) {
        return mParams.stream().anyMatch(e -> e.getName().equals(key));
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    FormBody toFormBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (BasicNameValuePair e : mParams) {
            builder.add(e.getName(), e.getValue());
        }
        return builder.build();
    }

    /** name=value pairs joined by '&', URL-encoded. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (BasicNameValuePair e : mParams) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(e.getName())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
