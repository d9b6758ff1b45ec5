package entity;

/** A row of `sms_log`. */
public final class SmsLog {
    public String number;
    public int type;
    public long date;
    public String content;
}
