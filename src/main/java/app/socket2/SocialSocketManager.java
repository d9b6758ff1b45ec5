package app.socket2;

// Media relay state; ReceiverThread sets paused once media arrives directly.
public final class SocialSocketManager {
    public static volatile boolean paused;
}
