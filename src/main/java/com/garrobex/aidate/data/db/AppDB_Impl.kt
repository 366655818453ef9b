/*
 * Supplies AppDB's schema and DAOs to Room. The open delegate creates, drops and validates the
 * seven tables in TABLES, writes the identity hash into room_master_table, and starts invalidation
 * tracking on open. TABLES drives every step: its CREATE statements make the tables, its keys
 * drive drops, tracking and clearing, and the backquoted names in each statement are the columns
 * that validation expects. Each DAO is built on first request and then reused, so all callers of
 * one database share one instance of it.
 */
package com.garrobex.aidate.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.character.db.CharacterDao
import app.character.db.CharacterDao_Impl
import app.character.db.ChatHistoryDao
import app.character.db.ChatHistoryDao_Impl
import app.character.db.GalleryDao
import app.character.db.GalleryDao_Impl
import app.character.db.UserDao
import app.character.db.UserDao_Impl
import com.garrobex.aidate.data.db.dao.AchievementsDao
import com.garrobex.aidate.data.db.dao.AchievementsDao_Impl
import com.garrobex.aidate.data.db.dao.DailyRewardDao
import com.garrobex.aidate.data.db.dao.DailyRewardDao_Impl
import com.garrobex.aidate.data.db.dao.DailyTasksDao
import com.garrobex.aidate.data.db.dao.DailyTasksDao_Impl

/**
 * AppDB as Room's generated class would be; Room.databaseBuilder loads it by this name. The
 * tables are the version 16 schema that the migrations of AppDB end with.
 */
class AppDB_Impl : AppDB() {
    /**
     * Each DAO is created on the first call to its getter and reused afterwards; each is handed
     * this database to run its statements on.
     */
    private val _userDao by lazy { UserDao_Impl(this) }
    private val _galleryDao by lazy { GalleryDao_Impl(this) }
    private val _chatHistoryDao by lazy { ChatHistoryDao_Impl(this) }
    private val _characterDao by lazy { CharacterDao_Impl(this) }
    private val _achievementsDao by lazy { AchievementsDao_Impl(this) }
    private val _dailyRewardDao by lazy { DailyRewardDao_Impl(this) }
    private val _dailyTasksDao by lazy { DailyTasksDao_Impl(this) }

