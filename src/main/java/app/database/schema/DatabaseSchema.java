/*
 * Creates, drops and checks the SQLite layout of twelve tables through the callbacks of its
 * superclass, and passes that superclass a schema number and two fixed strings. One callback runs
 * a CREATE TABLE IF NOT EXISTS statement for each table and stores the first of those strings in
 * room_master_table; another drops the twelve tables. A third builds the expected columns of each
 * table in code and compares them with the layout read from the live connection, stopping at the
 * first difference. The other callbacks do nothing or pass the connection on, one of them to the
 * database object kept from the constructor.
 */
package app.database.schema;

import androidx.room.d0_2;
import androidx.room.e0_2;
import androidx.room.util.d_2;
import androidx.room.util.g_2;

import com.elvalio.itelmobiledialer.database.DialerDatabase_Impl;

import sql.SqlExecutor;

import sqlite.DatabaseConnection;

import java.util.HashMap;
import java.util.HashSet;

/** Room open delegate for the dialer database, schema version 7. */
public final class DatabaseSchema extends e0_2 {
  /**
   * Kept only so the open callback d can forward the connection to it; nothing in this class
   * checks it for null, so a null here surfaces as a NullPointerException when d runs.
   */
  public final DialerDatabase_Impl database;

  /**
   * Stores the database object and hands fixed values to the superclass: the schema number 7 and
   * two strings. The first string must stay identical to the one written into room_master_table in
   * a; changing one without the other leaves the two out of step.
   */
  public DatabaseSchema(DialerDatabase_Impl _database) {
    super(7, "8dd0d77c0f3a65c659ed5d629e33d349", "48be03c999c4a88e96b992b314d67ed1");
    this.database = _database;
  }

