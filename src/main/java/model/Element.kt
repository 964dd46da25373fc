/*
 * An empty serializable type; Gson reads any JSON object into it.
 */
package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Element : Serializable {
}
