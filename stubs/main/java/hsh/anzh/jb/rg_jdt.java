// Stand-in for the missing runtime: a ProgressBar wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.ProgressBar;

public class rg_jdt extends AndroidView {
    public rg_jdt(Context context, ProgressBar view) { super(context, view, null); }

    public void rg_n4236(int max) { sRunOnMain(() -> ((ProgressBar) GetView()).setMax(max)); }
    public void rg_n4239(int progress) { sRunOnMain(() -> ((ProgressBar) GetView()).setProgress(progress)); }
}
