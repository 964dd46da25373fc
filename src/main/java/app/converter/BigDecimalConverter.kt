package app.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import java.math.BigDecimal

/**
 * Room type converter of the common database: amounts are stored as text and read back as
 * BigDecimal; list columns are stored as JSON through [gson].
 */
class BigDecimalConverter {
    val gson: Gson = Gson()

    /** Null or text that is not a number gives null. */
    @TypeConverter
    fun toBigDecimal(value: String?): BigDecimal? = value?.toBigDecimalOrNull()
}
