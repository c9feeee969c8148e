// Stand-in for the missing runtime: a wrapper around an android.view.ViewGroup.
package hsh.anzh.jb;

import android.content.Context;
import android.view.ViewGroup;

public class AndroidViewGroup extends AndroidView {
    public AndroidViewGroup(Context context, ViewGroup view, Object objResAttr) {
        super(context, view, objResAttr);
    }

    public ViewGroup GetViewGroup() { return (ViewGroup) GetView(); }

    public void rg_n3447(AndroidView child, Object unused) {
        sRunOnMain(() -> GetViewGroup().addView(child.GetView()));
    }

    public void rg_n3467() { sRunOnMain(() -> GetViewGroup().removeAllViews()); }
}
