/*
 * Holds one row of the photo table and lets it move between screens as a Parcelable. Room assigns
 * photoId on insert while it is 0. selectStatus is kept out of the table and lives only in memory
 * and in parcels.
 */
package com.solrara.simixiangceweishi.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "photo")
data class Photo(
    val photoName: String,
    val photoPath: String,
    val photoBoxPath: String,
    val type: Int,
    val createTime: Long,
    val isDelete: Int = 0,
    val deleteTime: Long = 0,
) : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var photoId: Long = 0
    @Ignore
    var selectStatus: Int = 0

    // 打开预览时照片列表经Bundle传递
    override fun describeContents(): Int = 0

    /**
     * createFromParcel must read the fields back in exactly this order: the seven constructor
     * values, then photoId, then selectStatus.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photoName)
        dest.writeString(photoPath)
        dest.writeString(photoBoxPath)
        dest.writeInt(type)
        dest.writeLong(createTime)
        dest.writeInt(isDelete)
        dest.writeLong(deleteTime)
        dest.writeLong(photoId)
        dest.writeInt(selectStatus)
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(source: Parcel): Photo {
            // The three strings are non-null properties, so !! fails only on a parcel that
            // writeToParcel did not produce.
            val photo = Photo(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readLong(),
                source.readInt(),
                source.readLong()
            )
            photo.photoId = source.readLong()
            photo.selectStatus = source.readInt()
            return photo
        }

        override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
    }
}
