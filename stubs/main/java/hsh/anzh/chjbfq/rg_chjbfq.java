// Stands in for the missing runtime: the player wrapper, a plain MediaPlayer with state events on the main thread.
package hsh.anzh.chjbfq;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import hsh.anzh.jb.AndroidView;
import java.util.Collections;
import java.util.Map;

public class rg_chjbfq extends AndroidView {
    public interface re_n11731 { int dispatch(rg_chjbfq sender, int id, int state); }

    // States: 0 idle/stopped (source set when loaded), 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, -1 error.
    private final Context context;
    private final rg_anzhchjbfqjchl view;
    private final HSPlayer hsPlayer = new HSPlayer();
    private MediaPlayer mp;
    private String url = "";
    private boolean loaded;
    private int state;
    private int scaleType;
    private re_n11731 listener;
    private int listenerId;
    private long lastRx = -1, lastTime;

    public rg_chjbfq(Context context, rg_anzhchjbfqjchl view) {
        super(context, view, null);
        this.context = context;
        this.view = view;
    }

    public class HSPlayer {
        public boolean isPlaying() { return state == 3; }

        public long getCurrentPosition() { return rg_n11785() ? mp.getCurrentPosition() : 0; }

        public long getDuration() { return rg_n11785() ? Math.max(0, mp.getDuration()) : 0; }

        public int[] getVideoSize() {
            return rg_n11785() ? new int[] {mp.getVideoWidth(), mp.getVideoHeight()} : new int[] {0, 0};
        }

        public String getUrl() { return url; }
    }

    public HSPlayer GetHSPlayer() { return hsPlayer; }

    public void rl_chjbfq_n11731(re_n11731 listener, int id) { this.listener = listener; this.listenerId = id; }

    private void report(int newState) {
        if (listener != null) listener.dispatch(this, listenerId, newState);
    }

    private void setSource(String url, Map<String, String> headers) {
        this.url = url;
        loaded = false;
        state = 0;
        if (mp == null) {
            mp = new MediaPlayer();
            mp.setOnPreparedListener(m -> {
                state = 2;
                report(2);
                if (state == 2) {
                    m.start();
                    state = 3;
                    report(3);
                }
            });
            mp.setOnCompletionListener(m -> { state = 5; report(5); });
            mp.setOnErrorListener((m, what, extra) -> { state = -1; report(-1); return true; });
            mp.setOnInfoListener((m, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) report(6);
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) report(7);
                return false;
            });
            view.bind(mp);
        } else {
            mp.reset();
        }
        try {
            mp.setDataSource(context, Uri.parse(url), headers);
            loaded = true;
        } catch (Exception e) {
            state = -1;
            report(-1);
        }
    }

    public void rg_n11804(String url) { setSource(url, null); }

    public void rg_n11835(String url, String headerName, String headerValue) {
        setSource(url, Collections.singletonMap(headerName, headerValue));
    }

    public void rg_n11848(boolean unused, Object unused2) {
        if (!loaded || state != 0) return;
        state = 1;
        mp.prepareAsync();
        report(1);
    }

    public void rg_n11851() {
        if (state != 3) return;
        mp.pause();
        state = 4;
        report(4);
    }

    public void rg_n11852() {
        if (state != 2 && state != 4) return;
        mp.start();
        state = 3;
        report(3);
    }

    public void rg_n11853() {
        if (state == 1) {
            mp.reset();
            loaded = false;
        } else if (rg_n11785()) {
            mp.stop();
        }
        if (state != -1) state = 0;
    }

    public void rg_n11854() {
        if (mp == null) return;
        view.bind(null);
        mp.release();
        mp = null;
        loaded = false;
        state = 0;
    }

    public void rg_n11776(long ms) { if (rg_n11785()) mp.seekTo((int) ms); }

    public void rg_n11797(long ms) { rg_n11776(ms); }

    public boolean rg_n11785() { return loaded && state >= 2 && state <= 5; }

    public void rg_n11789(int type) { view.setRenderType(type); }

    public void rg_n11800(int type) { scaleType = type; }

    public void rg_n11757(boolean on) { view.setKeepScreenOn(on); }

    public String rg_n11803() {
        long rx = TrafficStats.getUidRxBytes(Process.myUid());
        long now = SystemClock.elapsedRealtime();
        long speed = rx < 0 || lastRx < 0 || now <= lastTime ? 0 : (rx - lastRx) * 1000 / (now - lastTime) / 1024;
        lastRx = rx;
        lastTime = now;
        return Math.max(0, speed) + " KB/s";
    }
}
