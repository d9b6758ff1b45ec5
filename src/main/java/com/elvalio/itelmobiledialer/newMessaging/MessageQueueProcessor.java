/*
 * Tracks SIP instant-message transactions in a list keyed by call ID and works through them on a
 * background thread. handleIncoming parses the header fields of received SIP text and matches them
 * to a queued Message through findOrCreateMessage. It then reports to the SIPProvider and
 * re-queues according to the response type, while sendMessage and sendGroupUpdate build outgoing
 * messages. Every queued change passes through enqueue, which keeps one entry per call ID, trims
 * successful entries at the size cap, writes the list to a private file and interrupts the thread.
 * run() dispatches each entry not yet marked successful and sleeps until the next interrupt when
 * none remain; startProcessor starts the thread on first use.
 */
package com.elvalio.itelmobiledialer.newMessaging;

import android.content.Context;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.ByteArray;

import logging.AppLog;

import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import history.MessageInfo;

public final class MessageQueueProcessor extends Thread
{
    /**
     * Raw list of Message objects; enqueue keeps at most one entry per call ID, and readers
     * iterate over copies made with new ArrayList rather than walking the live list.
     */
    public List messageQueue;
    /**
     * Counter kept in step with messageQueue.size() by enqueue; the trimming check uses it instead
     * of the list size.
     */
    public int queueSize;
    /**
     * Incremented before use by sendMessage and sendGroupUpdate, so the first outgoing message
     * gets 1.
     */
    public int sequenceNumber;
    public com.facebook.ads.a_2 groupStore = new com.facebook.ads.a_2(0);

    public SIPProvider sipProvider;

    /**
     * Static, so every instance shares it; enqueue lowers it to the size left after trimming and
     * raises it whenever the queue grows past it, so it follows the queue instead of acting as a
     * fixed limit.
     */
    public static int maxQueueSize = 100;

    /**
     * Set by startProcessor before the thread starts and checked on each pass of run(); volatile
     * so a change made on another thread is seen by the loop.
     */
    public volatile boolean running;
    public Context context;
    /**
     * Scratch buffers reused by handleIncoming for every header it extracts; each must be reset
     * before the next extraction, or the old text stays in front of the new value.
     */
    public ByteArray tempBuffer;
    public ByteArray workBuffer;
    public ByteArray multiPartBuffer;


