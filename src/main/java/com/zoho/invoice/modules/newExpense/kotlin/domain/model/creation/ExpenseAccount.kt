/*
 * Holds one expense account as an id, a name and a selection flag. The id and name serve as the
 * two ExpenseItemBase labels. All three travel through a Parcel between Android components.
 */
package com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation

import android.os.Parcel
import android.os.Parcelable
import expense.visibility.ExpenseItemBase

class ExpenseAccount(
    @JvmField val accountId: String,
    @JvmField val accountName: String,
    @JvmField var isSelected: Boolean
) : Parcelable,
    ExpenseItemBase() {

    override fun getFirstLabel(): String {
        return accountId
    }

    override fun getSecondLabel(): String {
        return accountName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(accountId)
        dest.writeString(accountName)
        // The Boolean is written as 1 or 0, and createFromParcel reads any nonzero value back as
        // true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<ExpenseAccount> {
        override fun createFromParcel(parcel: Parcel): ExpenseAccount {
            // Reads in the same order writeToParcel writes, so reordering either side mixes up id
            // and name. A null string throws on the !! assertion.
            return ExpenseAccount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExpenseAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseAccount> = ParcelCreator()
    }

}
