// Stand-in for the record R8 moved into androidx.activity.result as k_2: a contact's presence row
// (b = id, c = presence state, d = number, f = presence note).
package androidx.activity.result;

public final class k_2 {
    public int b;
    public int c;
    public String d;
    public String f;
}
