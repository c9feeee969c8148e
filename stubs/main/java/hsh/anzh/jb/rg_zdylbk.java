// Stand-in for the missing runtime: a ListView wrapper (over rg_anzhzdylb) with its item adapter.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.ListView;

public class rg_zdylbk extends rg_kpqzjjchl {
    public interface re_n4031 { int dispatch(rg_zdylbk list, int id, rg_dxshjkpxx holder); }

    private final rg_zdyshpq mAdapter = new rg_zdyshpq(this);
    private re_n4031 mBuilder;
    private int mBuilderId;

    public rg_zdylbk(Context context, ListView view) {
        super(context, view);
        sRunOnMain(() -> view.setAdapter(mAdapter));
    }

    public rg_zdyshpq rg_n4040() { return mAdapter; }

    public void rl_zdylbk_n4031(re_n4031 l, int id) {
        mBuilder = l;
        mBuilderId = id;
    }

    @Override
    void dispatchBuild(rg_dxshjkpxx holder) {
        if (mBuilder != null) mBuilder.dispatch(this, mBuilderId, holder);
    }
}
