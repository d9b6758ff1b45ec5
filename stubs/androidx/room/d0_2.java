// Stand-in for androidx.room (RoomOpenDelegate.ValidationResult under its R8 name).
package androidx.room;

public final class d0_2 {
    public final boolean a;
    public final String b;

    public d0_2(boolean isValid, String expectedFoundMsg) {
        a = isValid;
        b = expectedFoundMsg;
    }
}
