// Stand-in for Crashlytics' UserMetadata session holder (R8-renamed as session.SessionTarget).
package session;

public class SessionTarget {
    public Object writer;
    public Object sessionId;
}
