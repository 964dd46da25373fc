package com.zoho.invoice.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.expense.ExpenseMEditpageModel
import java.lang.reflect.Type

/**
 * Maps an expense's details answer to [ExpenseMEditpageModel] for the app of [productId]. The plain app Gson maps it,
 * since the builder this is registered on would call back into this deserializer.
 */
class TransactionExpenseDetailsJsonDeserializer(val productId: Int) : JsonDeserializer<ExpenseMEditpageModel> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ExpenseMEditpageModel =
        BaseAppDelegate.gson.fromJson(json, ExpenseMEditpageModel::class.java)
}
