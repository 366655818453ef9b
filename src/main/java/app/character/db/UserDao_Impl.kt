/*
 * Stores and reads the users table. Inserts go through an INSERT OR REPLACE adapter inside a
 * transaction, and getAll reads every row in read-only mode. Enums are stored by name and read
 * back by exact name. The interests list is turned into a single text column and back by
 * TypeConvertors.
 */
package app.character.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.chat.model.Prompt
import app.entity.UserEntity
import com.garrobex.aidate.data.db.TypeConvertors

/** The users DAO of AppDB; inserting a stored id replaces that user. */
class UserDao_Impl(private val __db: RoomDatabase) : UserDao {
    /**
     * Its own converter instance, used both to write and to read the interests column.
     */
    private val typeConvertors = TypeConvertors()
    private val insertionAdapter = object : EntityInsertAdapter<UserEntity>() {
        // The column order here defines the bind indexes below, and the two must stay aligned.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `users` (`id`,`name`,`age`,`gender`,`interestedGender`,`experience`,`coins`,`interests`,`language`,`prompt`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: UserEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.name)
            statement.bindLong(3, entity.age.toLong())
            // Both gender columns hold enum names. Reading them back goes through
            // CharacterDao_Impl.parseGender, which throws on any other text.
            statement.bindText(4, entity.gender.name)
            statement.bindText(5, entity.interestedGender.name)
            statement.bindLong(6, entity.experience.toLong())
            statement.bindLong(7, entity.coins.toLong())
            // The list is stored as one text column. getAll reverses it with
            // toListStringFromString.
            statement.bindText(8, typeConvertors.fromListStringToString(entity.interests))
            statement.bindText(9, entity.language)
            // The prompt is stored by name and read with Prompt.valueOf, so renaming a constant
            // makes stored users unreadable.
            statement.bindText(10, entity.prompt.name)
        }
    }

    /**
     * A user whose id is already stored is overwritten rather than added again.
     */
    override fun insert(user: UserEntity) {
        performBlocking(__db, false, true) { insertionAdapter.insert(it, user) }
    }

    /**
     * Returns an empty list when the table has no users.
     */
    override fun getAll(): List<UserEntity> = performBlocking(__db, true, false) { connection ->
        connection.prepare("SELECT * FROM users").use { stmt ->
            buildList {
                // Arguments are positional and must follow UserEntity's constructor order.
                while (stmt.step()) add(
                    UserEntity(
                        stmt.getLong(getColumnIndexOrThrow(stmt, "id")).toInt(),
                        stmt.getText(getColumnIndexOrThrow(stmt, "name")),
                        stmt.getLong(getColumnIndexOrThrow(stmt, "age")).toInt(),
                        CharacterDao_Impl.parseGender(stmt.getText(getColumnIndexOrThrow(stmt, "gender"))),
                        CharacterDao_Impl.parseGender(stmt.getText(getColumnIndexOrThrow(stmt, "interestedGender"))),
                        stmt.getLong(getColumnIndexOrThrow(stmt, "experience")).toInt(),
                        stmt.getLong(getColumnIndexOrThrow(stmt, "coins")).toInt(),
                        typeConvertors.toListStringFromString(stmt.getText(getColumnIndexOrThrow(stmt, "interests"))),
                        stmt.getText(getColumnIndexOrThrow(stmt, "language")),
                        Prompt.valueOf(stmt.getText(getColumnIndexOrThrow(stmt, "prompt"))),
                    )
                )
            }
        }
    }
}
