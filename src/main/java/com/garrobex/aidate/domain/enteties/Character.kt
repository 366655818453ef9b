/*
 * Makes a profile record passable through Android Parcels, for example inside an Intent or Bundle.
 * writeToParcel writes each field in constructor order, writing enums by name and booleans as 1 or
 * 0. CREATOR.createFromParcel reads them back in the same positional order to rebuild the object,
 * so both lists must change together whenever a field is added, removed or reordered.
 */
package com.garrobex.aidate.domain.enteties

import app.chat.model.LikeStatus
import app.chat.model.Sex
import android.os.Parcel
import android.os.Parcelable

data class Character(
    val id: Int,
    val name: String,
    val age: Int,
    val gender: Sex,
    var exp: Int,
    val role: String,
    val avatarUrl: String,
    val description: String,
    var isOnline: Boolean = true,
    var lastSeenOnline: Long = 0,
    val likedStateFromUser: LikeStatus,
    val likedStateFromCharacter: LikeStatus,
    val baseGalleryUrl: String,
    val interests: String,
    val prompt1: String,
    val prompt2: String,
    val prompt3: String,
    val status: String,
    val greatings: String,
    val priority: Int,
    val timeWhenLiked: Long,
    val notificationStatus: NotificationStatus,
    var numberOfMakeOnlineTimes: Int = 0,
    val occupation: String,
    val personality: String,
    val isGenerated: Boolean = false,
    val profileType: ProfileType = ProfileType.STANDARD,
) : Parcelable {
    enum class NotificationStatus {
        DEFAULT,
        IN_CHAT,
        SENT_FIRST,
        SENT_SECOND,
        SENT_REMINDER,
        QUEUE
    }

    enum class ProfileType {
        STANDARD,
        GENERATOR
    }

    /**
     * A Parcel stores no field names, so one swapped or missing write would shift every later read
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeInt(age)
        // Writing the enum's name lets valueOf rebuild it, so renaming a constant breaks reading
        // parcels written under the old name.
        writeString(gender.name)
        writeInt(exp)
        writeString(role)
        writeString(avatarUrl)
        writeString(description)
        // Written as 1 or 0 because it is read back as readInt() != 0, so any nonzero value means
        // true.
        writeInt(if (isOnline) 1 else 0)
        writeLong(lastSeenOnline)
        writeString(likedStateFromUser.name)
        writeString(likedStateFromCharacter.name)
        writeString(baseGalleryUrl)
        writeString(interests)
        writeString(prompt1)
        writeString(prompt2)
        writeString(prompt3)
        writeString(status)
        writeString(greatings)
        writeInt(priority)
        writeLong(timeWhenLiked)
        writeString(notificationStatus.name)
        writeInt(numberOfMakeOnlineTimes)
        writeString(occupation)
        writeString(personality)
        writeInt(if (isGenerated) 1 else 0)
        writeString(profileType.name)
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Character> {
        override fun createFromParcel(parcel: Parcel): Character = with(parcel) {
            // Arguments are positional and must follow the write order. A null string makes !!
            // throw NullPointerException, and an unknown enum name makes valueOf throw
            // IllegalArgumentException.
            return Character(
                readInt(),
                readString()!!,
                readInt(),
                Sex.valueOf(readString()!!),
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readLong(),
                LikeStatus.valueOf(readString()!!),
                LikeStatus.valueOf(readString()!!),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readLong(),
                NotificationStatus.valueOf(readString()!!),
                readInt(),
                readString()!!,
                readString()!!,
                readInt() != 0,
                ProfileType.valueOf(readString()!!),
            )
        }

        /**
         * Satisfies the Creator contract by returning an array of the requested size with every
         * slot null.
         */
        override fun newArray(size: Int): Array<Character?> {
            return arrayOfNulls(size)
        }
    }
}
