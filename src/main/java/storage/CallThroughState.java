package storage;

/** The call-through call in progress: the dialled number, when it was placed and its call type. */
public final class CallThroughState {
    public String number;
    public long timestamp;
    public int callType;
}
