/* Stand-in for an obfuscated embedded HTTP server (class c.a.a.a_2, not served by any registry), handing on to
   the served NanoHTTPD (fi.iki.elonen): serve(j) answers each request; j.h() is the URI, j.f() the parameters,
   l the response. */
package c.a.a;

import java.io.IOException;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public abstract class a_2 {

    /** One request. */
    public interface j {
        /** The request URI. */
        String h();

        /** The query/form parameters. */
        Map<String, String> f();
    }

    /** One response. */
    public static class l {
        final NanoHTTPD.Response response;

        l(NanoHTTPD.Response response) {
            this.response = response;
        }
    }

    private final NanoHTTPD mServer;

    public a_2(String hostname, int port) {
        mServer = new NanoHTTPD(hostname, port) {
            @Override
            @SuppressWarnings("deprecation")
            public Response serve(final IHTTPSession session) {
                l answer = a_2.this.serve(new j() {
                    @Override
                    public String h() {
                        return session.getUri();
                    }

                    @Override
                    public Map<String, String> f() {
                        return session.getParms();
                    }
                });
                return answer != null ? answer.response
                        : newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
            }
        };
    }

    public abstract l serve(j session);

    public static l newFixedLengthResponse(String msg) {
        return new l(NanoHTTPD.newFixedLengthResponse(msg));
    }

    public void start() throws IOException {
        mServer.start();
    }

    public void stop() {
        mServer.stop();
    }

    public boolean isAlive() {
        return mServer.isAlive();
    }
}
