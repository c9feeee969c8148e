// Stand-in for the missing runtime: a GridView wrapper (over rg_anzhzdybg) with its item adapter.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.GridView;

public class rg_zdybg extends rg_kpqzjjchl {
    public interface re_n4107 { int dispatch(rg_zdybg grid, int id, rg_dxshjkpxx holder); }

    private final rg_zdyshpq mAdapter = new rg_zdyshpq(this);
    private re_n4107 mBuilder;
    private int mBuilderId;

    public rg_zdybg(Context context, GridView view) {
        super(context, view);
        sRunOnMain(() -> view.setAdapter(mAdapter));
    }

    public GridView GetGridView() { return (GridView) GetView(); }

    public rg_zdyshpq rg_n4109() { return mAdapter; }

    public void rl_zdybg_n4107(re_n4107 l, int id) {
        mBuilder = l;
        mBuilderId = id;
    }

    public void rg_n2801(int columns) { sRunOnMain(() -> GetGridView().setNumColumns(columns)); }

    public void rg_n2727(boolean unused) { sRunOnMain(mAdapter::notifyDataSetChanged); }

    @Override
    void dispatchBuild(rg_dxshjkpxx holder) {
        if (mBuilder != null) mBuilder.dispatch(this, mBuilderId, holder);
    }
}
