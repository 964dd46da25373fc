/*
 * Gson model of a user's name and email, plus display colours that have no SerializedName.
 */
package email

import androidx.compose.ui.graphics.Color

import com.google.gson.annotations.SerializedName

data class Users(
    @SerializedName("name")
    val name:String?,

    @SerializedName("email")
    val email:String?,

    var backGroundColor: Color?,
    var textColor: Color?
)
