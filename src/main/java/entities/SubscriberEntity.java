package entities;

/** A new subscriber, stored in `subscriber` (see actions.InsertAction). */
public final class SubscriberEntity {
    public String number;
    public int contactId;
    public String name;
    public String status;
    public android.net.Uri photoUri;
    public int type;
}
