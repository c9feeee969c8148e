// Stands in for the missing runtime: an asynchronous GET client on OkHttp, reporting on the main thread.
package hsh.anzh.wl.OKHTTPfw;

import android.os.Handler;
import android.os.Looper;
import com.lzy.okgo.model.Response;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class rg_wlfwl {
    public interface re_n13920 { int dispatch(rg_wlfwl sender, int id, String body, Response response, Object tag, int status); }
    public interface re_n13929 { int dispatch(rg_wlfwl sender, int id, Throwable error, Response response, Object tag, int status); }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private int responseType = 1;
    private re_n13920 onSuccess;
    private int successId;
    private re_n13929 onFailure;
    private int failureId;

    public void rg_n13893(int type) { responseType = type; }

    public void rl_wlfwl_n13920(re_n13920 listener, int id) { onSuccess = listener; successId = id; }

    public void rl_wlfwl_n13929(re_n13929 listener, int id) { onFailure = listener; failureId = id; }

    public void rg_n13760(String url, int method, Object body, Object contentType, int connectTimeout, int readTimeout,
                          final Object tag, int retries, boolean p9, boolean p10, Object p11, Object p12, Object p13, Object p14) {
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail(e, new Response(null), tag, 0);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) { fail(e, new Response(null), tag, 0); }

            @Override
            public void onResponse(Call call, okhttp3.Response r) {
                final int code = r.code();
                final Response response = new Response(r.headers());
                final String text;
                try {
                    text = r.body().string();
                } catch (IOException e) {
                    fail(e, response, tag, code);
                    return;
                } finally {
                    r.close();
                }
                if (!r.isSuccessful()) {
                    fail(new IOException("HTTP " + code + " " + r.message()), response, tag, code);
                    return;
                }
                MAIN.post(new Runnable() {
                    public void run() {
                        if (onSuccess != null) onSuccess.dispatch(rg_wlfwl.this, successId, text, response, tag, code);
                    }
                });
            }
        });
    }

    private void fail(final Throwable error, final Response response, final Object tag, final int code) {
        MAIN.post(new Runnable() {
            public void run() {
                if (onFailure != null) onFailure.dispatch(rg_wlfwl.this, failureId, error, response, tag, code);
            }
        });
    }
}
