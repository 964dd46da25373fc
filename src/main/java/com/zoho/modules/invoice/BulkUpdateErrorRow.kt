package com.zoho.modules.invoice

import android.os.Parcel
import android.os.Parcelable

/**
 * One failed item of a bulk approve/submit: the transaction's name and why it failed. Parcelable
 * so the rows travel to [BulkUpdateErrorSummaryBottomSheet] in its arguments.
 */
data class BulkUpdateErrorRow(
    val transactionName: String,
    val errorMessage: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionName)
        dest.writeString(errorMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BulkUpdateErrorRow> {
        override fun createFromParcel(source: Parcel): BulkUpdateErrorRow =
            BulkUpdateErrorRow(source.readString().orEmpty(), source.readString().orEmpty())

        override fun newArray(size: Int): Array<BulkUpdateErrorRow?> = arrayOfNulls(size)
    }
}
