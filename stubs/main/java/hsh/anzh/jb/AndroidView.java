// Stand-in for the missing runtime: the base wrapper around an android.view.View.
package hsh.anzh.jb;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AndroidView {
    public interface re_n2947 { int dispatch(AndroidView view, int id); }
    public interface re_n2949 { int dispatch(AndroidView view, int id, MenuItem item); }
    public interface re_n2955 { int dispatch(AndroidView view, int id, boolean hasFocus); }
    public interface re_n2967 { int dispatch(AndroidView view, int id); }

    private View mView;
    protected Context mContext;
    private Object mValue1, mValue2;
    private re_n2949 mMenuListener;
    private int mMenuId;

    public AndroidView() {
    }

    public AndroidView(Context context, View view, Object objResAttr) {
        mContext = context;
        mView = view;
        if (view != null) view.setTag(this);
    }

    public View GetView() { return mView; }

    public void onInitControlContent(Context context, Object objResAttr) {
        if (mContext == null) mContext = context;
    }

    public static AndroidView sSafeGetVolView(View view) {
        if (view == null) return null;
        Object tag = view.getTag();
        return tag instanceof AndroidView ? (AndroidView) tag : null;
    }

    // Runs r on the main thread: inline there, otherwise posted and waited for (at most 10 s).
    public static void sRunOnMain(final Runnable r) {
        if (Looper.getMainLooper().isCurrentThread()) { r.run(); return; }
        final CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(() -> {
            try { r.run(); } finally { done.countDown(); }
        });
        try {
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected int dp(double v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) v,
                mView.getResources().getDisplayMetrics());
    }

    public void rg_n2996(int visibility) { sRunOnMain(() -> mView.setVisibility(visibility)); }
    public void rg_n3191(int color) { sRunOnMain(() -> mView.setBackgroundColor(color)); }
    public void rg_n3189(int res) { sRunOnMain(() -> mView.setBackgroundResource(res)); }
    public void rg_n2978(boolean b) { sRunOnMain(() -> mView.setFocusable(b)); }
    public void rg_n2990(boolean b) { sRunOnMain(() -> mView.setFocusableInTouchMode(b)); }
    public void rg_n3060(boolean b) { sRunOnMain(() -> mView.setSelected(b)); }
    public void rg_n3160(int mode) { sRunOnMain(() -> mView.setOverScrollMode(mode)); }
    public void rg_n3214() { sRunOnMain(() -> mView.requestFocus()); }
    public void rg_n3012(int id) { sRunOnMain(() -> mView.setId(id)); }
    public void rg_n3006(Object v) { mValue1 = v; }
    public void rg_n3024(Object v) { mValue2 = v; }

    public void rg_n3242(int w, int h) {
        sRunOnMain(() -> {
            ViewGroup.LayoutParams lp = mView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.MarginLayoutParams(w, h);
            } else {
                lp.width = w;
                lp.height = h;
            }
            mView.setLayoutParams(lp);
        });
    }

    public void rg_n3245(int w, int h) { rg_n3242(w, h < 0 ? h : dp(h)); }

    public void rg_n3229(int l, int t, int r, int b) { sRunOnMain(() -> mView.setPadding(l, t, r, b)); }

    public void rg_n3248(int l, int t, int r, int b) {
        sRunOnMain(() -> {
            ViewGroup.LayoutParams lp = mView.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp;
            if (lp instanceof ViewGroup.MarginLayoutParams) mlp = (ViewGroup.MarginLayoutParams) lp;
            else if (lp == null) mlp = new ViewGroup.MarginLayoutParams(-2, -2);
            else if (mView.getParent() == null) mlp = new ViewGroup.MarginLayoutParams(lp);
            else return;
            mlp.setMargins(l, t, r, b);
            mView.setLayoutParams(mlp);
        });
    }

    public void rg_n3200(int shape, int strokeWidth, int strokeColor, int fillColor, int cornerRadius,
                         int unused, boolean unused2) {
        sRunOnMain(() -> {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(shape == 2 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            gd.setStroke(strokeWidth, strokeColor);
            gd.setColor(fillColor);
            gd.setCornerRadius(cornerRadius);
            mView.setBackground(gd);
        });
    }

    public void rg_n3298(rg_cchxx menu) {
        sRunOnMain(() -> {
            PopupMenu popup = new PopupMenu(mView.getContext(), mView);
            menu.fill(popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                if (mMenuListener != null) mMenuListener.dispatch(this, mMenuId, item);
                return true;
            });
            popup.show();
        });
    }

    public void rl_AndroidView_n2947(re_n2947 l, int id) {
        sRunOnMain(() -> mView.setOnClickListener(v -> l.dispatch(this, id)));
    }

    public void rl_AndroidView_n2949(re_n2949 l, int id) {
        mMenuListener = l;
        mMenuId = id;
    }

    public void rl_AndroidView_n2955(re_n2955 l, int id) {
        sRunOnMain(() -> mView.setOnFocusChangeListener((v, has) -> l.dispatch(this, id, has)));
    }

    public void rl_AndroidView_n2967(re_n2967 l, int id) {
        sRunOnMain(() -> mView.addOnLayoutChangeListener(
                (v, a, b, c, d, e, f, g, h) -> l.dispatch(this, id)));
    }
}
