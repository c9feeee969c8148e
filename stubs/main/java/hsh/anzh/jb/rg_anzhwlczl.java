// Stands in for the missing runtime: blocking HTTP GET on OkHttp.
package hsh.anzh.jb;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class rg_anzhwlczl {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static byte[] rg_n8214(String url) {
        return rg_n8216(url, 0, null, null, null, true, null, 0, 0, null);
    }

    public static byte[] rg_n8216(String url, int method, String body, String cookie, String headers,
                                  boolean redirects, String charset, int retries, int timeoutMs, Object extra) {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (cookie != null && !cookie.isEmpty()) builder.header("Cookie", cookie);
            OkHttpClient client = timeoutMs > 0 ? CLIENT.newBuilder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build() : CLIENT;
            try (Response r = client.newCall(builder.build()).execute()) {
                return r.isSuccessful() ? r.body().bytes() : new byte[0];
            }
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
