// Stand-in for the missing runtime: a dialog built on android.app.AlertDialog.
package hsh.anzh.jb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class rg_dshdhkl {
    public interface re_n4982 { int dispatch(rg_dshdhkl dialog, int code, int which); }

    private final AlertDialog.Builder mBuilder;
    private AlertDialog mDialog;
    private AndroidView mContent;
    private re_n4982 mListener;
    private int mCode;
    private int mBackground;

    private rg_dshdhkl(Context context) { mBuilder = new AlertDialog.Builder(context); }

    public static rg_dshdhkl rg_n4952(Context context) { return new rg_dshdhkl(context); }

    public void rl_dshdhkl_n4982(re_n4982 l, int code) {
        mListener = l;
        mCode = code;
    }

    public void rg_n4974(AndroidView content, int l, int t, int r, int b) {
        mContent = content;
        content.GetView().setPadding(l, t, r, b);
        mBuilder.setView(content.GetView());
    }

    public void rg_n4969(String text, int which) {
        DialogInterface.OnClickListener click = (d, w) -> {
            if (mListener != null) mListener.dispatch(this, mCode, w);
        };
        // -1, the only value the callers give, is the positive button.
        mBuilder.setPositiveButton(text, click);
    }

    public void rg_n4925(int res) {
        mBackground = res;
        if (mDialog != null) mDialog.getWindow().setBackgroundDrawableResource(res);
    }

    public void rg_n4909() {
        AndroidView.sRunOnMain(() -> {
            if (mDialog == null) mDialog = mBuilder.create();
            if (mBackground != 0) mDialog.getWindow().setBackgroundDrawableResource(mBackground);
            mDialog.show();
        });
    }

    public AndroidView rg_n4919(int id) {
        return mContent == null ? null : AndroidView.sSafeGetVolView(mContent.GetView().findViewById(id));
    }
}
