/*
 * Implements UserDao over AppDB_Impl and holds the conversions between stored text and the Sex and
 * Prompt enums. getAll passes this DAO into UserQueryFunction kind 0, which calls toGender,
 * toPrompt and __typeConvertors for every row it reads. Inserts go through UserInsertAction with
 * kind 1.
 */
package app.character.db

import app.chat.model.Prompt
import app.chat.model.Sex
import app.entity.UserEntity
import com.garrobex.aidate.data.db.AppDB_Impl
import com.garrobex.aidate.data.db.TypeConvertors

class UserDaoImpl(@JvmField val __db: AppDB_Impl) : UserDao {
    @JvmField val __typeConvertors = TypeConvertors()
    @JvmField val __insertAdapterOfUserEntity = UserInsertAdapter(this, 1)

    /**
     * Matching is exact and case-sensitive. Any other text, such as "male", throws
     * IllegalArgumentException, which aborts the whole getAll read.
     */
    fun toGender(value: String): Sex {
        return when (value) {
            "MALE" -> Sex.MALE
            "FEMALE" -> Sex.FEMALE
            "OTHER" -> Sex.OTHER
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }
    }

    /**
     * Follows the same rule as toGender: only the three exact names convert, and anything else
     * throws.
     */
    fun toPrompt(value: String): Prompt {
        return when (value) {
            "PROMPT1" -> Prompt.PROMPT1
            "PROMPT2" -> Prompt.PROMPT2
            "PROMPT3" -> Prompt.PROMPT3
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }
    }

    /**
     * This is the inverse of toGender. Because the when has no else, adding a Sex constant stops
     * compilation until this mapping is extended.
     */
    fun genderToString(value: Sex): String {
        return when (value) {
            Sex.MALE -> "MALE"
            Sex.FEMALE -> "FEMALE"
            Sex.OTHER -> "OTHER"
        }
    }

    override fun insert(user: UserEntity) {
        f1.L_2.h0(__db, false, true, UserInsertAction(1, this, user))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAll(): List<UserEntity> {
        return f1.L_2.h0(__db, true, false, UserQueryFunction(this, 0)) as List<UserEntity>
    }
}
