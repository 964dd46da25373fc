/*
 * Holds the autocomplete suggestions read from a JSON object's "results" key, and compares and
 * hashes instances by that list alone.
 */
package app.autocomplete

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
public class AutoCompleteResponse() {
  @SerializedName(value="results")
  public var results: ArrayList<RichEditorAutoCompleteObject>?
    private set

  init {
    this.results = null
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AutoCompleteResponse) {
      return false
    }
    val `it`: AutoCompleteResponse = other as AutoCompleteResponse
    // List equality compares elements in order through RichEditorAutoCompleteObject.equals, and
    // two null lists count as equal.
    if (this.results != `it`.results) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var `result`: Int
    val `_results`: Any? = this.results
    // A null list hashes to 0, which keeps hashCode consistent with equals treating two null lists
    // as equal.
    if (`_results` == null) {
      `result` = 0
    } else {
      `result` = `_results`.hashCode()
    }
    return `result`
  }

  public override fun toString(): String = "AutoCompleteResponse(results=" + this.results + ")"
}
