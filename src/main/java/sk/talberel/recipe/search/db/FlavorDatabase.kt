/*
 * Room database with wish, expiry and video tables at schema version 2. Callers get one shared
 * database through getInstance, which builds it on first use. The build adds the 1-to-2 migration
 * and a creation callback that seeds the wish table with two rows. Callers then reach the tables
 * through the two dao accessors.
 */
package sk.talberel.recipe.search.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.dao.ExpiryDao
import app.data.dao.WishDao2
import app.model.Expiry
import app.model.Video
import app.model.Wish
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Database(
    entities = [Wish::class, Expiry::class, Video::class],
    version = 2, exportSchema = false
)
abstract class FlavorDatabase : MainDatabase() {
    abstract fun wishDao(): WishDao2
    abstract fun videoDao(): ExpiryDao

    companion object {

        // Recreates the video table with the new schema
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Any rows in the old video table are discarded, so upgrading from version 1 keeps
                // no video data.
                database.execSQL("DROP TABLE video")
                // This column list must match what Room derives from the Video entity, or Room's
                // schema check fails when the migrated database is opened.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `video` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`video_id` INTEGER NOT NULL, " +
                            "`uri` TEXT NOT NULL, " +
                            "`name` TEXT NOT NULL, " +
                            "`size` INTEGER NOT NULL, " +
                            "`date` INTEGER NOT NULL, " +
                            "`duration` INTEGER NOT NULL)"
                )
            }
        }

        /**
         * These rows are inserted only when the database file is first created, not after a
         * migration.
         */
        private val WISH_LIST: Array<Wish> = arrayOf(
            Wish(0, "Matte Lipstick", "", "", 15f, ""),
            Wish(0, "Mascara Waterproof", "", "", 6f, "")
        )

        fun getInstance(context: Context): FlavorDatabase {
            instance?.let { return it }
            // The instance is checked again inside the lock, so of two threads passing the first
            // check only one builds the database.
            synchronized(this) {
                instance?.let { return it }
                // The application context is used so the database, which lives for the process,
                // holds no reference to an activity.
                return Room.databaseBuilder(
                    context.applicationContext,
                    FlavorDatabase::class.java,
                    "makeup_database"
                ).addMigrations(MIGRATION_1_2)
                    .addCallback(object : RoomDatabase.Callback() {
                        // Room calls this only on a fresh database file, never on an upgrade from
                        // version 1.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            // Seed the wish list when the database is first created
                            GlobalScope.launch {
                                // getInstance here returns the same database whose creation
                                // triggered this callback. If it is not yet assigned, the call
                                // waits on the lock until the build above stores it.
                                getInstance(context).wishDao().insert(*WISH_LIST)
                            }
                        }
                    }).build()
                    .also { instance = it }
            }
        }


    }

}
