// Stand-in for androidx.core (NotificationCompat.Builder, under the package and name R8 gave it here) over
// android.app.Notification.Builder.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private final ArrayList<Notification.Action> actions = new ArrayList<>();
    private Bitmap largeIcon;
    private ExpandedTextStyle style;
    private int lightArgb, lightOn, lightOff;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int color;
    public int priority;
    public String category;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitLength(CharSequence cs) {
        if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        return cs;
    }

    public void setLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    public void addAction(int icon, PendingIntent intent, CharSequence title) {
        actions.add(new Notification.Action.Builder(icon == 0 ? null : Icon.createWithResource(context, icon),
                limitLength(title), intent).build());
    }

    public void setFlag(int mask, boolean value) {
        if (value) notification.flags |= mask;
        else notification.flags &= ~mask;
    }

    public void setStyle(ExpandedTextStyle style) {
        this.style = style;
    }

    public void setLights(int argb, int onMs, int offMs) {
        lightArgb = argb;
        lightOn = onMs;
        lightOff = offMs;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setTicker(notification.tickerText)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setColor(color)
                .setPriority(priority)
                .setCategory(category)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (largeIcon != null) b.setLargeIcon(largeIcon);
        if (lightOn != 0 || lightOff != 0) b.setLights(lightArgb, lightOn, lightOff);
        for (Notification.Action a : actions) b.addAction(a);
        if (style != null) b.setStyle(new Notification.BigTextStyle().setBigContentTitle(style.title).bigText(style.text));
        Notification n = b.build();
        n.flags |= notification.flags;
        return n;
    }
}
