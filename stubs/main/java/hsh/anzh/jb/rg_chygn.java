// Stands in for the missing runtime: common helpers.
package hsh.anzh.jb;

public class rg_chygn {
    public static long rg_n11204(boolean unused) { return System.currentTimeMillis(); }
}
