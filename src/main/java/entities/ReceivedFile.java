package entities;

/** A file received from a peer, stored as an instant message (see actions.InsertAction). */
public final class ReceivedFile {
    public String messageId;
    public String filePath;
    public int fileSize;
    public String fileName;
    public String peerId;
    public String id;
    public String mimeType;
    public int timestamp;
}
