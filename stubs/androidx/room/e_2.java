// Stand-in for an R8-merged androidx.room class, handed to RoomDatabase (z) by f: plain.
package androidx.room;

public class e_2 {
}
