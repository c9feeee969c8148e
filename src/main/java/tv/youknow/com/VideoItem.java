/*
 * Mutable per-title holder that the browse grid's adapter returns; the tests treat
 * coverBytes.length > 0 as the sign that a poster has arrived.
 */
package tv.youknow.com;

/**
 * One grid or search entry. index holds the poster address; coverBytes stays empty until the
 * poster is downloaded.
 */
public class VideoItem {
    public String videoId = "";
    public String title = "";
    public String index = "";
    public String playTime = "";
    public String source = "";
    public byte[] coverBytes = new byte[0];
}
