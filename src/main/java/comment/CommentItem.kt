package comment

import java.io.Serializable

/**
 * One entry of a record's comments and history as the list shows it: who wrote it
 * ([commentedBy]: a user, or "client", "system", "securepage"), the text ([description], else
 * [comment], else [message]) and, for an activity about another transaction, that transaction's
 * [type] ("invoice", "estimate", ...), [kind] and [value] (what opening it is given).
 */
class CommentItem : Serializable {
    var type: String? = null
    var kind: String? = null
    var commentedBy: String? = null
    var contactName: String? = null
    var description: String? = null
    var comment: String? = null
    var message: String? = null
    var isSecurePage: Boolean = false
    var isFlowActivity: Boolean = false

    @JvmField
    var value: String? = null
}
