// Stand-in for the missing runtime: the holder passed to item-view builders.
package hsh.anzh.jb;

public class rg_dxshjkpxx {
    public AndroidView rg_n2613;
    public Object rg_n2614;
}