    /**
     * Parses one SIP message held in input, finds or creates the Message for its Call-ID and acts
     * on it by type. It is synchronized because every call shares tempBuffer, workBuffer and
     * multiPartBuffer. Most paths end in startProcessor; the early returns for unknown or unwanted
     * responses leave the thread as it is.
     */
    public final synchronized void handleIncoming (ByteArray input, int sequence, Message.MessageType type, Message.MessageStatus status) {
        this.tempBuffer.reset();
        this.workBuffer.reset();
        input.getStrValueUptoSlashR("Call-ID: ", this.tempBuffer, 150);
        String callId = this.tempBuffer.toString();
        this.tempBuffer.reset();
        this.workBuffer.reset();

        input.getStrValueUptoSlashR("From:", this.tempBuffer, 500);
        // The tag is searched only inside the From header value, so a tag parameter elsewhere in
        // the message is not picked up.
        this.tempBuffer.getStrValueUptoSlashR("tag=", this.workBuffer, 74);
        String fromTag = this.workBuffer.toString();
        this.tempBuffer.reset();
        this.workBuffer.reset();

        input.getStrValueUptoSlashR("To:", this.tempBuffer, 500);
        this.tempBuffer.getStrValueUptoSlashR("tag=", this.workBuffer, 74);
        // When the To header carries no tag, a local one is built from "555" and two unique IDs,
        // so the message never has an empty to-tag.
        if (this.workBuffer.isEmpty()) {
            this.workBuffer.append("555");
            SIPProvider.appendUniqueId(this.workBuffer);
            SIPProvider.appendUniqueId(this.workBuffer);
        }
        String toTag = this.workBuffer.toString();
        this.tempBuffer.reset();

        input.getStrValueUptoSlashR("branch=", this.tempBuffer, 99);
        String branch = this.tempBuffer.toString();
        this.tempBuffer.reset();

        input.getStrValueUptoSlashR("Timestamp: ", this.tempBuffer, 150);
        long timestamp;
        // A missing or non-numeric Timestamp header falls back to the current time, so timestamp
        // is always set.
        if (!this.tempBuffer.isEmpty()) {
            try {
                timestamp = Long.parseLong(this.tempBuffer.toString().trim());
            } catch (NumberFormatException e) {
                timestamp = System.currentTimeMillis();
            }
        } else {
            timestamp = System.currentTimeMillis();
        }

        this.tempBuffer.reset();
        String content = "";
        input.getStrValueUptoSlashR("Content-Length: ", this.tempBuffer, 150);
        AppLog.debug("Content Length:  %s", new Object[]{this.tempBuffer.toString()});
        this.workBuffer.reset();
        // workBuffer gets a copy of the whole message because forward moves through it below,
        // leaving input untouched for the later header lookups.
        this.workBuffer.copy(input);

        try {
            content = "";
            // A non-numeric Content-Length makes parseInt throw, which sends control to the
            // fallback below; a value of 0 or less leaves content empty.
            int contentLength = Integer.parseInt(this.tempBuffer.toString().trim());
            if (contentLength>0) {
                // Offset example: if "Content-Length: " starts at index 300 and the value text is
                // "12", forward moves to 300 + 16 + 2 + 4 = 322, where 16 is the length of the
                // header name. The untrimmed value text is used, so any spaces around the number
                // are counted too.
                String contentLengthText = this.tempBuffer.toString();
                // skip past the Content-Length header line and the blank line that ends the headers
                this.workBuffer
                        .forward(
                                this.workBuffer.iTelStrstr("Content-Length: ") + 16
                                        + contentLengthText.length() + 4);
                int available = this.workBuffer.getBytes().length;
                // A length larger than the bytes left after the headers is clamped to what
                // remains, so append never reads past the buffer.
                if (contentLength > available) {
                    contentLength = available;
                }
                this.tempBuffer.reset();
                this.tempBuffer.append(this.workBuffer, contentLength);
                AppLog.debug("Message Content: temp:  %s", new Object[]{this.workBuffer});

                try {
                    // If UTF-8 decoding throws, the bytes are decoded with the platform default
                    // charset instead.
                    content = new String(this.tempBuffer.getBytes(), "UTF-8");
                } catch (Exception e) {
                    content = new String(this.tempBuffer.getBytes());
                }

                AppLog.debug("Message Content:  %s", new Object[]{content});
            }
        } catch (Exception e) {
            // Fallback for an unparsable length: the body is looked up as the text after the first
            // blank line, with a limit of 1000 bytes.
            this.workBuffer.reset();
            input.getStrValueUptoSlashR("\r\n\r\n", this.workBuffer, 1000);

            try {
                content = new String(this.workBuffer.getBytes(), "UTF-8");
            } catch (Exception e1) {
                content = new String(this.workBuffer.getBytes());
            }

            AppLog.debug("Message Content2:  %s", new Object[]{content});
        }

        this.tempBuffer.reset();
        this.workBuffer.reset();
        // The user part is the text between "To: <sip:" and the first "@"; for example, "To:
        // <sip:1001@host>" gives "1001".
        input.getStrValueUptoSlashR("To: <sip:", this.tempBuffer, 150);
        int toAtIndex = this.tempBuffer.iTelStrstr("@");
        this.workBuffer.append(this.tempBuffer, toAtIndex);
        String toUser = this.workBuffer.toString();
        this.tempBuffer.reset();
        this.workBuffer.reset();

        input.getStrValueUptoSlashR("From: <sip:", this.tempBuffer, 150);
        int fromAtIndex;
        fromAtIndex = this.tempBuffer.iTelStrstr("@");
        this.workBuffer.append(this.tempBuffer, fromAtIndex);
        String fromUser = this.workBuffer.toString();
        this.tempBuffer.reset();

        input.getStrValueUptoSlashR("X-GroupID: ", this.tempBuffer, 150);
        String groupId = this.tempBuffer.toString();
        this.tempBuffer.reset();

        input.getStrValueUptoSlashR("Subject: ", this.tempBuffer, 150);
        String subject = this.tempBuffer.toString();
        this.tempBuffer.reset();

        input.getStrValueUptoSlashR("X-Members: ", this.tempBuffer, 1000);
        String members = this.tempBuffer.toString();
        // exists becomes 1 when a queued message already has this Call-ID, marking a repeat of a
        // known transaction. It is computed before findOrCreateMessage and only ever holds 0 or 1.
        int exists = 0;
        ArrayList queueCopy = new ArrayList(messageQueue);
        for (Object entry : queueCopy) {
            Message queued = (Message) entry;
            if (queued.callID.equals(callId)) {
                exists = 1;
            }
        }

        input.toString();
        Message message;
        // For a known Call-ID this returns the queued Message, so the switch below updates that
        // same object. For a new one it returns a fresh Message that stays unqueued unless a case
        // calls enqueue.
        message = this.findOrCreateMessage(fromUser, toUser, fromTag, toTag, branch, callId, content, timestamp, sequence, type, status, groupId, subject, members);
        switch (type) {
            case IM_RECEIVE:
                // Only the first arrival of a Call-ID is reported to the provider; a repeat goes
                // straight to being re-queued.
                if (exists == 0) {
                    int partNumber = 0;
                    int partCount = 0;
                    if (input.iTelStrstr("X-iTelMultiPartIM: ") != -1) {
                        this.multiPartBuffer.reset();
                        new ByteArray(input).getStrValueUptoSlashR("X-iTelMultiPartIM: ", this.multiPartBuffer, 1000);
                        String[] parts = this.multiPartBuffer.toString().split("/");
                        // The header value is expected as "n/m"; for example, "2/3" gives part 2
                        // of 3. Any other shape leaves both at 0, and a non-numeric side makes
                        // parseInt throw out of this method.
                        if (parts.length == 2) {
                            partNumber = Integer.parseInt(parts[0]);
                            partCount = Integer.parseInt(parts[1]);
                        }

                        // callId is replaced by the value groupStore returns for this timestamp,
                        // and msgContent by groupStore's result, so the provider below receives
                        // those values instead of the raw part.
                        callId = groupStore.I(timestamp, callId);
                        groupStore.Q(partNumber, content, callId, timestamp);
                        message.msgContent = groupStore.J(timestamp);
                        groupStore.E(partCount, timestamp);
                    }

                    AppLog.debug("from tovin vai " + timestamp + " " + callId);
                    this.sipProvider.onMessageReceived(callId, message);
                }

                // Queued as unsuccessful so run() dispatches it on a later pass. For a repeat,
                // enqueue removes the same object by call ID and re-adds it at the end.
                message.isSuccessful = false;
                this.enqueue(message);
                AppLog.debug(
                        "kalem noob got message" + message.msgContent + " caller id " + message.callID);
                break;
            case IM_100_TRYING:
                // Unknown Call-IDs return here without queuing anything. Since exists is only 0 or
                // 1, a known message continues only when its current type is IM_SEND.
                if(exists != 0) {
                    if(exists == 1 && message.msgType != Message.MessageType.IM_SEND) {
                        return;
                    }

                    // Status 100 is reported once, on the first switch to IM_100_TRYING; the last
                    // argument is true when the message has a group ID.
                    if(message.msgType != Message.MessageType.IM_100_TRYING) {
                        this.sipProvider.updateMessageStatus(message.callID.toString(), (short)100, message.getGroupId().length() != 0);
                    }

                    message.msgType = Message.MessageType.IM_100_TRYING;
                    message.isSuccessful = true;
                    AppLog.debug("kalem noob got " + type + " for " + message.msgContent + " caller id " + message.callID);
                    break;
                }

                return;
            case IM_200_OK_RECV:
                // For group operations the isSuccessful check makes each provider callback fire
                // once, even if another 200 OK arrives for the same Call-ID.
                if(message.getMsgStatus() == Message.MessageStatus.IM_GROUP_CREATE) {
                    if(!message.isSuccessful) {
                        this.sipProvider.onGroupCreated(1, message.getFromUser(), message.getCallID(), message.getGroupId(), message.getGroupName(), message.getGroupMembers());
                        message.isSuccessful = true;
                    }
                } else if(message.getMsgStatus() == Message.MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE) {
                    if(!message.isSuccessful) {
                        this.sipProvider.onGroupSubjectChanged(message);
                        message.isSuccessful = true;
                    }
                } else if(message.getMsgStatus() == Message.MessageStatus.IM_GROUP_UPDATE_ADD) {
                    if(!message.isSuccessful) {
                        this.sipProvider.onGroupMembersAdded(message);
                        message.isSuccessful = true;
                    }
                } else if(message.getMsgStatus() == Message.MessageStatus.IM_GROUP_UPDATE_REMOVE) {
                    if(!message.isSuccessful) {
                        this.sipProvider.onGroupMembersRemoved(message);
                        message.isSuccessful = true;
                    }
                } else if(message.getMsgStatus() == Message.MessageStatus.IM_GROUP_QUERY) {
                    boolean isCreator = false;
                    this.tempBuffer.reset();
                    // 16 is the length of "X-GroupCreator: ", so after forward the buffer holds
                    // the value that is compared with the local user.
                    if(input.getStrUptoSlashR("X-GroupCreator: ", this.tempBuffer, 150)) {
                        this.tempBuffer.forward(16);
                        isCreator = this.tempBuffer.toString().equals(this.sipProvider.getLocalUser());
                    }
                    this.sipProvider.onGroupInfoReceived(isCreator ? 1 : 0, message.getGroupId(), subject, members);
                    message.isSuccessful = true;
                } else {
                    // In this branch type is IM_200_OK_RECV, so the status sent is 200; the check
                    // stops it being reported again once the message has become IM_ACK_SEND.
                    if(message.msgType != Message.MessageType.IM_ACK_SEND) {
                        this.sipProvider.updateMessageStatus(message.callID.toString(), (short)(type == Message.MessageType.IM_200_OK_RECV?200:404), message.getGroupId().length() != 0);
                    }

                    // Turning the message into IM_ACK_SEND and queuing it as unsuccessful is what
                    // makes run() dispatch it.
                    message.msgType = Message.MessageType.IM_ACK_SEND;
                    message.isSuccessful = false;
                    this.enqueue(message);
                    AppLog.debug("kalem noob got " + type + " for " + message.msgContent + " caller id " + message.callID);
                }
                break;
            case IM_404_NOT_FOUND:
                // Failed group operations are only marked successful, which stops further dispatch
                // without any provider callback.
                if(message.getMsgStatus() == Message.MessageStatus.IM_GROUP_CREATE) {
                    if(!message.isSuccessful) {
                        message.isSuccessful = true;
                    }
                } else if(message.getMsgStatus() == Message.MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE) {
                    if(!message.isSuccessful) {
                        message.isSuccessful = true;
                    }
                } else if(message.getMsgStatus() == Message.MessageStatus.IM_GROUP_UPDATE_ADD) {
                    if(!message.isSuccessful) {
                        message.isSuccessful = true;
                    }
                } else if(message.getMsgStatus() == Message.MessageStatus.IM_GROUP_UPDATE_REMOVE) {
                    if(!message.isSuccessful) {
                        message.isSuccessful = true;
                    }
                } else if(message.getMsgStatus() == Message.MessageStatus.IM_GROUP_QUERY) {
                    if(!message.isSuccessful) {
                        message.isSuccessful = true;
                    }
                } else {
                    if(message.msgType != Message.MessageType.IM_ACK_SEND) {
                        // Here type is IM_404_NOT_FOUND, so the ternary yields 404.
                        this.sipProvider.updateMessageStatus(message.callID.toString(), (short)(type == Message.MessageType.IM_200_OK_RECV?200:404), message.getGroupId().length() != 0);
                    }

                    message.msgType = Message.MessageType.IM_ACK_SEND;
                    message.isSuccessful = false;
                    this.enqueue(message);
                    AppLog.debug("kalem noob got " + type + " for " + message.msgContent + " caller id " + message.callID);
                }
                break;
            case IM_ACK_RECV:
                message.isSuccessful = true;
                // The message is marked successful before the check, but an unknown Call-ID was
                // never queued, and this return also skips startProcessor.
                if (exists == 0) {
                    return;
                }

                AppLog.debug(
                        "kalem noob got ack for "
                                + message.msgContent
                                + " caller id "
                                + message.callID);
                break;
            case IM_GROUP_SUBSCRIBE_RECV:
                // The subscribe is queued for dispatch in both branches below; only IM_GROUP_LEAVE
                // goes to onGroupLeft.
                message.isSuccessful = false;
                this.enqueue(message);
                if (message.getMsgStatus() == Message.MessageStatus.IM_GROUP_LEAVE) {
                    this.sipProvider.onGroupLeft(message);
                } else {
                    // Group creation is reported only for a new Call-ID, with "Group" used as the
                    // name when the message's group name is empty.
                    if (exists == 0) {
                        String groupName = message.getGroupName();
                        if (message.getGroupName().length() == 0) {
                            groupName = "Group";
                        }

                        this.sipProvider.onGroupCreated(
                                0, message.getFromUser(), message.getCallID(), message.getGroupId(), groupName, message.getGroupMembers());
                    }

                }
                break;
            case IM_GROUP_UPDATE_RECV:
                message.isSuccessful = false;
                this.enqueue(message);
                input.toString();
        }

        // Every case that breaks reaches this call, and so does a type that matches no case;
        // repeated starts are prevented inside startProcessor.
        this.startProcessor();
    }

