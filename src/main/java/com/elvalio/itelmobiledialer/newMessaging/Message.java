package com.elvalio.itelmobiledialer.newMessaging;

import java.io.Serializable;

// One instant message (or group operation) in the MessageQueueProcessor queue.
public class Message implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    // MessageQueueProcessor.run() switches on these ordinals.
    public enum MessageType {
        IM_NONE, IM_SEND, IM_RECEIVE, IM_100_TRYING, IM_200_OK_RECV, IM_404_NOT_FOUND, IM_ACK_RECV,
        IM_ACK_SEND, IM_200_OK_SEND, IM_GROUP_SUBSCRIBE_SEND, IM_GROUP_SUBSCRIBE_RECV,
        IM_GROUP_UPDATE_SEND, IM_GROUP_UPDATE_RECV
    }

    public enum MessageStatus {
        IM_SEND_TRYING, IM_GROUP_CREATE, IM_GROUP_UPDATE_SUBJECT_CHANGE, IM_GROUP_UPDATE_ADD,
        IM_GROUP_UPDATE_REMOVE, IM_GROUP_QUERY, IM_GROUP_LEAVE
    }

    public String callID = "";
    public String msgContent = "";
    public MessageType msgType;
    public boolean isSuccessful;
    public boolean multiPart;
    public String multiPartNumber = "";
    private MessageStatus msgStatus;
    private String fromUser = "";
    private String fromTag = "";
    private String toTag = "";
    private String branch = "";
    private String user = "";
    private String groupId = "";
    private String groupName = "";
    private String groupMembers = "";
    private int sequenceNumber;
    private long timeStamp;

    public String getCallID() { return callID; }
    public void setCallID(String v) { callID = v; }
    public String getMsgContent() { return msgContent; }
    public void setMsgContent(String v) { msgContent = v; }
    public MessageType getMsgType() { return msgType; }
    public void setMsgType(MessageType v) { msgType = v; }
    public MessageStatus getMsgStatus() { return msgStatus; }
    public void setMsgStatus(MessageStatus v) { msgStatus = v; }
    public String getFromUser() { return fromUser; }
    public void setFromUser(String v) { fromUser = v; }
    public String getFromTag() { return fromTag; }
    public void setFromTag(String v) { fromTag = v; }
    public String getToTag() { return toTag; }
    public void setToTag(String v) { toTag = v; }
    public String getBranch() { return branch; }
    public void setBranch(String v) { branch = v; }
    public String getUser() { return user; }
    public void setUser(String v) { user = v; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String v) { groupId = v; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String v) { groupName = v; }
    public String getGroupMembers() { return groupMembers; }
    public void setGroupMembers(String v) { groupMembers = v; }
    public int getSequenceNumber() { return sequenceNumber; }
    public void setSequenceNumber(int v) { sequenceNumber = v; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long v) { timeStamp = v; }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
