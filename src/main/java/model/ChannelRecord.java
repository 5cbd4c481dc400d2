/*
 * A mutable holder for one channel's title, link and logo, all set by the constructor.
 */
package model;

/** One channel. */
public class ChannelRecord {
    public String title;
    public String link;
    public String logo;

    public ChannelRecord(String title, String link, String logo) {
        this.title = title;
        this.link = link;
        this.logo = logo;
    }
}
