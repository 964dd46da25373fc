package vellaTor.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.finance.model.customfields.CustomField

// Type token for Gson deserialization of a custom field list
class CustomFieldListToken : TypeToken<ArrayList<CustomField>>()
