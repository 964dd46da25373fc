/*
 * Fills the passed JSON object with a table from two-digit codes to state codes, then sets the
 * place of supply from the GSTIN's prefix on the main thread. The caller's object is changed and
 * keeps these entries afterwards.
 */
package com.zoho.invoice.modules.contact.create.contact

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// The first two digits of a GSTIN are mapped to the state's short code
internal suspend fun ContactCreateFragment.lookupGstinState(gstin: String, jObj: JSONObject){
    jObj.put("35", "AN")
        .put("37", "AD")
        .put("12", "AR")
        .put("18", "AS")
        .put("10", "BR")
        .put("04", "CH")
        .put("22", "CG")
        .put("26", "DN")
        .put("25", "DD")
        .put("07", "DL")
        .put("30", "GA")
        .put("24", "GJ")
        .put("06", "HR")
        .put("02", "HP")
        .put("01", "JK")
        .put("20", "JH")
        .put("29", "KA")
        .put("32", "KL")
        .put("31", "LD")
        .put("38", "LA")
        .put("23", "MP")
        .put("27", "MH")
        .put("14", "MN")
        .put("17", "ML")
        .put("15", "MZ")
        .put("13", "NL")
        .put("21", "OD")
        .put("34", "PY")
        .put("03", "PB")
        .put("08", "RJ")
        .put("11", "SK")
        .put("33", "TN")
        .put("36", "TS")
        .put("16", "TR")
        .put("09", "UP")
        .put("05", "UK")
        .put("19", "WB")
        .put("97", "OT")
    // The table is built on the caller's dispatcher, and only the lookup and setPlaceOfSupply run
    // on Main. For a GSTIN starting with 29, KA is passed; a prefix missing from the table leaves
    // the place of supply unchanged, and a GSTIN shorter than two characters makes substring
    // throw.
    withContext(Dispatchers.Main){
        val gstStateCode = gstin.substring(0, 2)
        if (jObj.has(gstStateCode))
            setPlaceOfSupply(jObj.get(gstStateCode).toString())
    }
}
