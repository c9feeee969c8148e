/*
 * Holds one label and value pair, both starting as empty strings.
 */
package tv.youknow.com;

public class TextPair {
    public String label = "";
    public String value = "";
}
