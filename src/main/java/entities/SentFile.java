package entities;

/** A file sent to a peer or group, stored as a group message (see actions.InsertAction). */
public final class SentFile {
    public String messageId;
    public String filePath;
    public int fileSize;
    public String fileName;
    public String peerId;
    public String groupId;
    public String id;
    public String mimeType;
    public int timestamp;
}
