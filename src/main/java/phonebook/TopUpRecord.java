package phonebook;

/** A finished mobile top-up, saved as a `topuplog` row (topupid, number, amount, status, date). */
public final class TopUpRecord {
    public int referenceId;
    public String mobile;
    public String details;
    public int value;
    public long timestamp;
}
