// Stands in for the missing runtime: list helpers.
package hsh.Java.jb;

import java.util.ArrayList;

public class rg_dxjgl {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void rg_n18984(ArrayList list, Object item) { list.add(item); }

    public static void rg_n18990(ArrayList<?> list) { list.clear(); }
}