  // Creates every table plus the Room master table holding the identity hash.
  @Override
  public void a(final DatabaseConnection db) {
    // Each statement uses IF NOT EXISTS, so running a against a file that already holds a table
    // leaves that table's old layout untouched; any column change then shows up only when g
    // compares layouts. In log, only mininsec lacks NOT NULL and has DEFAULT 60, which g mirrors
    // with a default of "60" and a final false.
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `log` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL, `type` INTEGER NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `mininsec` INTEGER DEFAULT 60)");
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `sms_log` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL, `type` INTEGER NOT NULL, `date` INTEGER NOT NULL, `content` TEXT NOT NULL)");
    // The key of subscriber is number, not _id, so _id here is a plain nullable INTEGER with no
    // autoincrement, and two rows with the same number conflict on insert.
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `subscriber` (`_id` INTEGER, `number` TEXT NOT NULL, `name` TEXT, `lookup_key` TEXT NOT NULL, `presencestate` INTEGER NOT NULL DEFAULT 4, `presencenote` TEXT, `subscriberimagehash` TEXT, PRIMARY KEY(`number`))");
    // messages is keyed on the text column callerid; _id is an ordinary nullable column that takes
    // 100 when an insert leaves it out. group_messages below repeats this layout with an extra
    // groupid column.
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `messages` (`callerid` TEXT NOT NULL, `_id` INTEGER DEFAULT 100, `number` TEXT NOT NULL, `messagetype` INTEGER NOT NULL, `deliverystatus` INTEGER NOT NULL, `date` INTEGER NOT NULL, `messagecontent` TEXT NOT NULL, `notification` INTEGER, `received` INTEGER NOT NULL, PRIMARY KEY(`callerid`))");
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `group_table` (`groupid` TEXT NOT NULL, `groupname` TEXT, `number` TEXT NOT NULL, `creator` INTEGER NOT NULL, `member` INTEGER NOT NULL, PRIMARY KEY(`groupid`))");
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `group_messages` (`callerid` TEXT NOT NULL, `_id` INTEGER DEFAULT 100, `groupid` TEXT NOT NULL, `number` TEXT NOT NULL, `messagetype` INTEGER NOT NULL, `deliverystatus` INTEGER NOT NULL, `date` INTEGER NOT NULL, `messagecontent` TEXT NOT NULL, `notification` INTEGER, `received` INTEGER NOT NULL, PRIMARY KEY(`callerid`))");
    // topuplog and mobilemoneylog differ only in topupid versus transactionid; amount is TEXT with
    // a quoted default '0', so it holds the string 0 rather than a number when omitted.
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `topuplog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topupid` INTEGER NOT NULL, `number` TEXT NOT NULL, `amount` TEXT NOT NULL DEFAULT '0', `status` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `mobilemoneylog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionid` INTEGER NOT NULL, `number` TEXT NOT NULL, `amount` TEXT NOT NULL DEFAULT '0', `status` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `notification` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `date` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `messagecontent` TEXT, `messagetype` INTEGER NOT NULL)");
    // contacts has 18 columns and is keyed on processed_number, not number, so two rows may share
    // a raw number as long as their processed numbers differ.
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `contacts` (`number` TEXT NOT NULL, `name` TEXT, `lookup_key` TEXT NOT NULL, `contact_id` TEXT NOT NULL, `photo_uri` TEXT, `processed_number` TEXT NOT NULL, `is_favourite` INTEGER NOT NULL, `publicKey` TEXT, `seed` TEXT, `designation` TEXT, `officeName` TEXT, `isDeleted` INTEGER NOT NULL, `isSignedUp` INTEGER NOT NULL, `profilePicture` TEXT, `profileHash` TEXT, `email` TEXT, `phoneNumber` TEXT, `sortOrder` TEXT, PRIMARY KEY(`processed_number`))");
    // retry is keyed on callerid; number, exact_retry_time and id may be null, while retry_time,
    // retry_count and type are required.
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `retry` (`callerid` TEXT NOT NULL, `number` TEXT, `exact_retry_time` INTEGER, `retry_time` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `type` INTEGER NOT NULL, `id` TEXT, PRIMARY KEY(`callerid`))");
    // group_notification_allowed and call_sound are the only columns here with defaults (both 1);
    // g expects those same defaults, so changing one means changing both places.
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `custom_notification_param` (`target` TEXT NOT NULL, `call_ring_tone` TEXT, `call_vibration` INTEGER NOT NULL, `popup_notification` INTEGER NOT NULL, `message_ring_tone` TEXT, `message_vibration` INTEGER NOT NULL, `notification_id` TEXT, `custom_notification_enable` INTEGER NOT NULL, `group_notification_allowed` INTEGER NOT NULL DEFAULT 1, `call_sound` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`target`))");
    // The master table is created after the entity tables and is not dropped by b, so its row
    // survives a drop-and-recreate cycle.
    SqlExecutor.execute(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE with the fixed id 42 keeps exactly one row however often a runs; the hash
    // text must equal the first string given to the superclass constructor.
    SqlExecutor.execute(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8dd0d77c0f3a65c659ed5d629e33d349')");
  }

  // Drops every entity table.
  @Override
  public void b(final DatabaseConnection db) {
    // None of the tables declares foreign keys, so the drop order has no effect on whether a
    // statement succeeds; IF EXISTS lets this run on a file where some or all tables are missing.
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `log`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `sms_log`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `subscriber`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `messages`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `group_table`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `group_messages`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `topuplog`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `mobilemoneylog`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `notification`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `contacts`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `retry`");
    SqlExecutor.execute(db, "DROP TABLE IF EXISTS `custom_notification_param`");
  }

  /**
   * Left empty, so this callback performs no work on the connection.
   */
  @Override
  public void c(final DatabaseConnection db) {
  }

  // Called when the database is opened; hands the connection to the database.
  @Override
  public void d(final DatabaseConnection db) {
    // Forwards the same connection to the database object stored by the constructor; this class
    // does nothing else at this point.
    database.o(db);
  }

  /**
   * Left empty, like c.
   */
  @Override
  public void e(final DatabaseConnection db) {
  }

  // Called after a migration.
  @Override
  public void f(final DatabaseConnection db) {
		androidx.room.util.a_2.e(db);
  }

  // Compares each expected table layout with the one found in the database.
  @Override
  public d0_2 g(final DatabaseConnection db) {
    // Each table below follows the same four steps: build a map of expected columns, build empty
    // foreign-key and index sets, wrap them with the table name in a g_2, then compare it with the
    // g_2 read from the connection. The map's initial capacity equals the table's column count, 6
    // for log.
    final HashMap<String, d_2> _columnsLog = new HashMap<String, d_2>(6);
    // In every column entry the first argument is 1 only for the primary key column, the second is
    // always 1, then come name, type, the SQL default as text or null, and true exactly where the
    // CREATE statement says NOT NULL. For log, _id is (1, 1, "_id", "INTEGER", null, true) because
    // it is the non-null key.
    _columnsLog.put("_id", new d_2(1, 1, "_id", "INTEGER", null, true));
    _columnsLog.put("number", new d_2(0, 1, "number", "TEXT", null, true));
    _columnsLog.put("type", new d_2(0, 1, "type", "INTEGER", null, true));
    _columnsLog.put("date", new d_2(0, 1, "date", "INTEGER", null, true));
    _columnsLog.put("duration", new d_2(0, 1, "duration", "INTEGER", null, true));
    // The default is given as the text "60", matching DEFAULT 60 in a; the final false follows
    // from mininsec having no NOT NULL.
    _columnsLog.put("mininsec", new d_2(0, 1, "mininsec", "INTEGER", "60", false));
    // Both sets are empty because no CREATE statement in a declares a foreign key or an index;
    // adding either there without adding it here would make the comparison fail.
    final HashSet _foreignKeysLog = new HashSet(0);
    final HashSet _indicesLog = new HashSet(0);
    final g_2 _infoLog = new g_2("log", _columnsLog, _foreignKeysLog, _indicesLog);
    // Reads the table's actual layout from the connection under the same name used in the expected
    // g_2.
    final g_2 _existingLog = androidx.room.util.a_2.r(db, "log");
    // On the first table whose expected and found layouts differ, the method returns at once with
    // false and a message built from the table name, its entity class name, and both layouts
    // printed through string concatenation; tables after it are not checked in that call.
    if (! _infoLog.equals(_existingLog)) {
      return new d0_2(false, "log(com.elvalio.itelmobiledialer.database.entity.CallLogEntity).\n"
              + " Expected:\n" + _infoLog + "\n"
              + " Found:\n" + _existingLog);
    }
    final HashMap<String, d_2> _columnsSmsLog = new HashMap<String, d_2>(5);
    _columnsSmsLog.put("_id", new d_2(1, 1, "_id", "INTEGER", null, true));
    _columnsSmsLog.put("number", new d_2(0, 1, "number", "TEXT", null, true));
    _columnsSmsLog.put("type", new d_2(0, 1, "type", "INTEGER", null, true));
    _columnsSmsLog.put("date", new d_2(0, 1, "date", "INTEGER", null, true));
    _columnsSmsLog.put("content", new d_2(0, 1, "content", "TEXT", null, true));
    final HashSet _foreignKeysSmsLog = new HashSet(0);
    final HashSet _indicesSmsLog = new HashSet(0);
    final g_2 _infoSmsLog = new g_2("sms_log", _columnsSmsLog, _foreignKeysSmsLog, _indicesSmsLog);
    final g_2 _existingSmsLog = androidx.room.util.a_2.r(db, "sms_log");
    if (! _infoSmsLog.equals(_existingSmsLog)) {
      return new d0_2(false, "sms_log(com.elvalio.itelmobiledialer.database.entity.SmsLogEntity).\n"
              + " Expected:\n" + _infoSmsLog + "\n"
              + " Found:\n" + _existingSmsLog);
    }
    final HashMap<String, d_2> _columnsSubscriber = new HashMap<String, d_2>(7);
    // Here the first argument is 0 for _id and 1 for number, matching PRIMARY KEY(`number`); _id
    // also ends with false because it has no NOT NULL.
    _columnsSubscriber.put("_id", new d_2(0, 1, "_id", "INTEGER", null, false));
    _columnsSubscriber.put("number", new d_2(1, 1, "number", "TEXT", null, true));
    _columnsSubscriber.put("name", new d_2(0, 1, "name", "TEXT", null, false));
    _columnsSubscriber.put("lookup_key", new d_2(0, 1, "lookup_key", "TEXT", null, true));
    _columnsSubscriber.put("presencestate", new d_2(0, 1, "presencestate", "INTEGER", "4", true));
    _columnsSubscriber.put("presencenote", new d_2(0, 1, "presencenote", "TEXT", null, false));
    _columnsSubscriber.put("subscriberimagehash", new d_2(0, 1, "subscriberimagehash", "TEXT", null, false));
    final HashSet _foreignKeysSubscriber = new HashSet(0);
    final HashSet _indicesSubscriber = new HashSet(0);
    final g_2 _infoSubscriber = new g_2("subscriber", _columnsSubscriber, _foreignKeysSubscriber, _indicesSubscriber);
    final g_2 _existingSubscriber = androidx.room.util.a_2.r(db, "subscriber");
    if (! _infoSubscriber.equals(_existingSubscriber)) {
      return new d0_2(false, "subscriber(com.elvalio.itelmobiledialer.database.entity.SubscriberEntity).\n"
              + " Expected:\n" + _infoSubscriber + "\n"
              + " Found:\n" + _existingSubscriber);
    }
    final HashMap<String, d_2> _columnsMessages = new HashMap<String, d_2>(9);
    // callerid carries the key flag while _id has default "100" and false, matching `_id` INTEGER
    // DEFAULT 100 without NOT NULL in a.
    _columnsMessages.put("callerid", new d_2(1, 1, "callerid", "TEXT", null, true));
    _columnsMessages.put("_id", new d_2(0, 1, "_id", "INTEGER", "100", false));
    _columnsMessages.put("number", new d_2(0, 1, "number", "TEXT", null, true));
    _columnsMessages.put("messagetype", new d_2(0, 1, "messagetype", "INTEGER", null, true));
    _columnsMessages.put("deliverystatus", new d_2(0, 1, "deliverystatus", "INTEGER", null, true));
    _columnsMessages.put("date", new d_2(0, 1, "date", "INTEGER", null, true));
    _columnsMessages.put("messagecontent", new d_2(0, 1, "messagecontent", "TEXT", null, true));
    _columnsMessages.put("notification", new d_2(0, 1, "notification", "INTEGER", null, false));
    _columnsMessages.put("received", new d_2(0, 1, "received", "INTEGER", null, true));
    final HashSet _foreignKeysMessages = new HashSet(0);
    final HashSet _indicesMessages = new HashSet(0);
    final g_2 _infoMessages = new g_2("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
    final g_2 _existingMessages = androidx.room.util.a_2.r(db, "messages");
    if (! _infoMessages.equals(_existingMessages)) {
      return new d0_2(false, "messages(com.elvalio.itelmobiledialer.database.entity.MessageEntity).\n"
              + " Expected:\n" + _infoMessages + "\n"
              + " Found:\n" + _existingMessages);
    }
    final HashMap<String, d_2> _columnsGroupTable = new HashMap<String, d_2>(5);
    // groupid is the key; groupname is the only column in this table allowed to be null.
    _columnsGroupTable.put("groupid", new d_2(1, 1, "groupid", "TEXT", null, true));
    _columnsGroupTable.put("groupname", new d_2(0, 1, "groupname", "TEXT", null, false));
    _columnsGroupTable.put("number", new d_2(0, 1, "number", "TEXT", null, true));
    _columnsGroupTable.put("creator", new d_2(0, 1, "creator", "INTEGER", null, true));
    _columnsGroupTable.put("member", new d_2(0, 1, "member", "INTEGER", null, true));
    final HashSet _foreignKeysGroupTable = new HashSet(0);
    final HashSet _indicesGroupTable = new HashSet(0);
    final g_2 _infoGroupTable = new g_2("group_table", _columnsGroupTable, _foreignKeysGroupTable, _indicesGroupTable);
    final g_2 _existingGroupTable = androidx.room.util.a_2.r(db, "group_table");
    if (! _infoGroupTable.equals(_existingGroupTable)) {
      return new d0_2(false, "group_table(com.elvalio.itelmobiledialer.database.entity.GroupEntity).\n"
              + " Expected:\n" + _infoGroupTable + "\n"
              + " Found:\n" + _existingGroupTable);
    }
    final HashMap<String, d_2> _columnsGroupMessages = new HashMap<String, d_2>(10);
    // Same column set as messages plus groupid, so the map is sized for 10 entries; a change to
    // one message layout does not carry over to the other.
    _columnsGroupMessages.put("callerid", new d_2(1, 1, "callerid", "TEXT", null, true));
    _columnsGroupMessages.put("_id", new d_2(0, 1, "_id", "INTEGER", "100", false));
    _columnsGroupMessages.put("groupid", new d_2(0, 1, "groupid", "TEXT", null, true));
    _columnsGroupMessages.put("number", new d_2(0, 1, "number", "TEXT", null, true));
    _columnsGroupMessages.put("messagetype", new d_2(0, 1, "messagetype", "INTEGER", null, true));
    _columnsGroupMessages.put("deliverystatus", new d_2(0, 1, "deliverystatus", "INTEGER", null, true));
    _columnsGroupMessages.put("date", new d_2(0, 1, "date", "INTEGER", null, true));
    _columnsGroupMessages.put("messagecontent", new d_2(0, 1, "messagecontent", "TEXT", null, true));
    _columnsGroupMessages.put("notification", new d_2(0, 1, "notification", "INTEGER", null, false));
    _columnsGroupMessages.put("received", new d_2(0, 1, "received", "INTEGER", null, true));
    final HashSet _foreignKeysGroupMessages = new HashSet(0);
    final HashSet _indicesGroupMessages = new HashSet(0);
    final g_2 _infoGroupMessages = new g_2("group_messages", _columnsGroupMessages, _foreignKeysGroupMessages, _indicesGroupMessages);
    final g_2 _existingGroupMessages = androidx.room.util.a_2.r(db, "group_messages");
    if (! _infoGroupMessages.equals(_existingGroupMessages)) {
      return new d0_2(false, "group_messages(com.elvalio.itelmobiledialer.database.entity.GroupMessageEntity).\n"
              + " Expected:\n" + _infoGroupMessages + "\n"
              + " Found:\n" + _existingGroupMessages);
    }
    final HashMap<String, d_2> _columnsTopuplog = new HashMap<String, d_2>(6);
    _columnsTopuplog.put("_id", new d_2(1, 1, "_id", "INTEGER", null, true));
    _columnsTopuplog.put("topupid", new d_2(0, 1, "topupid", "INTEGER", null, true));
    _columnsTopuplog.put("number", new d_2(0, 1, "number", "TEXT", null, true));
    // The default is the quoted text "'0'", including the single quotes, because the CREATE
    // statement writes DEFAULT '0' for a TEXT column; for INTEGER defaults such as "60" no quotes
    // appear.
    _columnsTopuplog.put("amount", new d_2(0, 1, "amount", "TEXT", "'0'", true));
    _columnsTopuplog.put("status", new d_2(0, 1, "status", "INTEGER", null, true));
    _columnsTopuplog.put("date", new d_2(0, 1, "date", "INTEGER", null, true));
    final HashSet _foreignKeysTopuplog = new HashSet(0);
    final HashSet _indicesTopuplog = new HashSet(0);
    final g_2 _infoTopuplog = new g_2("topuplog", _columnsTopuplog, _foreignKeysTopuplog, _indicesTopuplog);
    final g_2 _existingTopuplog = androidx.room.util.a_2.r(db, "topuplog");
    if (! _infoTopuplog.equals(_existingTopuplog)) {
      return new d0_2(false, "topuplog(com.elvalio.itelmobiledialer.database.entity.TopUpLogEntity).\n"
              + " Expected:\n" + _infoTopuplog + "\n"
              + " Found:\n" + _existingTopuplog);
    }
    final HashMap<String, d_2> _columnsMobilemoneylog = new HashMap<String, d_2>(6);
    _columnsMobilemoneylog.put("_id", new d_2(1, 1, "_id", "INTEGER", null, true));
    _columnsMobilemoneylog.put("transactionid", new d_2(0, 1, "transactionid", "INTEGER", null, true));
    _columnsMobilemoneylog.put("number", new d_2(0, 1, "number", "TEXT", null, true));
    // Same default and nullability as amount in topuplog; only the second column name differs
    // between the two tables.
    _columnsMobilemoneylog.put("amount", new d_2(0, 1, "amount", "TEXT", "'0'", true));
    _columnsMobilemoneylog.put("status", new d_2(0, 1, "status", "INTEGER", null, true));
    _columnsMobilemoneylog.put("date", new d_2(0, 1, "date", "INTEGER", null, true));
    final HashSet _foreignKeysMobilemoneylog = new HashSet(0);
    final HashSet _indicesMobilemoneylog = new HashSet(0);
    final g_2 _infoMobilemoneylog = new g_2("mobilemoneylog", _columnsMobilemoneylog, _foreignKeysMobilemoneylog, _indicesMobilemoneylog);
    final g_2 _existingMobilemoneylog = androidx.room.util.a_2.r(db, "mobilemoneylog");
    if (! _infoMobilemoneylog.equals(_existingMobilemoneylog)) {
      return new d0_2(false, "mobilemoneylog(com.elvalio.itelmobiledialer.database.entity.MobileMoneyLogEntity).\n"
              + " Expected:\n" + _infoMobilemoneylog + "\n"
              + " Found:\n" + _existingMobilemoneylog);
    }
    final HashMap<String, d_2> _columnsNotification = new HashMap<String, d_2>(6);
    _columnsNotification.put("_id", new d_2(1, 1, "_id", "INTEGER", null, true));
    // Unlike most tables, number here is nullable (false), as is messagecontent, matching the
    // CREATE statement that omits NOT NULL for both.
    _columnsNotification.put("number", new d_2(0, 1, "number", "TEXT", null, false));
    _columnsNotification.put("date", new d_2(0, 1, "date", "INTEGER", null, true));
    _columnsNotification.put("notification", new d_2(0, 1, "notification", "INTEGER", null, true));
    _columnsNotification.put("messagecontent", new d_2(0, 1, "messagecontent", "TEXT", null, false));
    _columnsNotification.put("messagetype", new d_2(0, 1, "messagetype", "INTEGER", null, true));
    final HashSet _foreignKeysNotification = new HashSet(0);
    final HashSet _indicesNotification = new HashSet(0);
    final g_2 _infoNotification = new g_2("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
    final g_2 _existingNotification = androidx.room.util.a_2.r(db, "notification");
    if (! _infoNotification.equals(_existingNotification)) {
      return new d0_2(false, "notification(com.elvalio.itelmobiledialer.database.entity.NotificationEntity).\n"
              + " Expected:\n" + _infoNotification + "\n"
              + " Found:\n" + _existingNotification);
    }
    // The map is sized for 18 columns, the largest table here; the entries follow the column order
    // of the CREATE statement in a.
    final HashMap<String, d_2> _columnsContacts = new HashMap<String, d_2>(18);
    _columnsContacts.put("number", new d_2(0, 1, "number", "TEXT", null, true));
    _columnsContacts.put("name", new d_2(0, 1, "name", "TEXT", null, false));
    _columnsContacts.put("lookup_key", new d_2(0, 1, "lookup_key", "TEXT", null, true));
    _columnsContacts.put("contact_id", new d_2(0, 1, "contact_id", "TEXT", null, true));
    _columnsContacts.put("photo_uri", new d_2(0, 1, "photo_uri", "TEXT", null, false));
    // processed_number is the only entry in this map with the key flag set to 1, although it is
    // the sixth column and number comes first.
    _columnsContacts.put("processed_number", new d_2(1, 1, "processed_number", "TEXT", null, true));
    _columnsContacts.put("is_favourite", new d_2(0, 1, "is_favourite", "INTEGER", null, true));
    _columnsContacts.put("publicKey", new d_2(0, 1, "publicKey", "TEXT", null, false));
    _columnsContacts.put("seed", new d_2(0, 1, "seed", "TEXT", null, false));
    _columnsContacts.put("designation", new d_2(0, 1, "designation", "TEXT", null, false));
    _columnsContacts.put("officeName", new d_2(0, 1, "officeName", "TEXT", null, false));
    // isDeleted and isSignedUp are the only INTEGER columns besides is_favourite and are all
    // required; every other added column in this table is nullable TEXT.
    _columnsContacts.put("isDeleted", new d_2(0, 1, "isDeleted", "INTEGER", null, true));
    _columnsContacts.put("isSignedUp", new d_2(0, 1, "isSignedUp", "INTEGER", null, true));
    _columnsContacts.put("profilePicture", new d_2(0, 1, "profilePicture", "TEXT", null, false));
    _columnsContacts.put("profileHash", new d_2(0, 1, "profileHash", "TEXT", null, false));
    _columnsContacts.put("email", new d_2(0, 1, "email", "TEXT", null, false));
    _columnsContacts.put("phoneNumber", new d_2(0, 1, "phoneNumber", "TEXT", null, false));
    _columnsContacts.put("sortOrder", new d_2(0, 1, "sortOrder", "TEXT", null, false));
    final HashSet _foreignKeysContacts = new HashSet(0);
    final HashSet _indicesContacts = new HashSet(0);
    final g_2 _infoContacts = new g_2("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
    final g_2 _existingContacts = androidx.room.util.a_2.r(db, "contacts");
    if (! _infoContacts.equals(_existingContacts)) {
      return new d0_2(false, "contacts(com.elvalio.itelmobiledialer.database.entity.ContactEntity).\n"
              + " Expected:\n" + _infoContacts + "\n"
              + " Found:\n" + _existingContacts);
    }
    final HashMap<String, d_2> _columnsRetry = new HashMap<String, d_2>(7);
    // callerid is the key; exact_retry_time and id end with false because a declares them without
    // NOT NULL.
    _columnsRetry.put("callerid", new d_2(1, 1, "callerid", "TEXT", null, true));
    _columnsRetry.put("number", new d_2(0, 1, "number", "TEXT", null, false));
    _columnsRetry.put("exact_retry_time", new d_2(0, 1, "exact_retry_time", "INTEGER", null, false));
    _columnsRetry.put("retry_time", new d_2(0, 1, "retry_time", "INTEGER", null, true));
    _columnsRetry.put("retry_count", new d_2(0, 1, "retry_count", "INTEGER", null, true));
    _columnsRetry.put("type", new d_2(0, 1, "type", "INTEGER", null, true));
    _columnsRetry.put("id", new d_2(0, 1, "id", "TEXT", null, false));
    final HashSet _foreignKeysRetry = new HashSet(0);
    final HashSet _indicesRetry = new HashSet(0);
    final g_2 _infoRetry = new g_2("retry", _columnsRetry, _foreignKeysRetry, _indicesRetry);
    final g_2 _existingRetry = androidx.room.util.a_2.r(db, "retry");
    if (! _infoRetry.equals(_existingRetry)) {
      return new d0_2(false, "retry(com.elvalio.itelmobiledialer.database.entity.RetryEntryEntity).\n"
              + " Expected:\n" + _infoRetry + "\n"
              + " Found:\n" + _existingRetry);
    }
    final HashMap<String, d_2> _columnsCustomNotificationParam = new HashMap<String, d_2>(10);
    // target, a required TEXT column, is the key of this table.
    _columnsCustomNotificationParam.put("target", new d_2(1, 1, "target", "TEXT", null, true));
    _columnsCustomNotificationParam.put("call_ring_tone", new d_2(0, 1, "call_ring_tone", "TEXT", null, false));
    _columnsCustomNotificationParam.put("call_vibration", new d_2(0, 1, "call_vibration", "INTEGER", null, true));
    _columnsCustomNotificationParam.put("popup_notification", new d_2(0, 1, "popup_notification", "INTEGER", null, true));
    _columnsCustomNotificationParam.put("message_ring_tone", new d_2(0, 1, "message_ring_tone", "TEXT", null, false));
    _columnsCustomNotificationParam.put("message_vibration", new d_2(0, 1, "message_vibration", "INTEGER", null, true));
    _columnsCustomNotificationParam.put("notification_id", new d_2(0, 1, "notification_id", "TEXT", null, false));
    _columnsCustomNotificationParam.put("custom_notification_enable", new d_2(0, 1, "custom_notification_enable", "INTEGER", null, true));
    // group_notification_allowed and call_sound both carry the default "1" and true, matching NOT
    // NULL DEFAULT 1 in a.
    _columnsCustomNotificationParam.put("group_notification_allowed", new d_2(0, 1, "group_notification_allowed", "INTEGER", "1", true));
    _columnsCustomNotificationParam.put("call_sound", new d_2(0, 1, "call_sound", "INTEGER", "1", true));
    final HashSet _foreignKeysCustomNotificationParam = new HashSet(0);
    final HashSet _indicesCustomNotificationParam = new HashSet(0);
    final g_2 _infoCustomNotificationParam = new g_2("custom_notification_param", _columnsCustomNotificationParam, _foreignKeysCustomNotificationParam, _indicesCustomNotificationParam);
    final g_2 _existingCustomNotificationParam = androidx.room.util.a_2.r(db, "custom_notification_param");
    if (! _infoCustomNotificationParam.equals(_existingCustomNotificationParam)) {
      return new d0_2(false, "custom_notification_param(com.elvalio.itelmobiledialer.database.entity.CustomNotificationParamEntity).\n"
              + " Expected:\n" + _infoCustomNotificationParam + "\n"
              + " Found:\n" + _existingCustomNotificationParam);
    }
    // Reached only when all twelve tables matched in turn; the result then carries true and a null
    // message.
    return new d0_2(true, null);
  }
}
