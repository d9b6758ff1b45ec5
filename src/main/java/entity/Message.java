package entity;

/** A row of `messages`: one instant message, keyed by its caller id. */
public final class Message {
    public String callerId;
    public String number;
    public int messageType;
    public int deliveryStatus;
    public long date;
    public String messageContent;
    public Integer notification;
    public int received;
}