    /**
     * Does a linear search by call ID over a copy of the queue. A match is returned with only its
     * group ID refreshed, and only when the new one is non-empty; all other arguments are ignored
     * for it. A new Message takes every argument, but an empty groupId or groupName and a null
     * status leave its defaults, and it is not added to the queue here.
     */
    public final Message findOrCreateMessage(
            String fromUser,
            String toUser,
            String fromTag,
            String toTag,
            String branch,
            String callId,
            String content,
            long timestamp,
            int sequence,
            Message.MessageType msgType,
            Message.MessageStatus status,
            String groupId,
            String groupName,
            String members) {
        ArrayList msgQueueList = new ArrayList(this.messageQueue);
        for (Object entry : msgQueueList) {
            Message message = (Message) entry;
            if (message.callID.equals(callId)) {
                if (groupId.length() != 0) {
                    message.setGroupId(groupId);
                }
                return message;
            }
        }

        Message message = new Message();
        message.setCallID(callId);
        message.setFromUser(fromUser);
        message.setFromTag(fromTag);
        message.setMsgContent(content);
        message.setSequenceNumber(sequence);
        message.setTimeStamp(timestamp);
        message.setToTag(toTag);
        message.setMsgType(msgType);
        message.setBranch(branch);
        message.setUser(toUser);
        if (groupId.length() != 0) {
            message.setGroupId(groupId);
        }
        if (groupName.length() != 0) {
            message.setGroupName(groupName);
        }
        message.setGroupMembers(members);
        if (status != null) {
            message.setMsgStatus(status);
        }
        return message;
    }

