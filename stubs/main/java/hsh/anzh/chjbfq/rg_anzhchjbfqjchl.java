// Stands in for the missing runtime: the player view for layouts, holding a SurfaceView or a TextureView.
package hsh.anzh.chjbfq;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public class rg_anzhchjbfqjchl extends FrameLayout {
    private View renderView;
    private int renderType = -1;
    private Surface surface;
    private MediaPlayer player;

    public rg_anzhchjbfqjchl(Context context) { this(context, null); }

    public rg_anzhchjbfqjchl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderType(0);
    }

    void bind(MediaPlayer mp) {
        player = mp;
        if (mp != null && surface != null) mp.setSurface(surface);
    }

    private void setSurface(Surface s) {
        surface = s;
        if (player != null) player.setSurface(s);
    }

    void setRenderType(int type) {
        if (type == renderType) return;
        renderType = type;
        if (renderView != null) removeView(renderView);
        setSurface(null);
        if (type == 1) {
            final TextureView tv = new TextureView(getContext());
            tv.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) { setSurface(new Surface(st)); }
                public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {}
                public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                    if (renderView == tv) setSurface(null);
                    return true;
                }
                public void onSurfaceTextureUpdated(SurfaceTexture st) {}
            });
            renderView = tv;
        } else {
            final SurfaceView sv = new SurfaceView(getContext());
            sv.getHolder().addCallback(new SurfaceHolder.Callback() {
                public void surfaceCreated(SurfaceHolder h) { setSurface(h.getSurface()); }
                public void surfaceChanged(SurfaceHolder h, int format, int w, int hh) {}
                public void surfaceDestroyed(SurfaceHolder h) { if (renderView == sv) setSurface(null); }
            });
            renderView = sv;
        }
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }
}
