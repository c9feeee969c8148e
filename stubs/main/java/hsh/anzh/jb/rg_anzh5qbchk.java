// Stand-in for the missing runtime: a screen base over AndComActivity.
package hsh.anzh.jb;

public abstract class rg_anzh5qbchk extends AndComActivity {
}
