// Stand-in for the missing runtime: a CompoundButton wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.CompoundButton;

public class rg_zgannjchl extends rg_ann {
    public interface re_n4779 { int dispatch(rg_zgannjchl view, int id, boolean isChecked); }

    public rg_zgannjchl(Context context, CompoundButton view) { super(context, view); }

    public void rl_zgannjchl_n4779(re_n4779 l, int id) {
        sRunOnMain(() -> ((CompoundButton) GetView()).setOnCheckedChangeListener(
                (b, checked) -> l.dispatch(this, id, checked)));
    }

    public void rg_n4782(boolean checked) { sRunOnMain(() -> ((CompoundButton) GetView()).setChecked(checked)); }
}
