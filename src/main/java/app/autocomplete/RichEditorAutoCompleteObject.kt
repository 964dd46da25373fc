/*
 * Describes one autocomplete suggestion read from the JSON keys id, text, zuid, email, photo_url
 * and status, and compares, hashes and prints it by all six values. The three lateinit fields have
 * no default, so they must be set before equals, hashCode or toString runs, or reading them throws
 * UninitializedPropertyAccessException.
 */
package app.autocomplete

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
public class RichEditorAutoCompleteObject() {
  @SerializedName(value="id")
  public lateinit var objectId: String
    private set;

  @SerializedName(value="text")
  public lateinit var text: String
    private set;

  @SerializedName(value="zuid")
  public var zuid: String?
    private set

  @SerializedName(value="email")
  public lateinit var email: String
    private set;

  @SerializedName(value="photo_url")
  public var photoUrl: String?
    private set

  @SerializedName(value="status")
  public var status: String?
    private set

  /**
   * Only the three nullable fields start as null here; the lateinit ones stay uninitialized until
   * something sets them.
   */
  init {
    this.zuid = null
    this.photoUrl = null
    this.status = null
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RichEditorAutoCompleteObject) {
      return false
    }
    val `it`: RichEditorAutoCompleteObject = other as RichEditorAutoCompleteObject
    if (this.objectId != `it`.objectId) {
      return false
    }
    if (this.text != `it`.text) {
      return false
    }
    if (this.zuid != `it`.zuid) {
      return false
    }
    if (this.email != `it`.email) {
      return false
    }
    if (this.photoUrl != `it`.photoUrl) {
      return false
    }
    if (this.status != `it`.status) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var `result`: Int
    // Each step multiplies the running value by 31 and adds the next field's hash, with null
    // fields adding 0; with hash 1 for id and 2 for text the value after the text step is
    // 31*1+2=33, and Int overflow wraps silently.
    `result` = this.objectId.hashCode()
    `result` = 31 * `result` + this.text.hashCode()
    `result` = 31 * `result` + (this.zuid?.hashCode() ?: 0)
    `result` = 31 * `result` + this.email.hashCode()
    `result` = 31 * `result` + (this.photoUrl?.hashCode() ?: 0)
    `result` = 31 * `result` + (this.status?.hashCode() ?: 0)
    return `result`
  }

  public override fun toString(): String = "RichEditorAutoCompleteObject(id=" + this.objectId + ", text=" + this.text + ", zuid=" + this.zuid + ", email=" + this.email + ", photoUrl=" + this.photoUrl + ", status=" + this.status + ")"
}
