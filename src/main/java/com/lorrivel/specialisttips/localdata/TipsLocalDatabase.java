/*
 * Declares the Room database that holds the ad data reached through adsDao, plus one shared
 * instance and a four-thread executor for writes. getDatabase uses double-checked locking on the
 * volatile INSTANCE, so concurrent first callers build only one database.
 */
package com.lorrivel.specialisttips.localdata;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AdsDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class TipsLocalDatabase extends RoomDatabase {
    //Singleton Pattern prevents having multiple instances of database opened at the same time
    private static volatile TipsLocalDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;

    public abstract AdsDao adsDao();

    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    public static TipsLocalDatabase getDatabase(final Context ctx) {
        if (INSTANCE == null) {
            synchronized (TipsLocalDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the singleton holds no Activity, and
                    // allowMainThreadQueries turns off Room's main-thread query check.
                    INSTANCE = Room.databaseBuilder(ctx.getApplicationContext(), TipsLocalDatabase.class, "free_tips_local_database").allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }
}
