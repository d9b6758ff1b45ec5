package messaging;

// An SMS being sent: recipient, text, time and delivery status.
public class MessageItem {
    public int status;
    public String number;
    public long time;
    public String body;
}
