package entity;

/** A row of the call log table `log`. */
public final class CallLog {
    public String number;
    public int type;
    public long date;
    public long duration;
    public Integer minInSec;
}
