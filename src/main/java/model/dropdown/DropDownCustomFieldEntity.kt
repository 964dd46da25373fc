/*
 * Room table row for a dropdown custom field, whose name and order Gson maps from JSON.
 */
package model.dropdown

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "drop_down_custom_field")
class DropDownCustomFieldEntity {

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("order")
    private var order = 0
}