    /**
     * Splits the text into parts of at most 425 characters and queues one IM_SEND message per
     * part. It then starts the processor and stores a single history record for the whole text.
     */
    public final void sendMessage(String recipient, String messageContent, boolean isGroup) {
        String recipientCopy = new String(recipient);
        String messageCopy = new String(messageContent);
        SIPProvider provider = this.sipProvider;
        // The initial capacity is the part count rounded up: 1000 characters give (1000 + 424) /
        // 425 = 3 parts, cut as 0–425, 425–850 and 850–1000.
        ArrayList messageParts = new ArrayList((messageCopy.length() + 424) / 425);
        int offset = 0;
        while (true) {
            if (offset >= messageCopy.length()) {
                ArrayList messages = new ArrayList();
                long sendTime = System.currentTimeMillis();
                Iterator partIterator = messageParts.iterator();
                int partNumber = 0;
                while (partIterator.hasNext()) {
                    String part = (String) partIterator.next();
                    Message message = new Message();
                    String userName = provider.userName.toString();
                    // messages.size() is the part index, so parts built in the same millisecond
                    // still get distinct call IDs.
                    message.setCallID(Long.toString(System.currentTimeMillis()) + messages.size() + userName);
                    message.setFromUser(provider.userName.toString());
                    ByteArray fromTag = new ByteArray();
                    fromTag.append("111");
                    SIPProvider.appendUniqueId(fromTag);
                    message.setFromTag(fromTag.toString());
                    message.setMsgContent(part);
                    message.setMsgStatus(Message.MessageStatus.IM_SEND_TRYING);
                    message.setMsgType(Message.MessageType.IM_SEND);
                    message.setSequenceNumber(++this.sequenceNumber);
                    // All parts share the one timestamp taken before the loop.
                    message.setTimeStamp(sendTime);
                    message.setToTag(provider.localTag.toString());
                    message.setUser(recipientCopy);
                    if (isGroup) {
                        message.setGroupId(recipientCopy);
                    }
                    ByteArray branchBuffer = new ByteArray();
                    branchBuffer.append("z9hG4bK21584");
                    SIPProvider.appendUniqueId(branchBuffer);
                    message.setBranch(branchBuffer.toString());
                    // Part numbers are set only for split messages, as "k/n" counting from 1 (for
                    // example "2/3"); a single-part message keeps the defaults.
                    if (messageParts.size() > 1) {
                        message.multiPart = true;
                        ++partNumber;
                        message.multiPartNumber = partNumber + "/" + messageParts.size();
                    }
                    messages.add(message);
                }

                StringBuilder contentBuilder = new StringBuilder();
                Iterator messageIterator = messages.iterator();

                Message clonedMessage;
                while (messageIterator.hasNext()) {
                    clonedMessage = (Message) messageIterator.next();
                    // Every part is queued before startProcessor, so the thread finds them all on
                    // its first pass; the interrupt in enqueue also wakes a thread that is already
                    // sleeping.
                    this.enqueue(clonedMessage);
                    contentBuilder.append(clonedMessage.msgContent);
                }

                this.startProcessor();
                // The history record takes its call ID, recipient, timestamp and group ID from a
                // clone of the first part, while its content is the full original text.
                clonedMessage = (Message) ((Message) messages.get(0)).clone();
                clonedMessage.msgContent = contentBuilder.toString();
                DialerService service = provider.dialerService;
                MessageInfo info = new MessageInfo();
                info.content = messageContent;
                info.number = clonedMessage.getUser();
                info.timestamp = clonedMessage.getTimeStamp();
                info.direction = 0;
                info.readStatus = 1;
                info.deliveryStatus = -1;
                info.callId = clonedMessage.getCallID();
                info.groupId = clonedMessage.getGroupId();
                // A non-empty group ID, which is set when isGroup is true, sends the record to the
                // group store instead of the one-to-one store.
                if (clonedMessage.getGroupId().length() != 0) {
                    service.messageStore.saveGroupMessage(info);
                    return;
                }
                service.messageStore.saveMessage(info);
                return;
            }

            int endIndex = Math.min(offset + 425, messageCopy.length());
            messageParts.add(messageCopy.substring(offset, endIndex));
            offset += 425;
        }
    }

