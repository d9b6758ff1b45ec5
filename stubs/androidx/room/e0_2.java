// Stand-in for androidx.room (RoomOpenDelegate under its R8 name): a createAllTables,
// b dropAllTables, c onCreate, d onOpen, e onPreMigrate, f onPostMigrate, g onValidateSchema.
package androidx.room;

import sqlite.DatabaseConnection;

public abstract class e0_2 {
    public final int version;

    public e0_2(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
    }

    public abstract void a(DatabaseConnection db);

    public abstract void b(DatabaseConnection db);

    public abstract void c(DatabaseConnection db);

    public abstract void d(DatabaseConnection db);

    public abstract void e(DatabaseConnection db);

    public abstract void f(DatabaseConnection db);

    public abstract d0_2 g(DatabaseConnection db);
}
