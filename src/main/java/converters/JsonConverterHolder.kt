package converters

import com.google.gson.Gson

/**
 * Room type converter of the common database for columns kept as JSON text (lists such as a
 * line's reporting tags): [serializer] writes them and reads them back.
 */
class JsonConverterHolder {
    val serializer: Gson = Gson()
}
