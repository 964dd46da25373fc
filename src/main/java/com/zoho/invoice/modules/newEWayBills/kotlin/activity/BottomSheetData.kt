package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.os.Parcel
import android.os.Parcelable

/**
 * The pick a common spinner sheet sends back under "input" in its "common_spinner_bottomsheet"
 * result: the picked values by field key ("sub_type" for a document sub type, "mode" for a
 * shipment mode).
 */
class BottomSheetData(var itemValuesHashmap: HashMap<String, String>? = null) : Parcelable {

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HashMap<String, String>().also { map ->
            repeat(parcel.readInt()) { map[parcel.readString().orEmpty()] = parcel.readString().orEmpty() }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val values = itemValuesHashmap
        dest.writeInt(if (values == null) 0 else 1)
        if (values != null) {
            dest.writeInt(values.size)
            values.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomSheetData> {
        override fun createFromParcel(parcel: Parcel): BottomSheetData = BottomSheetData(parcel)
        override fun newArray(size: Int): Array<BottomSheetData?> = arrayOfNulls(size)
    }
}
