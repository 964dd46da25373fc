/*
 * Immutable value holding an attachment's document id, name and optional file type.
 */
package app.ixsavel

import androidx.compose.runtime.Immutable

@Immutable
data class CMCustomFieldAttachmentDraft(
    val documentId: String,
    val documentName: String,
    val fileType: String?
)
