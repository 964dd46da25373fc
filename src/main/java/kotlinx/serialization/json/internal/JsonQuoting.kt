package kotlinx.serialization.json.internal

import kotlinx.serialization.json.JsonPrimitive

/**
 * JSON string quoting for hand-built JSON text.
 */
object JsonQuoting {
    /** Appends value as a quoted, escaped JSON string, e.g. a"b becomes "a\"b". */
    @JvmStatic
    fun printQuoted(builder: StringBuilder, value: String) {
        builder.append(JsonPrimitive(value).toString())
    }
}
