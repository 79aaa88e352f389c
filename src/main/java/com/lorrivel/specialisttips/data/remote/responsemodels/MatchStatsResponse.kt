/*
 * Holds a match stats payload whose fields Gson maps from JSON keys, and lets it be passed between
 * Android components as a Parcelable. The outer writer stores a list presence flag, the list size,
 * and then each Data entry behind its own flag. Data writes its ten fields in constructor order,
 * and both CREATOR objects read them back in exactly that order. Any change to one side's order
 * must be mirrored on the other, or every later value is read from the wrong slot.
 */
package com.lorrivel.specialisttips.data.remote.responsemodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class MatchStatsResponse(


@SerializedName("data")
 var data: List<MatchStatsResponse.Data?>?)
  : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data != null) {
            // The leading 1 marks a non-null list; a lone 0 means the list itself was null, and
            // createFromParcel then rebuilds the response with data = null.
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            // Each entry is preceded by a presence flag so null items survive the round trip
            for (item in data) {
                if (item != null) {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    public companion object CREATOR : Parcelable.Creator<MatchStatsResponse> {
        override fun createFromParcel(parcel: Parcel): MatchStatsResponse {
            var list: ArrayList<Data?>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                list = ArrayList(size)
                // Counts down from the stored size. A size of 3 reads three flag-and-entry pairs,
                // while a size of 0 yields an empty list, which stays distinct from a null list.
                while (size != 0) {
                    list.add(if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
            }
            return MatchStatsResponse(list)
        }

        override fun newArray(size: Int): Array<MatchStatsResponse?> {
            // Slots start as null and are filled by the caller.
            return arrayOfNulls(size)
        }



    }


    public data class Data(


@SerializedName("created_on")
 var createdOn: String?,


@SerializedName("id")
 var id: Int?,


@SerializedName("match_date")
 var matchDate: String?,


@SerializedName("owner")
 var owner: Int?,


@SerializedName("sort")
 var sort: String?,


@SerializedName("status")
 var status: String?,

    @SerializedName("total_lost")
    var totalLost: String?,

    @SerializedName("total_won")
    var totalWon: String?,

    @SerializedName("total_won_odds")
    var totalWonOdds: String?,

    @SerializedName("total_lost_odds")
    var totalLostOdds: String?
 ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createdOn)
            val id = this.id
            // Parcel has no null Int, so a 1 flag precedes the value and a 0 alone stands for
            // null.
            if (id != null) {
                parcel.writeInt(1)
                parcel.writeInt(id)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(matchDate)
            val owner = this.owner
            if (owner != null) {
                parcel.writeInt(1)
                parcel.writeInt(owner)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(sort)
            parcel.writeString(status)
            parcel.writeString(totalLost)
            parcel.writeString(totalWon)
            parcel.writeString(totalWonOdds)
            parcel.writeString(totalLostOdds)
        }

        override fun describeContents(): Int {
            return 0
        }


        public companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Arguments follow writeToParcel's order. With id null, only a 0 was written, so
                // no value is read and the next readString correctly returns matchDate.
                return Data(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<Data?> {
                // Gives an empty typed array of the requested size for Parcel's array helpers.
                return arrayOfNulls(size)
            }



        }

    }
}
