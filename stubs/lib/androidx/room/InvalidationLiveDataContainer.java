// Stand-in for Room's InvalidationLiveDataContainer: names the database its live lists read.
package androidx.room;

public class InvalidationLiveDataContainer {
    public final RoomDatabase mDatabase;

    public InvalidationLiveDataContainer(RoomDatabase db) {
        mDatabase = db;
    }
}
