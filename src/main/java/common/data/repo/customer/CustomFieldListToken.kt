/*
 * Gives Gson the full ArrayList<CustomField> type, which erasure would otherwise lose.
 */
package common.data.repo.customer

import com.google.gson.reflect.TypeToken
import com.zoho.finance.model.customfields.CustomField

class CustomFieldListToken: TypeToken<ArrayList<CustomField>>()
