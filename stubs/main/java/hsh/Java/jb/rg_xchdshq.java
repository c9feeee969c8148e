// Stands in for the missing runtime: a repeating timer on the main thread.
package hsh.Java.jb;

import android.os.Handler;
import android.os.Looper;

public class rg_xchdshq {
    public interface re_n18017 { int dispatch(rg_xchdshq sender, int timeID, Object tag, Object param); }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private re_n18017 listener;
    private Runnable tick;

    public void rl_xchdshq_n18017(re_n18017 listener, int id) { this.listener = listener; }

    public void rg_n18011(final int periodMs, final int timeID, final Object tag, final Object param) {
        rg_n18016();
        tick = new Runnable() {
            public void run() {
                handler.postDelayed(this, periodMs);
                if (listener != null) listener.dispatch(rg_xchdshq.this, timeID, tag, param);
            }
        };
        handler.postDelayed(tick, periodMs);
    }

    public void rg_n18016() {
        if (tick != null) handler.removeCallbacks(tick);
        tick = null;
    }
}
