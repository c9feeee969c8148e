/*
 * A plain holder of text fields for one displayed item and its video context. Every field starts
 * as an empty string rather than null.
 */
package tv.youknow.com;

public class DisplayInfo {
    public String title = "";
    public String subtitle = "";
    public String description = "";
    public String imageUrl = "";
    public String linkUrl = "";
    public String buttonText = "";
    public String errorMessage = "";
    public String hint = "";
    public String footer = "";
    public String videoId = "";
    public String episodeName = "";
    /**
     * Position and index are stored as text, so numeric use needs parsing.
     */
    public String playPosition = "";
    public String episodeIndex = "";
    public String source = "";
    public String apiUrl = "";
    public String infoUrl = "";
}