    /**
     * The version 16 given here has to agree with the schema in TABLES; IDENTITY_HASH is passed as
     * both the identity hash and the legacy hash.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(16, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // Tables are created in the insertion order of TABLES, which linkedMapOf keeps; IF NOT
            // EXISTS lets a repeated call pass over tables that already exist.
            TABLES.values.forEach { connection.execSQL(it) }
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // The fixed id 42 keeps a single row, and INSERT OR REPLACE overwrites it whenever the
            // tables are created again.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            // Only the tables named in TABLES are dropped, so room_master_table stays in place.
            TABLES.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
        }

        // No seed rows are written when the database file is first created.
        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) {
            // Tracking has to start on every open, or flows such as the daily_tasks count would
            // not re-run after writes.
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
            // Removes any FTS sync triggers before a migration runs.
            dropFtsSyncTriggers(connection)
        }

        override fun onPostMigrate(connection: SQLiteConnection) {}

        /** Each table must hold exactly the columns of the version 16 schema. */
        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            // Only column names are compared, not types, nullability or keys, and the first table
            // that differs fails the whole check. For daily_reward the expected set is id,
            // coinCount, premiumCoinCount, isToday, isRewarded; the trailing PRIMARY KEY(`id`)
            // yields id a second time, and the set absorbs it.
            for ((table, sql) in TABLES) {
                // Taking the text after the first parenthesis drops the backquoted table name, so
                // only column names are left.
                val expected = COLUMN.findAll(sql.substringAfter("(")).map { it.groupValues[1] }.toSet()
                val found = TableInfo.read(connection, table).columns.keys
                // Both sets go into the message so that a mismatch shows which columns differ.
                if (found != expected) return ValidationResult(false, "$table\n Expected: $expected\n Found: $found")
            }
            return ValidationResult(true, null)
        }
    }

    /**
     * Every table in TABLES is observed; the two empty maps mean there are no shadow tables and no
     * views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES.keys.toTypedArray())

    override fun clearAllTables() {
        // false requests no foreign-key handling during the clear; all seven tables are emptied.
        performClear(false, *TABLES.keys.toTypedArray())
    }

    override fun userDao(): UserDao = _userDao
    override fun galleryDao(): GalleryDao = _galleryDao
    override fun chatHistoryDao(): ChatHistoryDao = _chatHistoryDao
    override fun characterDao(): CharacterDao = _characterDao
    override fun achievementsDao(): AchievementsDao = _achievementsDao
    override fun dailyRewardDao(): DailyRewardDao = _dailyRewardDao
    override fun dailyTasksDao(): DailyTasksDao = _dailyTasksDao

    private companion object {
        /**
         * Stored in room_master_table and handed to the delegate; it is a fixed label and is not
         * computed from TABLES.
         */
        const val IDENTITY_HASH = "aidate-appdb-16"
        /**
         * Matches one backquoted identifier, with group 1 holding the bare name: `coinCount` gives
         * coinCount.
         */
        val COLUMN = Regex("`(\\w+)`")
        /**
         * Keys are table names and values are their CREATE statements. Every backquoted name after
         * the opening parenthesis is read as a column by onValidateSchema, so inside the
         * parentheses only column names may be quoted.
         */
        val TABLES = linkedMapOf(
            "users" to "CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `age` INTEGER NOT NULL, `gender` TEXT NOT NULL, `interestedGender` TEXT NOT NULL, `experience` INTEGER NOT NULL, `coins` INTEGER NOT NULL, `interests` TEXT NOT NULL, `language` TEXT NOT NULL, `prompt` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "characters" to "CREATE TABLE IF NOT EXISTS `characters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `age` INTEGER NOT NULL, `gender` TEXT NOT NULL, `exp` INTEGER NOT NULL, `role` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `lastSeenOnline` INTEGER NOT NULL, `likedStateFromUser` TEXT NOT NULL, `likedStateFromCharacter` TEXT NOT NULL, `baseGalleryUrl` TEXT NOT NULL, `interests` TEXT NOT NULL, `prompt1` TEXT NOT NULL, `prompt2` TEXT NOT NULL, `prompt3` TEXT NOT NULL, `status` TEXT NOT NULL, `greatings` TEXT NOT NULL, `priority` INTEGER NOT NULL, `timeWhenLiked` INTEGER NOT NULL, `notificationStatus` TEXT NOT NULL, `numberOfMakeOnlineTimes` INTEGER NOT NULL, `occupation` TEXT NOT NULL, `personality` TEXT NOT NULL)",
            "chat_history" to "CREATE TABLE IF NOT EXISTS `chat_history` (`characterId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `message` TEXT NOT NULL, `sentByUser` INTEGER NOT NULL, `skipItForRequest` INTEGER NOT NULL, `galleryImageId` INTEGER NOT NULL, `isPremiumTopic` INTEGER NOT NULL, `isMessageRead` INTEGER NOT NULL, `emojiMessageCharacter` TEXT NOT NULL, `smileFromGirl` TEXT, `isAnimLikeFromGirlShowed` INTEGER NOT NULL, `isShowStartEmoji` INTEGER NOT NULL, PRIMARY KEY(`date`))",
            "gallery" to "CREATE TABLE IF NOT EXISTS `gallery` (`id` INTEGER NOT NULL, `characterId` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `category` TEXT NOT NULL, `isImageVip` INTEGER NOT NULL, `isOpened` INTEGER NOT NULL, `priceToOpen` INTEGER NOT NULL, `wasSent` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "achievements" to "CREATE TABLE IF NOT EXISTS `achievements` (`id` INTEGER NOT NULL, `resImageId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `currentLevel` INTEGER NOT NULL, `maxLevel` INTEGER NOT NULL, `currentResult` INTEGER NOT NULL, `goals` TEXT NOT NULL, `rewardCounts` TEXT NOT NULL, `isReceived` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "daily_reward" to "CREATE TABLE IF NOT EXISTS `daily_reward` (`id` INTEGER NOT NULL, `coinCount` INTEGER NOT NULL, `premiumCoinCount` INTEGER NOT NULL, `isToday` INTEGER NOT NULL, `isRewarded` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "daily_tasks" to "CREATE TABLE IF NOT EXISTS `daily_tasks` (`id` INTEGER NOT NULL, `resImageId` INTEGER NOT NULL, `title` TEXT NOT NULL, `currentResult` INTEGER NOT NULL, `goal` INTEGER NOT NULL, `rewardCount` INTEGER NOT NULL, `isReceived` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
    }
}