    /**
     * Builds and queues one outgoing group message. Its call ID is the current millisecond plus
     * the user name with no counter, and enqueue keeps only one entry per call ID. A null status
     * or type leaves the Message defaults.
     */
    public final void sendGroupUpdate(String to, String groupName, String groupId, String members, Message.MessageStatus status, Message.MessageType type) {
        int sequence = ++this.sequenceNumber;
        Message message = new Message();
        SIPProvider provider = this.sipProvider;
        String userName = provider.userName.toString();
        message.setCallID(Long.toString(System.currentTimeMillis()) + userName);
        message.setFromUser(provider.userName.toString());
        ByteArray fromTag = new ByteArray();
        fromTag.append("111");
        SIPProvider.appendUniqueId(fromTag);
        message.setFromTag(fromTag.toString());
        if (status != null) {
            message.setMsgStatus(status);
        }

        if (type != null) {
            message.setMsgType(type);
        }

        message.setSequenceNumber(sequence);
        message.setTimeStamp(System.currentTimeMillis());
        message.setToTag(provider.localTag.toString());
        message.setUser(to);
        message.setGroupId(groupId);
        message.setGroupName(groupName);
        message.setGroupMembers(members);
        ByteArray branchBuffer = new ByteArray();
        branchBuffer.append("z9hG4bK21584");
        SIPProvider.appendUniqueId(branchBuffer);
        message.setBranch(branchBuffer.toString());
        this.enqueue(message);
        this.startProcessor();
    }


