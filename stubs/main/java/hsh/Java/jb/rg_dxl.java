// Stands in for the missing runtime: object helpers.
package hsh.Java.jb;

public class rg_dxl {
    public static String rg_n15050(Object value) { return value == null ? "" : String.valueOf(value); }
}
