// Stand-in for the missing runtime: one item of a spinner's item list (rg_xllbxmlb).
package hsh.anzh.jb;

public class rg_xllbxm {
    public String rg_n3931;

    rg_xllbxm(String text) { rg_n3931 = text; }
}