    /**
     * Adds or replaces the entry for item's call ID, moving it to the end. It then trims the
     * queue, persists it and wakes the processing thread through interrupt.
     */
    public final void enqueue(Message item){
        int position = -1;

        for(int index = 0; index < this.messageQueue.size(); ++index) {
            if(((Message)this.messageQueue.get(index)).callID.equals(item.callID)) {
                position = index;
                break;
            }
        }

        if(position != -1) {
            this.messageQueue.remove(position);
            --this.queueSize;
        }

        // Trimming example: with queueSize 100, maxQueueSize 100 and some successful entries, the
        // first removal leaves 99 and the loop stops below 100. The cap becomes 99, and the add
        // below brings both to 100. With no successful entry nothing is removed, the add makes 101
        // and the cap rises to 101, so items are never refused.
        if(this.queueSize >= maxQueueSize) {
            for(int i = 0; i < this.messageQueue.size(); ++i) {
                if(((Message)this.messageQueue.get(i)).isSuccessful) {
                    this.messageQueue.remove(i);
                    --this.queueSize;
                    if(this.queueSize < 100) {
                        break;
                    }
                }
            }

            maxQueueSize = this.queueSize;
        }

        ++this.queueSize;
        this.messageQueue.add(item);
        if(this.queueSize > maxQueueSize) {
            maxQueueSize = this.queueSize;
        }

        // The whole list is written on every enqueue, so the cost of each call grows with the
        // queue length.
        this.saveQueue();
        // Wakes run() from its sleep so the new entry is handled without waiting out the long idle
        // timeout.
        this.interrupt();
        AppLog.logger.log("bal sal queue size " + maxQueueSize + " crnt size " + this.queueSize + " exists " + position, new Object[0]);
    }

