/*
 * Mutable holder whose public fields loadCollects copies one for one from the collect table's
 * columns of the same name; the stored time column has no field here.
 */
package tv.youknow.com;

/**
 * One favourite, as PlayDataUtils.loadCollects reads it back. Every field starts as "".
 */
public class CollectItem {
    public String videoId = "";
    public String title = "";
    public String episodeIndex = "";
    public String source = "";
    public String imageUrl = "";
    public String apiUrl = "";
    public String infoUrl = "";
}
