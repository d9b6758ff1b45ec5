package subscriber;

/** A subscriber row of the presence table: its id and number. */
public final class SubscriberEntry {
    public long id;
    public String number;
}
