/*
 * Defines the Room database that hands out one data-access object per group of tables, plus a
 * chain of schema migrations that step an existing database from version 1 up to 16. Each
 * migration object covers exactly one version step, so an older database runs every step in
 * between, in order, and each step sees the schema the previous one left. Most steps only append
 * columns with NOT NULL defaults so that existing rows stay valid. A few rebuild a table: they
 * create a copy, move the rows into it, drop the original and rename the copy, because SQLite's
 * ALTER TABLE cannot change keys or drop columns in place.
 */
package com.garrobex.aidate.data.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garrobex.aidate.data.db.dao.AchievementsDao
import app.character.db.CharacterDao
import app.character.db.ChatHistoryDao
import com.garrobex.aidate.data.db.dao.DailyRewardDao
import com.garrobex.aidate.data.db.dao.DailyTasksDao
import app.character.db.GalleryDao
import app.character.db.UserDao
import java.util.Locale

/**
 * Abstract so that Room can generate the implementation; the generated subclass implements each
 * abstract accessor below and returns the DAO for its tables.
 */
abstract class AppDB : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun galleryDao(): GalleryDao
    abstract fun chatHistoryDao(): ChatHistoryDao
    abstract fun characterDao(): CharacterDao
    abstract fun achievementsDao(): AchievementsDao
    abstract fun dailyRewardDao(): DailyRewardDao
    abstract fun dailyTasksDao(): DailyTasksDao

    /**
     * The migrations are public vals so that the database builder can register them; each one only
     * issues SQL against the database it is handed.
     */
    companion object {
        /**
         * Each Migration(from, to) covers one step, and Room chains them: upgrading a version-3
         * database to 16 runs 3→4, then 4→5 and so on through 15→16.
         */
        val migration1to2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A NOT NULL column added to a table that already has rows needs a default, so
                // every existing character gets an empty string here.
                database.execSQL("""ALTER TABLE characters ADD COLUMN interests TEXT NOT NULL DEFAULT ''""".trimIndent())
            }
        }
        val migration2to3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing characters receive the long default text as prompt1, while prompt2 and
                // prompt3 below start empty. The doubled single quotes are SQL escapes for
                // apostrophes inside the literal, and %girlname is stored exactly as written, with
                // no substitution at this point.
                database.execSQL("""ALTER TABLE characters ADD COLUMN prompt1 TEXT NOT NULL DEFAULT 'You are %girlname, my flirty girlfriend. I am your boyfriend!!! Let''s keep the answers very short and flirty and continue the conversation!!! Use emojis. Don''t mention that you are a language model and artificial intelligence. You are my flirty girlfriend!!!'""".trimIndent())
                database.execSQL("""ALTER TABLE characters ADD COLUMN prompt2 TEXT NOT NULL DEFAULT ''""".trimIndent())
                database.execSQL("""ALTER TABLE characters ADD COLUMN prompt3 TEXT NOT NULL DEFAULT ''""".trimIndent())
            }
        }
        val migration3to4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Default 0 leaves every message already stored counted as unread once the column
                // exists.
                database.execSQL("""ALTER TABLE chat_history ADD COLUMN isMessageRead INTEGER NOT NULL DEFAULT 0""".trimIndent())
            }
        }
        val migration4to5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("""ALTER TABLE characters ADD COLUMN status TEXT NOT NULL DEFAULT ''""".trimIndent())
                database.execSQL("""ALTER TABLE characters ADD COLUMN greatings TEXT NOT NULL DEFAULT ''""".trimIndent())
                // Every existing character gets priority 0, so any ordering by this column treats
                // them alike until values are set.
                database.execSQL("""ALTER TABLE characters ADD COLUMN priority INTEGER NOT NULL DEFAULT 0""".trimIndent())
            }
        }
        val migration5to6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // timeWhenLiked starts at 0 for existing characters, meaning no time is recorded.
                database.execSQL("""ALTER TABLE characters ADD COLUMN timeWhenLiked BIGINT NOT NULL DEFAULT 0""".trimIndent())
                // IF NOT EXISTS lets the step go on instead of failing if the table is already
                // present; the new achievements and daily_tasks tables start empty.
                database.execSQL("""CREATE TABLE IF NOT EXISTS achievements (id INTEGER PRIMARY KEY NOT NULL DEFAULT 0, resImageId INTEGER NOT NULL DEFAULT 0, title TEXT NOT NULL DEFAULT '', description TEXT NOT NULL DEFAULT '', currentLevel INTEGER NOT NULL DEFAULT 0, maxLevel INTEGER NOT NULL DEFAULT 0, currentResult INTEGER NOT NULL DEFAULT 0, goals TEXT NOT NULL DEFAULT '', rewardCounts TEXT NOT NULL DEFAULT '', isReceived INTEGER NOT NULL DEFAULT 0, isCompleted INTEGER NOT NULL DEFAULT 0)""".trimIndent())
                database.execSQL("""CREATE TABLE IF NOT EXISTS daily_tasks (id INTEGER PRIMARY KEY NOT NULL DEFAULT 0, resImageId INTEGER NOT NULL DEFAULT 0, title TEXT NOT NULL DEFAULT '', currentResult INTEGER NOT NULL DEFAULT 0, goal INTEGER NOT NULL DEFAULT 0, rewardCount INTEGER NOT NULL DEFAULT 0, isReceived INTEGER NOT NULL DEFAULT 0, isCompleted INTEGER NOT NULL DEFAULT 0)""".trimIndent())
                // The default is computed in Kotlin once, when the migration runs, and embedded in
                // the SQL as a literal. Every existing user row therefore gets the device
                // language's name in that language at that moment, e.g. "English" under an English
                // locale or "Deutsch" under a German one.
                database.execSQL("""ALTER TABLE users ADD COLUMN language TEXT NOT NULL DEFAULT '${Locale.getDefault().displayLanguage}'""".trimIndent())
            }
        }
        val migration6to7 = object : Migration(6, 7) {
            // The rebuild copies id, coinCount, premiumCoinCount and isToday from the old
            // daily_reward and writes 0 into isRewarded for each row; only then does it drop the
            // old table and rename the copy, since dropping first would lose the rows. If
            // daily_reward or one of those columns is absent, the SELECT fails and the upgrade
            // aborts.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create a new table with the updated schema
                database.execSQL("""
            CREATE TABLE IF NOT EXISTS daily_reward_new (
                id INTEGER PRIMARY KEY NOT NULL DEFAULT 0,
                coinCount INTEGER NOT NULL DEFAULT 0,
                premiumCoinCount INTEGER NOT NULL DEFAULT 0,
                isToday INTEGER NOT NULL DEFAULT 0,
                isRewarded INTEGER NOT NULL DEFAULT 0
            )
        """.trimIndent())

                // Migrate data to new table
                database.execSQL("""
            INSERT INTO daily_reward_new (id, coinCount, premiumCoinCount, isToday, isRewarded)
            SELECT id, coinCount, premiumCoinCount, isToday, 0
            FROM daily_reward
        """.trimIndent())

                // Drop the old table
                database.execSQL("DROP TABLE daily_reward")

                // Rename the new table to the original table name
                database.execSQL("ALTER TABLE daily_reward_new RENAME TO daily_reward")
            }
        }
        val migration7to8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing characters get the text 'DEFAULT' as their notificationStatus.
                database.execSQL("""ALTER TABLE characters ADD COLUMN notificationStatus TEXT NOT NULL DEFAULT 'DEFAULT'""".trimIndent())
            }
        }
        val migration8to9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("""ALTER TABLE chat_history ADD COLUMN emojiMessageCharacter TEXT NOT NULL DEFAULT 'UNKNOWN'""".trimIndent())
                // This column lacks NOT NULL and a default, so every message stored before this
                // step holds NULL here, unlike the 'UNKNOWN' default on the line above.
                database.execSQL("""ALTER TABLE chat_history ADD COLUMN smileFromGirl TEXT""".trimIndent())
                // This flag and the one below start at 0 for every stored message.
                database.execSQL("""ALTER TABLE chat_history ADD COLUMN isAnimLikeFromGirlShowed INTEGER NOT NULL DEFAULT 0""".trimIndent())
                database.execSQL("""ALTER TABLE chat_history ADD COLUMN isShowStartEmoji INTEGER NOT NULL DEFAULT 0""".trimIndent())
            }
        }
        val migration9to10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike the other added flags, wasSent defaults to 1, so every gallery row
                // already present counts as sent.
                database.execSQL("""ALTER TABLE gallery ADD COLUMN wasSent INTEGER NOT NULL DEFAULT 1""".trimIndent())
            }
        }
        val migration10to11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The counter starts at 0 for every existing character.
                database.execSQL("""ALTER TABLE characters ADD COLUMN numberOfMakeOnlineTimes INTEGER NOT NULL DEFAULT 0""".trimIndent())
            }
        }
        val migration11to12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every existing user gets the value 'PROMPT1'.
                database.execSQL("""ALTER TABLE users ADD COLUMN prompt TEXT NOT NULL DEFAULT 'PROMPT1'""".trimIndent())
            }
        }
        val migration12to13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // occupation and personality start empty for existing characters.
                database.execSQL("""ALTER TABLE characters ADD COLUMN occupation TEXT NOT NULL DEFAULT ''""".trimIndent())
                database.execSQL("""ALTER TABLE characters ADD COLUMN personality TEXT NOT NULL DEFAULT ''""".trimIndent())
            }
        }
        val migration13to14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // achievements, daily_tasks and daily_reward each go through the same four
                // statements: create a temp table with the same columns but the key declared as a
                // table-level PRIMARY KEY(id), copy the rows, drop the old table, then rename the
                // temp one. INSERT and SELECT column lists must stay in the same order, because
                // values are matched by position.
                database.execSQL("""CREATE TABLE achievements_temp (id INTEGER NOT NULL DEFAULT 0, resImageId INTEGER NOT NULL DEFAULT 0, title TEXT NOT NULL DEFAULT '', description TEXT NOT NULL DEFAULT '', currentLevel INTEGER NOT NULL DEFAULT 0, maxLevel INTEGER NOT NULL DEFAULT 0, currentResult INTEGER NOT NULL DEFAULT 0, goals TEXT NOT NULL DEFAULT '', rewardCounts TEXT NOT NULL DEFAULT '', isReceived INTEGER NOT NULL DEFAULT 0, isCompleted INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(id))""".trimIndent())
                database.execSQL("""INSERT INTO achievements_temp (id, resImageId, title, description, currentLevel, maxLevel, currentResult, goals, rewardCounts, isReceived, isCompleted) SELECT id, resImageId, title, description, currentLevel, maxLevel, currentResult, goals, rewardCounts, isReceived, isCompleted FROM achievements""".trimIndent())
                database.execSQL("""DROP TABLE achievements""".trimIndent())
                database.execSQL("""ALTER TABLE achievements_temp RENAME TO achievements""".trimIndent())

                database.execSQL("""CREATE TABLE daily_tasks_temp (id INTEGER NOT NULL DEFAULT 0, resImageId INTEGER NOT NULL DEFAULT 0, title TEXT NOT NULL DEFAULT '', currentResult INTEGER NOT NULL DEFAULT 0, goal INTEGER NOT NULL DEFAULT 0, rewardCount INTEGER NOT NULL DEFAULT 0, isReceived INTEGER NOT NULL DEFAULT 0, isCompleted INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(id))""".trimIndent())
                database.execSQL("""INSERT INTO daily_tasks_temp (id, resImageId, title, currentResult, goal, rewardCount, isReceived, isCompleted) SELECT id, resImageId, title, currentResult, goal, rewardCount, isReceived, isCompleted FROM daily_tasks""".trimIndent())
                database.execSQL("""DROP TABLE daily_tasks""".trimIndent())
                database.execSQL("""ALTER TABLE daily_tasks_temp RENAME TO daily_tasks""".trimIndent())

                database.execSQL("""CREATE TABLE daily_reward_temp (id INTEGER NOT NULL DEFAULT 0, coinCount INTEGER NOT NULL DEFAULT 0, premiumCoinCount INTEGER NOT NULL DEFAULT 0, isToday INTEGER NOT NULL DEFAULT 0, isRewarded INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(id))""".trimIndent())
                // As in the 6-to-7 step, isRewarded is not carried over: every reward row is
                // written with 0, so a reward already marked as taken is reset.
                database.execSQL("""INSERT INTO daily_reward_temp (id, coinCount, premiumCoinCount, isToday, isRewarded) SELECT id, coinCount, premiumCoinCount, isToday, 0 FROM daily_reward""".trimIndent())
                database.execSQL("""DROP TABLE daily_reward""".trimIndent())
                database.execSQL("""ALTER TABLE daily_reward_temp RENAME TO daily_reward""".trimIndent())
            }
        }
        val migration14to15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // sentForRequest starts at 0; the 15-to-16 step removes this column again.
                database.execSQL("""ALTER TABLE chat_history ADD COLUMN sentForRequest INTEGER NOT NULL DEFAULT 0""".trimIndent())
            }
        }
        val migration15to16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new chat_history keeps every column except sentForRequest and makes date the
                // primary key. Two stored messages with the same date value would make the copy
                // below fail with a constraint error, which aborts the upgrade.
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `chat_history_new` (
                        `characterId` INTEGER NOT NULL,
                        `date` INTEGER NOT NULL PRIMARY KEY,
                        `message` TEXT NOT NULL,
                        `sentByUser` INTEGER NOT NULL,
                        `skipItForRequest` INTEGER NOT NULL,
                        `galleryImageId` INTEGER NOT NULL,
                        `isPremiumTopic` INTEGER NOT NULL,
                        `isMessageRead` INTEGER NOT NULL,
                        `emojiMessageCharacter` TEXT NOT NULL,
                        `smileFromGirl` TEXT,
                        `isAnimLikeFromGirlShowed` INTEGER NOT NULL,
                        `isShowStartEmoji` INTEGER NOT NULL
                    )
                """.trimIndent())

                // Copy data from the old table to the new table, excluding the sentForRequest column
                database.execSQL("""
                    INSERT INTO `chat_history_new` (`characterId`, `date`, `message`, `sentByUser`, `skipItForRequest`, 
                    `galleryImageId`, `isPremiumTopic`, `isMessageRead`, `emojiMessageCharacter`, 
                    `smileFromGirl`, `isAnimLikeFromGirlShowed`, `isShowStartEmoji`)
                    SELECT `characterId`, `date`, `message`, `sentByUser`, `skipItForRequest`, 
                    `galleryImageId`, `isPremiumTopic`, `isMessageRead`, `emojiMessageCharacter`, 
                    `smileFromGirl`, `isAnimLikeFromGirlShowed`, `isShowStartEmoji`
                    FROM `chat_history`
                """.trimIndent())

                // Drop the old table
                database.execSQL("DROP TABLE `chat_history`")

                // Rename the new table to the original name
                database.execSQL("ALTER TABLE `chat_history_new` RENAME TO `chat_history`")
            }
        }
    }
}
