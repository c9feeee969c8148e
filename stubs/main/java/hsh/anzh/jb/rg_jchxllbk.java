// Stand-in for the missing runtime: a Spinner wrapper with its item list.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.Spinner;

public class rg_jchxllbk extends rg_kpqzjjchl {
    private final rg_xllbxmlb mItems = new rg_xllbxmlb();

    public rg_jchxllbk(Context context, Spinner view) {
        super(context, view);
        sRunOnMain(() -> view.setAdapter(mItems));
    }

    public rg_xllbxmlb rg_n4118() { return mItems; }

    public void rg_n2678(int position) { sRunOnMain(() -> ((Spinner) GetView()).setSelection(position)); }

    public void rg_n2834(int res) { sRunOnMain(() -> ((Spinner) GetView()).setPopupBackgroundResource(res)); }
}
