/*
 * Mutable settings holder; unset fields default to zero, false or null, except retryInterval,
 * which is 60.
 */
package phonebook;

public final class RecordConfig {

    public short type = 0;

    public long offset = 0;

    public long timestamp;

    public String name;

    public boolean enabled = false;

    public int retryInterval = 60;

}
