package entity;

/** A row of `group_messages`: one group instant message. */
public final class GroupMessage {
    public String callerId;
    public String groupId;
    public String number;
    public int messageType;
    public int deliveryStatus;
    public long date;
    public String messageContent;
    public Integer notification;
    public int received;
}
