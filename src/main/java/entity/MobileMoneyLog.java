package entity;

/** A row of `mobilemoneylog`. */
public final class MobileMoneyLog {
    public long transactionId;
    public String number;
    public String amount;
    public int status;
    public long date;
}
