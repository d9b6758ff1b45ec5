package actions;

import app.core.EntityInserter;

import db.Connection;

import entities.GroupEntity;
import entities.ReceivedFile;
import entities.SentFile;
import entities.SubscriberEntity;

import entity.GroupEntry;
import entity.GroupMessage;
import entity.Message;
import entity.Subscriber;

import kotlin.jvm.functions.Function1;

/**
 * Inserts one row, run through androidx.room.util.a_2.o; returns the new row id (-1 if ignored).
 * Kind 3 stores a GroupEntity in group_table, 4 a SentFile in group_messages, 5 a ReceivedFile in
 * messages, any other a SubscriberEntity in subscriber.
 */
public final class InsertAction implements Function1<Object, Object> {
    private final int kind;
    private final Object entity;

    public InsertAction(int kind, Object dao, Object entity) {
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public Object invoke(Object connection) {
        Object row;
        int table;
        switch (kind) {
            case 3: {
                GroupEntity group = (GroupEntity) entity;
                GroupEntry entry = new GroupEntry();
                entry.groupId = group.createdAt;
                entry.groupName = group.groupName;
                entry.number = group.description;
                entry.creator = group.groupType;
                entry.member = group.status;
                row = entry;
                table = 1;
                break;
            }
            case 4: {
                SentFile file = (SentFile) entity;
                GroupMessage message = new GroupMessage();
                message.callerId = file.messageId;
                message.groupId = file.groupId;
                message.number = file.peerId;
                message.date = file.timestamp;
                message.messageContent = file.filePath;
                row = message;
                table = 2;
                break;
            }
            case 5: {
                ReceivedFile file = (ReceivedFile) entity;
                Message message = new Message();
                message.callerId = file.messageId;
                message.number = file.peerId;
                message.date = file.timestamp;
                message.messageContent = file.filePath;
                message.received = 1;
                row = message;
                table = 3;
                break;
            }
            default: {
                SubscriberEntity subscriber = (SubscriberEntity) entity;
                Subscriber entry = new Subscriber();
                entry.id = subscriber.contactId;
                entry.number = subscriber.number;
                entry.name = subscriber.name;
                entry.lookupKey = "";
                entry.presenceState = subscriber.type;
                entry.presenceNote = subscriber.status;
                row = entry;
                table = 7;
            }
        }
        return new EntityInserter(table).insertAndReturnId((Connection) connection, row);
    }
}
