/*
 * Describes one gallery image tied to a character and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order and CREATOR rebuilds them in that
 * same order, so the two must change together. isOpened and priceToOpen are the only mutable
 * fields.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable

data class GalleryItem(
    val galleryId: Int,
    val characterId: Int,
    val imageUrl: String,
    val category: GalleryCategory,
    val isImageVip: Boolean,
    var isOpened: Boolean,
    var priceToOpen: Int,
    val wasSent: Boolean,
    val isFake: Boolean,
) : Parcelable {
    enum class GalleryCategory {
        BEACH,
        ROLEPLAY,
        HOT;

        override fun toString(): String {
            return name
        }
    }

    override fun toString(): String {
        return "Gallery(" +
                "id=$galleryId, " +
                "characterId=$characterId, " +
                "imageUrl=$imageUrl, " +
                "category=$category, " +
                "isImageVip=$isImageVip, " +
                "isOpened=$isOpened, " +
                "priceToOpen=$priceToOpen, " +
                "wasSent=$wasSent, " +
                "isFake=$isFake)"
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(galleryId)
        dest.writeInt(characterId)
        dest.writeString(imageUrl)
        // Stored by name so createFromParcel can restore it with valueOf; an unrecognised name
        // there throws IllegalArgumentException.
        dest.writeString(category.name)
        // Booleans travel as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (isImageVip) 1 else 0)
        dest.writeInt(if (isOpened) 1 else 0)
        dest.writeInt(priceToOpen)
        dest.writeInt(if (wasSent) 1 else 0)
        dest.writeInt(if (isFake) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GalleryItem> = object : Parcelable.Creator<GalleryItem> {
            // Reads in exactly the write order; a null string stops it with a NullPointerException
            // from the non-null assertion.
            override fun createFromParcel(parcel: Parcel): GalleryItem {
                return GalleryItem(
                    parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                    GalleryCategory.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(),
                    parcel.readInt() != 0, parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<GalleryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
