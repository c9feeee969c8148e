// Stand-in for the missing runtime: the Application (named in the manifest).
package hsh.anzh.jb;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class rg_yychx extends Application {
    public static rg_yychx sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
    }

    // A toast from any thread: shown at once on the main thread, posted (not waited for) otherwise.
    public static void rg_n34(String text, boolean longToast) {
        Runnable show = () -> Toast.makeText(sApp, text, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        if (Looper.getMainLooper().isCurrentThread()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }

    public static Resources rg_n49() { return sApp.getResources(); }
}
