// Stands in for the missing runtime: exception helpers.
package hsh.Java.jb;

public class rg_kfhychl {
    public static String rg_n15513(Throwable error) { return String.valueOf(error); }
}
