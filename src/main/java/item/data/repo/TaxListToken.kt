/*
 * Gson type token for deserializing a JSON array into an ArrayList of Tax.
 */
package item.data.repo

import com.google.gson.reflect.TypeToken
import com.zoho.invoice.modules.taxes.model.Tax

class TaxListToken : TypeToken<ArrayList<Tax>>()
