/*
 * Holds a user's profile, coin balance, interests, language and prompt, and implements Parcelable
 * by hand, so writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package com.garrobex.aidate.domain.enteties

import android.os.Parcel
import android.os.Parcelable

data class User(
    val id: Int,
    val name: String,
    val age: Int,
    val gender: Gender,
    val interestedGender: Gender,
    val experience: Int,
    var coins: Int,
    val interests: List<String>,
    val language: String,
    val prompt: Prompt
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by their name, so renaming a Gender or Prompt constant makes valueOf fail
     * on parcels written with the old name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(age)
        parcel.writeString(gender.name)
        parcel.writeString(interestedGender.name)
        parcel.writeInt(experience)
        parcel.writeInt(coins)
        parcel.writeStringList(interests)
        parcel.writeString(language)
        parcel.writeString(prompt.name)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads fields in exactly the write order; each !! throws if that value comes back
            // null, and valueOf throws on an unknown enum name.
            return User(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                Gender.valueOf(parcel.readString()!!),
                Gender.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                Prompt.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
