// Stand-in for androidx.core (NotificationCompat.BigTextStyle, under the package and name R8 gave it here).
package compat;

public class ExpandedTextStyle {
    public CharSequence title;
    public CharSequence text;

    public ExpandedTextStyle(int kind) {
    }
}
