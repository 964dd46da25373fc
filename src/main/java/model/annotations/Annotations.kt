package model.annotations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Annotations : Serializable {
}
