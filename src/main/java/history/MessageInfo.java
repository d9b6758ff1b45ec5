package history;

/**
 * One instant message for the local store: a `messages` row, or a `group_messages` row when
 * groupId is set. direction 1 = received; readStatus goes to the notification (read) column.
 */
public final class MessageInfo {
    public String callId;
    public String groupId;
    public String number;
    public String content;
    public long timestamp;
    public int direction;
    public int readStatus;
    public int deliveryStatus;
}
