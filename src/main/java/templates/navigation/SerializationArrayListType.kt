package templates.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson

/**
 * The template gallery route's "template_type_list" argument: a list of template types carried in
 * the route as a JSON array (URL-encoded), kept in the destination's arguments as a string array
 * list.
 */
object SerializationArrayListType : NavType<ArrayList<String>>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): ArrayList<String>? = bundle.getStringArrayList(key)

    override fun parseValue(value: String): ArrayList<String> =
        ArrayList(Gson().fromJson(Uri.decode(value), Array<String>::class.java).orEmpty().toList())

    override fun put(bundle: Bundle, key: String, value: ArrayList<String>) {
        bundle.putStringArrayList(key, value)
    }

    override fun serializeAsValue(value: ArrayList<String>): String = Uri.encode(Gson().toJson(value))
}
