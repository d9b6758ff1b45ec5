/*
 * Turns nine entity types into rows of nine tables, choosing the table from the int given at
 * construction. Two parallel switches drive the work: c() returns the INSERT text for the kind,
 * and a() writes an entity's fields into placeholders numbered to match that text's column list.
 * The switches must agree case by case, because each index used in a() refers to a column position
 * in the string c() gives for the same kind. Any kind outside 0 to 7 falls through to the topuplog
 * string and a TopupLog cast.
 */
package app.core;

import androidx.room.b0_2;

import db.Statement;

import entity.CallLog;
import entity.GroupEntry;
import entity.GroupMessage;
import entity.Message;
import entity.MobileMoneyLog;
import entity.Notification;
import entity.SmsLog;
import entity.Subscriber;
import entity.TopupLog;

/**
 * The only field is kind, fixed at construction, so each instance serves exactly one table and one
 * entity type.
 */
public final class EntityInserter extends b0_2 {
    // Selects the table this inserter writes to.
    public final int kind;

    public EntityInserter(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the insert text for kind, and the conflict clause differs by table: OR IGNORE skips
     * a row that breaks a uniqueness constraint and keeps the old one, while OR REPLACE deletes
     * the conflicting row and writes the new one.
     */
    @Override // androidx.room.b0_2
    public final String c() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns a bound 0 into NULL, so binding 0 for _id inserts a NULL _id
                // rather than a literal zero; kinds 4, 5, 6 and the default use the same form.
                return "INSERT OR IGNORE INTO `log` (`_id`,`number`,`type`,`date`,`duration`,`mininsec`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                // group_table has no _id column, so its five placeholders map straight onto the
                // entity's five fields.
                return "INSERT OR REPLACE INTO `group_table` (`groupid`,`groupname`,`number`,`creator`,`member`) VALUES (?,?,?,?,?)";
            case 2:
                // Here _id is the second column and has no nullif; a() binds NULL to it directly,
                // at index 2 for group_messages and also at index 2 for messages below.
                return "INSERT OR REPLACE INTO `group_messages` (`callerid`,`_id`,`groupid`,`number`,`messagetype`,`deliverystatus`,`date`,`messagecontent`,`notification`,`received`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `messages` (`callerid`,`_id`,`number`,`messagetype`,`deliverystatus`,`date`,`messagecontent`,`notification`,`received`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR IGNORE INTO `mobilemoneylog` (`_id`,`transactionid`,`number`,`amount`,`status`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 5:
                return "INSERT OR IGNORE INTO `notification` (`_id`,`number`,`date`,`notification`,`messagecontent`,`messagetype`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 6:
                return "INSERT OR IGNORE INTO `sms_log` (`_id`,`number`,`type`,`date`,`content`) VALUES (nullif(?, 0),?,?,?,?)";
            case 7:
                // Unlike the log tables, subscriber takes _id from the entity, which may be null,
                // rather than forcing it through nullif.
                return "INSERT OR REPLACE INTO `subscriber` (`_id`,`number`,`name`,`lookup_key`,`presencestate`,`presencenote`,`subscriberimagehash`) VALUES (?,?,?,?,?,?,?)";
            default:
                // Reached for kind 8 and for any other value, negative ones included; for example,
                // kind 12 still writes to topuplog.
                return "INSERT OR IGNORE INTO `topuplog` (`_id`,`topupid`,`number`,`amount`,`status`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    /**
     * Binds fields in the column order that c() lists for this kind. The entity is cast without a
     * check, so passing the wrong type for kind throws ClassCastException at the cast before
     * anything is bound.
     */
    @Override // androidx.room.b0_2
    public final void a(Statement statement, Object entity) {
        switch (this.kind) {
            case 0:
                CallLog callLog = (CallLog) entity;
                // Always 0, which the nullif in the SQL turns into NULL, so no id is read from
                // callLog.
                statement.bindLong(1, 0L);
                String callNumber = callLog.number;
                // Each nullable reference field goes to bindNull when null and to bindText or
                // bindLong otherwise; this pattern repeats for every String and Integer field
                // below.
                if (callNumber == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, callNumber);
                }
                statement.bindLong(3, callLog.type);
                statement.bindLong(4, callLog.date);
                statement.bindLong(5, callLog.duration);
                // minInSec is an Integer, so a missing value is stored as SQL NULL rather than 0:
                // null binds NULL to column 6, while 90 binds 90.
                Integer minInSec = callLog.minInSec;
                if (minInSec == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindLong(6, minInSec.intValue());
                    return;
                }
            case 1:
                GroupEntry groupEntry = (GroupEntry) entity;
                String groupId = groupEntry.groupId;
                if (groupId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, groupId);
                }
                String groupName = groupEntry.groupName;
                if (groupName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, groupName);
                }
                String groupNumber = groupEntry.number;
                if (groupNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, groupNumber);
                }
                statement.bindLong(4, groupEntry.creator);
                statement.bindLong(5, groupEntry.member);
                return;
            case 2:
                GroupMessage groupMessage = (GroupMessage) entity;
                String groupCallerId = groupMessage.callerId;
                if (groupCallerId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, groupCallerId);
                }
                // _id always gets NULL at placeholder 2, so no group message supplies its own id;
                // the table decides what a NULL _id becomes.
                statement.bindNull(2);
                String messageGroupId = groupMessage.groupId;
                if (messageGroupId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, messageGroupId);
                }
                String groupMessageNumber = groupMessage.number;
                if (groupMessageNumber == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, groupMessageNumber);
                }
                statement.bindLong(5, groupMessage.messageType);
                statement.bindLong(6, groupMessage.deliveryStatus);
                statement.bindLong(7, groupMessage.date);
                String groupMessageContent = groupMessage.messageContent;
                if (groupMessageContent == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, groupMessageContent);
                }
                // A null notification leaves column 9 NULL, while a value such as 1 is bound as 1.
                Integer groupNotification = groupMessage.notification;
                if (groupNotification == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, groupNotification.intValue());
                }
                statement.bindLong(10, groupMessage.received);
                return;
            case 3:
                Message message = (Message) entity;
                String callerId = message.callerId;
                if (callerId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, callerId);
                }
                // This is the same NULL _id as for group messages, but messages has no groupid
                // column, so every later index is one lower than in case 2; for example, content
                // is at 7 here and at 8 there.
                statement.bindNull(2);
                String messageNumber = message.number;
                if (messageNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, messageNumber);
                }
                statement.bindLong(4, message.messageType);
                statement.bindLong(5, message.deliveryStatus);
                statement.bindLong(6, message.date);
                String messageContent = message.messageContent;
                if (messageContent == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, messageContent);
                }
                Integer messageNotification = message.notification;
                if (messageNotification == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, messageNotification.intValue());
                }
                statement.bindLong(9, message.received);
                return;
            case 4:
                MobileMoneyLog moneyLog = (MobileMoneyLog) entity;
                // As in case 0, the 0 becomes NULL through nullif, and transactionId follows as a
                // number at index 2.
                statement.bindLong(1, 0L);
                statement.bindLong(2, moneyLog.transactionId);
                String moneyNumber = moneyLog.number;
                if (moneyNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, moneyNumber);
                }
                // amount is bound as text, not as a number, so the string is stored as given.
                String moneyAmount = moneyLog.amount;
                if (moneyAmount == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, moneyAmount);
                }
                statement.bindLong(5, moneyLog.status);
                statement.bindLong(6, moneyLog.date);
                return;
            case 5:
                Notification notificationEntity = (Notification) entity;
                // The same zero-to-NULL id applies, and the remaining fields follow the
                // notification column list, with notification at 4 and messageType at 6.
                statement.bindLong(1, 0L);
                String notificationNumber = notificationEntity.number;
                if (notificationNumber == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, notificationNumber);
                }
                statement.bindLong(3, notificationEntity.date);
                statement.bindLong(4, notificationEntity.notification);
                String notificationContent = notificationEntity.messageContent;
                if (notificationContent == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, notificationContent);
                }
                statement.bindLong(6, notificationEntity.messageType);
                return;
            case 6:
                SmsLog smsLog = (SmsLog) entity;
                // sms_log has only five columns, so content at index 5 is the last placeholder.
                statement.bindLong(1, 0L);
                String smsNumber = smsLog.number;
                if (smsNumber == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, smsNumber);
                }
                statement.bindLong(3, smsLog.type);
                statement.bindLong(4, smsLog.date);
                String smsContent = smsLog.content;
                if (smsContent == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindText(5, smsContent);
                    return;
                }
            case 7:
                Subscriber subscriber = (Subscriber) entity;
                // The id is an Integer: null binds NULL to _id, while a value such as 42 is
                // written as 42 and, under OR REPLACE, displaces any row it conflicts with.
                Integer subscriberId = subscriber.id;
                if (subscriberId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, subscriberId.intValue());
                }
                String subscriberNumber = subscriber.number;
                if (subscriberNumber == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, subscriberNumber);
                }
                String subscriberName = subscriber.name;
                if (subscriberName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, subscriberName);
                }
                String subscriberLookupKey = subscriber.lookupKey;
                if (subscriberLookupKey == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, subscriberLookupKey);
                }
                statement.bindLong(5, subscriber.presenceState);
                String presenceNote = subscriber.presenceNote;
                if (presenceNote == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, presenceNote);
                }
                // The image hash column is always written as null.
                statement.bindNull(7);
                return;
            default:
                // Mirrors case 4 for top-ups, with topupId in place of transactionId at index 2.
                TopupLog topupLog = (TopupLog) entity;
                statement.bindLong(1, 0L);
                statement.bindLong(2, topupLog.topupId);
                String topupNumber = topupLog.number;
                if (topupNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, topupNumber);
                }
                String topupAmount = topupLog.amount;
                if (topupAmount == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, topupAmount);
                }
                statement.bindLong(5, topupLog.status);
                statement.bindLong(6, topupLog.date);
                return;
        }
    }
}
