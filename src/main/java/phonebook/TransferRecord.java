package phonebook;

/** A file transfer as the messaging layer reports it; CallLogTask stores it. */
public final class TransferRecord {
    public String messageId;
    public String filePath;
    public long fileSize;
    public String fileName;
    public String peerId;
    public String id;
    public String mimeType;
    public String groupId;
}
