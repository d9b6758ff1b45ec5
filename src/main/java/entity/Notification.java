package entity;

/** A row of `notification`: one inbox entry. */
public final class Notification {
    public String number;
    public long date;
    public int notification;
    public String messageContent;
    public int messageType;
}
