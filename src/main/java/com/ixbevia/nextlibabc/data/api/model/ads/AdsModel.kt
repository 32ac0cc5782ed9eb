/*
 * Holds one ad entry (icon, rating, banners, action text, package name, url, candidate titles and
 * short descriptions, optional html) and lets it be passed through Android Parcels. randomTitle
 * and randomDes each pick one string from their list. writeToParcel and CREATOR.createFromParcel
 * must handle the ten fields in the same order, because a Parcel is read back sequentially.
 */
package com.ixbevia.nextlibabc.data.api.model.ads

import android.os.Parcel
import android.os.Parcelable
import app.annotation.LocalizedText
import attributes.randomInt

data class AdsModel(
    @field:LocalizedText(value = "small_icon")
    val adsIcon: String?,
    @field:LocalizedText(value = "rate")
    val rate: Float,
    @field:LocalizedText(value = "feature_banner")
    val adsFeatureBanner: String?,
    @field:LocalizedText(value = "large_banner")
    val adsLargeBanner: String?,
    @field:LocalizedText(value = "action_button")
    val actionButton: String?,
    @field:LocalizedText(value = "package_name")
    val packageName: String?,
    @field:LocalizedText(value = "url")
    val url: String?,
    @field:LocalizedText(value = "title")
    val titles: List<String>?,
    @field:LocalizedText(value = "short_des")
    val shortDes: List<String>?,
    @field:LocalizedText(value = "html")
    val html: String? = null
) : Parcelable {
    /**
     * Null or empty shortDes gives "". A single entry is returned without calling randomInt.
     * Otherwise randomInt(0, size - 1) supplies the index; for three entries it is asked for a
     * value between 0 and 2.
     */
    fun randomDes(): String =
        if (shortDes?.isNotEmpty() == true) {
            if (shortDes.size == 1)
                shortDes[0]
            else
                shortDes[randomInt(0, shortDes.size - 1)]
        } else {
            ""
        }

    /**
     * Same selection rule as randomDes, applied to titles.
     */
    fun randomTitle(): String =
        if (titles?.isNotEmpty() == true) {
            if (titles.size == 1)
                titles[0]
            else
                titles[randomInt(0, titles.size - 1)]
        } else {
            ""
        }

    /**
     * 0 means no special objects, such as file descriptors, are flagged in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings and lists are written as they are, so null survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.adsIcon)
        out.writeFloat(this.rate)
        out.writeString(this.adsFeatureBanner)
        out.writeString(this.adsLargeBanner)
        out.writeString(this.actionButton)
        out.writeString(this.packageName)
        out.writeString(this.url)
        out.writeStringList(this.titles)
        out.writeStringList(this.shortDes)
        out.writeString(this.html)
    }

    companion object CREATOR : Parcelable.Creator<AdsModel> {
        override fun createFromParcel(parcel: Parcel): AdsModel {
            // Values must be read back in exactly the order writeToParcel wrote them; reordering
            // either side shifts every later value.
            return AdsModel(
                adsIcon = parcel.readString(),
                rate = parcel.readFloat(),
                adsFeatureBanner = parcel.readString(),
                adsLargeBanner = parcel.readString(),
                actionButton = parcel.readString(),
                packageName = parcel.readString(),
                url = parcel.readString(),
                titles = parcel.createStringArrayList(),
                shortDes = parcel.createStringArrayList(),
                html = parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<AdsModel?> {
            return arrayOfNulls(size)
        }
    }
}
