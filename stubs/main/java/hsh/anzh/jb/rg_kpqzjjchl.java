// Stand-in for the missing runtime: an AdapterView wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

public class rg_kpqzjjchl extends AndroidViewGroup {
    public interface re_n2664 { int dispatch(rg_kpqzjjchl view, int id, int position); }
    public interface re_n2666 { int dispatch(rg_kpqzjjchl view, int id, int position); }

    public rg_kpqzjjchl(Context context, AdapterView<?> view) { super(context, view, null); }

    public AdapterView<?> GetAdapterView() { return (AdapterView<?>) GetView(); }

    public void rl_kpqzjjchl_n2664(re_n2664 l, int id) {
        sRunOnMain(() -> GetAdapterView().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                // Inside a layout pass (checkSelectionChanged) a refilled list would not be laid out again.
                if (parent.isInLayout()) parent.post(() -> l.dispatch(rg_kpqzjjchl.this, id, position));
                else l.dispatch(rg_kpqzjjchl.this, id, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                l.dispatch(rg_kpqzjjchl.this, id, -1);
            }
        }));
    }

    public void rl_kpqzjjchl_n2666(re_n2666 l, int id) {
        sRunOnMain(() -> GetAdapterView().setOnItemClickListener(
                (parent, view, position, rowId) -> l.dispatch(this, id, position)));
    }

    // Called by rg_zdyshpq.getView: the owner's builder listener fills holder.rg_n2613.
    void dispatchBuild(rg_dxshjkpxx holder) {
    }
}
