/*
 * Wraps an AVLoadingIndicatorView in the AndroidView control base, and adds setters that forward
 * color and indicator type to the wrapped view. The static factories either create a fresh
 * indicator view or take a supplied one, then build the wrapper and initialize it. The public
 * constructors skip that initialization step.
 */
package app.loading;

import android.content.Context;

import com.voldp.ctrl.loadingview.AVLoadingIndicatorView;

import hsh.anzh.jb.AndroidView;

public class LoadingView extends AndroidView {
    public static LoadingView sNewInstance(Context context){
        return sNewInstanceAndAttachView(context , new AVLoadingIndicatorView(context) , null);
    }
    public static LoadingView sNewInstance(Context context ,Object objResAttr){
        return sNewInstanceAndAttachView(context , new AVLoadingIndicatorView(context) , objResAttr);
    }
    public static LoadingView sNewInstanceAndAttachView(Context context, AVLoadingIndicatorView v){
        return sNewInstanceAndAttachView(context,v,null);
    }
    /**
     * Construction comes first, then onInitControlContent gets the same context and attributes;
     * the overloads without objResAttr pass null.
     */
    public static LoadingView sNewInstanceAndAttachView(Context context, AVLoadingIndicatorView v ,Object objResAttr){
        LoadingView ctrl = new LoadingView(context , v , objResAttr);
        ctrl.onInitControlContent(context,objResAttr);
        return ctrl;
    }
    public LoadingView() {
    }
    public LoadingView(Context context, AVLoadingIndicatorView v) {
        this(context,v,null);
    }
    public LoadingView(Context context, AVLoadingIndicatorView v, Object objResAttr) {
        super(context, v, objResAttr);
    }
    /**
     * Casts the view held by the base class, so it expects an AVLoadingIndicatorView to have been
     * attached.
     */
    public AVLoadingIndicatorView GetLoadingView(){
        return (AVLoadingIndicatorView)GetView();
    }

    public void setLoadingColor(int color){
        GetLoadingView().setIndicatorColor(color);
    }

    public void setLoadingType(String type){
        GetLoadingView().setIndicator(type);
    }
}
