package templates.navigation

import android.os.Bundle
import androidx.navigation.NavType

/**
 * The gallery route's "template_type_list" argument: the module's gallery template types as
 * the route carries them (space separated, as TemplateNavigator is handed them), kept in the
 * entry's arguments as a string list.
 */
object SerializationArrayListType : NavType<ArrayList<String>>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: ArrayList<String>) {
        bundle.putStringArrayList(key, value)
    }

    override fun get(bundle: Bundle, key: String): ArrayList<String>? = bundle.getStringArrayList(key)

    override fun parseValue(value: String): ArrayList<String> =
        ArrayList(value.split(" ").filter { it.isNotEmpty() })
}
