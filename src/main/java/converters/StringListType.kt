package converters

import com.google.gson.reflect.TypeToken

/** The full generic type of a JSON array of strings, for Gson (a plain List class loses the String element type). */
class StringListType : TypeToken<List<String>>()