    public final void saveQueue(){
        try {
            // Mode 0 is Context.MODE_PRIVATE, which overwrites the file with the current queue.
            // writeObject needs every queued Message to be serializable, and any exception is
            // swallowed so enqueue carries on.
            ObjectOutputStream out = new ObjectOutputStream(this.context.openFileOutput("MSG_QUEUE.txt", 0));
            out.writeObject(messageQueue);
            out.close();
        } catch (Exception ex) {
            ;
        }
    }

    /**
     * A Thread can be started only once; the running and isAlive checks make repeated calls do
     * nothing while it runs. Synchronized so two callers cannot both pass the check and call
     * start.
     */
    public final synchronized void startProcessor(){
        if (running || isAlive()) {
            return;
        }
        running = true;
        start();
        AppLog.logger.log("kalem here startMessageProcessor", new Object[0]);
    }


    @Override
    public final void run(){
        this.running = true;
        ArrayList snapshot;
        int index;
        // Each pass works on a copy of the queue, so entries enqueued meanwhile wait for the next
        // pass. It walks the copy from its end, handling the most recently enqueued entries first.
        while (this.running) {
            snapshot = new ArrayList(this.messageQueue);
            AppLog.logger.log("kalem pro p", new Object[0]);
            boolean idle = true;
            for (index = snapshot.size() - 1; index >= 0; --index) {
                // Unless SIPProvider.skipDelay is set, each entry costs a one-second pause. An
                // interrupt during that pause counts as activity, so the pass ends with the short
                // sleep.
                if (!SIPProvider.skipDelay) {
                    try {
                        sleep(1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                        idle = false;
                    }
                }
                Message message = (Message) snapshot.get(index);
                // Successful entries are skipped; they stay queued without being dispatched until
                // trimming removes them.
                if (!message.isSuccessful) {
                    AppLog.logger.log("kalem pro processesing " + message.msgType + " for " + message.msgContent + " caller id " + message.callID, new Object[0]);
                    // Every unsuccessful message is dispatched here. Ordinals 2 and 12 are
                    // dispatched a second time below, and ordinals 7, 10 and 12 are then marked
                    // successful so later passes skip them.
                    this.sipProvider.dispatchMessage(message);
                    idle = false;
                    // cases are positions in the MessageType declaration order
                    switch (message.msgType.ordinal()) {
                        case 2:
                            this.sipProvider.dispatchMessage(message);
                            AppLog.logger.log("kalem noob sending ok for " + message.msgContent + " caller id " + message.callID);
                            break;
                        case 10:
                            AppLog.logger.log("kalem noob sending ok for " + message.msgContent + " caller id " + message.callID);
                            message.isSuccessful = true;
                            break;
                        case 12:
                            this.sipProvider.dispatchMessage(message);
                            // The group callbacks below depend on isSuccessful still being false,
                            // which holds because it is set only after them.
                            if(!message.isSuccessful && message.getMsgStatus() == Message.MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE) {
                                this.sipProvider.onGroupSubjectChanged(message);
                            }

                            if(!message.isSuccessful && message.getMsgStatus() == Message.MessageStatus.IM_GROUP_UPDATE_ADD) {
                                this.sipProvider.onGroupMembersAdded(message);
                            } else if(!message.isSuccessful && message.getMsgStatus() == Message.MessageStatus.IM_GROUP_UPDATE_REMOVE) {
                                this.sipProvider.onGroupMembersRemoved(message);
                                AppLog.logger.log("kalem noob was here  %s", new Object[]{message.callID});
                            }

                            AppLog.logger.log("kalem noob sending ack for " + message.msgContent + " caller id " + message.callID);
                            message.isSuccessful = true;
                            break;
                        case 1:
                            AppLog.logger.log(
                                    "kalem noob sending " + message.getMsgContent() + " caller id " + message.callID);
                            break;
                        case 7:
                            AppLog.logger.log(
                                    "kalem noob sending ack for " + message.msgContent + " caller id " + message.callID);
                            message.isSuccessful = true;
                            break;
                        case 9:
                            AppLog.logger.log(
                                    "kalem noob sending " + message.getMsgContent() + " caller id " + message.callID);
                            break;
                        case 11:
                            AppLog.logger.log("kalem noob sending ack for " + message.msgContent + " caller id " + message.callID);
                            break;
                        default:
                            break;
                    }
                }
            }
            try {
                // With nothing pending, the thread sleeps Integer.MAX_VALUE milliseconds (about
                // 24.8 days) and relies on the interrupt from enqueue to wake it; otherwise it
                // checks again after 160 ms.
                if (idle) {
                    sleep(2147483647L);
                } else {
                    sleep(160L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Creates the scratch buffers and an empty queue; the thread is not started here but on the
     * first startProcessor call.
     */
    public MessageQueueProcessor() {
        this.tempBuffer = new ByteArray();
        this.workBuffer = new ByteArray();
        this.multiPartBuffer = new ByteArray();
        this.messageQueue = new ArrayList();
    }
}
