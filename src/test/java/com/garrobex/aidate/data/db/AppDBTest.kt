/*
 * Checks the Room database both fresh and upgraded. One test writes a character, a gallery image
 * and a message into an in-memory database and reads them back through the DAO queries. The other
 * hand-builds a version-1 file and opens it through the full migration chain. Both open databases
 * through one helper, so the same migrations and main-thread access apply to each.
 */
package com.garrobex.aidate.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.model.LikeStatus
import app.chat.model.Reaction
import app.chat.model.Sex
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import app.entity.GalleryEntity
import com.garrobex.aidate.domain.enteties.Character
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDBTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Room needs an unbroken path from the file's stored version to the current one; leaving any
     * step out makes opening the version-1 file fail instead of reaching 16.
     */
    private val migrations = with(AppDB) {
        arrayOf(migration1to2, migration2to3, migration3to4, migration4to5, migration5to6, migration6to7, migration7to8, migration8to9,
            migration9to10, migration10to11, migration11to12, migration12to13, migration13to14, migration14to15, migration15to16)
    }

    /**
     * A null name gives an in-memory database that disappears on close; a name gives a file in the
     * app's database directory, which the migration test needs so it can prepare that file first.
     */
    private fun open(name: String?) = (if (name == null) Room.inMemoryDatabaseBuilder(context, AppDB::class.java)
        else Room.databaseBuilder(context, AppDB::class.java, name)).addMigrations(*migrations).allowMainThreadQueries().build()

    @Test
    fun storesCharactersGalleryAndMessages() {
        val db = open(null)
        val character = CharacterEntity(0, "Anna", 23, Sex.FEMALE, role = "artist", avatarUrl = "a.png", description = "d",
            likedStateFromCharacter = LikeStatus.LIKED, baseGalleryUrl = "g/", interests = "art", prompt1 = "", prompt2 = "",
            prompt3 = "", status = "", greatings = "hi", priority = 1, notificationStatus = Character.NotificationStatus.QUEUE)
        db.characterDao().insertCharacter(character)
        val stored = db.characterDao().getActiveCharacters().single()
        // The id 0 inserted may come back as a generated value, so only the id is taken from the
        // stored row and every other field has to survive the round trip.
        assertEquals(character.copy(id = stored.id), stored)
        assertTrue(db.characterDao().existsById(stored.id))

        db.galleryDao().insertCharacter(GalleryEntity(1, stored.id, "p.png", "BEACH", false, false, 5, false))
        assertEquals(listOf("p.png"), db.characterDao().findWithGalleryById(stored.id)!!.galleryEntityList.map { it.imageUrl })
        assertEquals(1, db.galleryDao().countLockedImages(stored.id))

        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(stored.id, 100L, "hello", false, Reaction.LOVED))
        assertEquals(Reaction.LOVED, db.chatHistoryDao().getMessages(stored.id).single().emojiMessageCharacter)
        assertEquals(1, db.chatHistoryDao().getCountOfUnreadMessage())
        assertEquals("hello", db.characterDao().getAllWithChats().single().chatHistory.single().message)
        db.close()
    }

    @Test
    fun versionOneDatabaseMigratesToSixteen() {
        // mkdirs makes sure the database directory exists before SQLite creates the file, and
        // delete removes any leftover file so the schema below starts from nothing.
        val file = context.getDatabasePath("old_db").apply { parentFile!!.mkdirs(); delete() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE characters (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, age INTEGER NOT NULL, gender TEXT NOT NULL, exp INTEGER NOT NULL, role TEXT NOT NULL, avatarUrl TEXT NOT NULL, description TEXT NOT NULL, isOnline INTEGER NOT NULL, lastSeenOnline INTEGER NOT NULL, likedStateFromUser TEXT NOT NULL, likedStateFromCharacter TEXT NOT NULL, baseGalleryUrl TEXT NOT NULL)")
            execSQL("CREATE TABLE chat_history (characterId INTEGER NOT NULL, date INTEGER PRIMARY KEY NOT NULL, message TEXT NOT NULL, sentByUser INTEGER NOT NULL, skipItForRequest INTEGER NOT NULL, galleryImageId INTEGER NOT NULL, isPremiumTopic INTEGER NOT NULL)")
            execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY NOT NULL, name TEXT NOT NULL, age INTEGER NOT NULL, gender TEXT NOT NULL, interestedGender TEXT NOT NULL, experience INTEGER NOT NULL, coins INTEGER NOT NULL, interests TEXT NOT NULL)")
            execSQL("CREATE TABLE gallery (id INTEGER PRIMARY KEY NOT NULL, characterId INTEGER NOT NULL, imageUrl TEXT NOT NULL, category TEXT NOT NULL, isImageVip INTEGER NOT NULL, isOpened INTEGER NOT NULL, priceToOpen INTEGER NOT NULL)")
            execSQL("CREATE TABLE daily_reward (id INTEGER PRIMARY KEY NOT NULL, coinCount INTEGER NOT NULL, premiumCoinCount INTEGER NOT NULL, isToday INTEGER NOT NULL)")
            execSQL("INSERT INTO characters VALUES (7, 'Mia', 25, 'FEMALE', 3, 'r', 'a', 'd', 1, 0, 'LIKED', 'LIKED', 'g')")
            execSQL("INSERT INTO chat_history VALUES (7, 55, 'hey', 1, 0, -1, 0)")
            execSQL("INSERT INTO users VALUES (1, 'Max', 30, 'MALE', 'FEMALE', 10, 20, '[\"music\"]')")
            execSQL("INSERT INTO gallery VALUES (2, 7, 'x.png', 'BEACH', 0, 1, 0)")
            execSQL("INSERT INTO daily_reward VALUES (1, 5, 10, 1)")
            // This writes SQLite's user_version, which Room reads to pick migrations, so 1 makes
            // it run all fifteen steps from 1 to 16 in order.
            version = 1
            close()
        }
        val db = open("old_db")
        // The row written at version 1 keeps its values, and columns added by later migrations
        // come back with the defaults asserted below.
        val mia = db.characterDao().findById(7)!!
        assertEquals(Character.NotificationStatus.DEFAULT, mia.notificationStatus)
        assertEquals(3, mia.exp)
        assertEquals("hey", db.chatHistoryDao().getMessages(7).single().message)
        assertEquals(Reaction.UNKNOWN, db.chatHistoryDao().getMessages(7).single().emojiMessageCharacter)
        val user = db.userDao().getAll().single()
        // The interests column held JSON text in version 1 and is read back as a list, so that
        // text form is still readable after the migrations.
        assertEquals(listOf("music"), user.interests)
        assertEquals(app.chat.model.Prompt.PROMPT1, user.prompt)
        assertTrue(db.galleryDao().getGalleryById(2)!!.wasSent)
        assertEquals(listOf(5), db.dailyRewardDao().getAll().map { it.coinCount })
        assertTrue(db.achievementsDao().getAllAchievements().isEmpty())
        db.close()
    }
}
