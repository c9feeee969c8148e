// Stand-in for the missing runtime: an ImageView wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class rg_tpk extends AndroidView {
    public rg_tpk(Context context, ImageView view) { super(context, view, null); }

    private ImageView iv() { return (ImageView) GetView(); }

    public void rg_n3772(int res) { sRunOnMain(() -> iv().setImageResource(res)); }

    // 0, the only type the callers give, fills the view.
    public void rg_n3778(int type) {
        sRunOnMain(() -> iv().setScaleType(type == 0 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER));
    }

    // Bytes that don't decode (a failed download) leave the image as it is.
    public void rg_n3794(byte[] data) {
        Bitmap bmp = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bmp != null) sRunOnMain(() -> iv().setImageBitmap(bmp));
    }
}
