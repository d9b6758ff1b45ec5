package database;

/**
 * A pushed inbox message, saved as a `notification` row: title as number, body as messagecontent,
 * time as date, readStatus as notification (0 = unread), hasLink as messagetype.
 */
public final class MessageEntry {
    public String title;
    public String body;
    public long time;
    public int readStatus;
    public int hasLink;
}
