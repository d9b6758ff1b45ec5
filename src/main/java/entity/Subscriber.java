package entity;

/** A row of `subscriber`: a number known to use the service, with its presence. */
public final class Subscriber {
    public Integer id;
    public String number;
    public String name;
    public String lookupKey;
    public int presenceState;
    public String presenceNote;
}
