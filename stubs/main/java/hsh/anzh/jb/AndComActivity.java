// Stand-in for the missing runtime: the base Activity of the app's screens.
package hsh.anzh.jb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AndComActivity extends Activity {
    private static final String EXTRA_ARGS = "hsh.anzh.jb.AndComActivity.args";
    private static final Map<Integer, Object[]> sArgs = new ConcurrentHashMap<>();
    private static final AtomicInteger sNextKey = new AtomicInteger();

    public abstract AndroidViewGroup GetAndroidActivityContainer();

    protected boolean onInitAndroidActivity() { return true; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onInitAndroidActivity()) {
            finish();
            return;
        }
        Intent intent = getIntent();
        Object[] args = intent != null && intent.hasExtra(EXTRA_ARGS)
                ? sArgs.get(intent.getIntExtra(EXTRA_ARGS, 0)) : null;
        rg_n11539(intent, args, 0);
        rg_n11552();
    }

    @Override protected void onStart() { super.onStart(); rg_n11543(); }
    @Override protected void onResume() { super.onResume(); rg_n11547(); }
    @Override protected void onPause() { super.onPause(); rg_n11548(); }
    @Override protected void onDestroy() { super.onDestroy(); rg_n11549(); }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return rg_n11578(event.getAction(), event.getKeyCode(), event);
    }

    @Override
    public void onBackPressed() { rg_n11590(); }

    public void rg_n11539(Intent intent, Object[] args, int code) { }
    public void rg_n11543() { }
    public void rg_n11547() { }
    public void rg_n11548() { }
    public void rg_n11549() { }
    public void rg_n11552() { }

    public boolean rg_n11578(int action, int keyCode, KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public boolean rg_n11590() {
        finish();
        return true;
    }

    public static void rg_n2312(Activity activity) { activity.finish(); }

    public static void rg_n2336(Context context, int icon, String message, String title) {
        AndroidView.sRunOnMain(() -> new AlertDialog.Builder(context).setIcon(icon).setTitle(title)
                .setMessage(message).setPositiveButton("确定", null).show());
    }

    public static void rg_n2364(Activity activity, boolean fullScreen) {
        if (fullScreen) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void rg_n2389(Activity activity, int unused) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void sStartNewActivity(Context context, Class<?> cls, Object[] args, int unused1, int unused2) {
        Intent intent = new Intent(context, cls);
        if (args != null) {
            int key = sNextKey.incrementAndGet();
            sArgs.put(key, args);
            intent.putExtra(EXTRA_ARGS, key);
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
