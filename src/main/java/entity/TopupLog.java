package entity;

/** A row of `topuplog`. */
public final class TopupLog {
    public long topupId;
    public String number;
    public String amount;
    public int status;
    public long date;
}
