package androidx.compose.runtime

import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailEvent
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

/**
 * Turns a position in the attachment list into a download event (p1 the action, p2 the position, p3 the
 * attachments).
 */
class AttachmentActionFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (kind) {
      // Kind 0 (a Compose library internal under an obfuscated name, `a`) only the library's own code could run; it was
      // dropped, and every kind turns a position into a download event.
      else -> {
          val vm = target as CustomModuleDetailViewModel
          val action = p1 as String
          val index = p2 as Int
          val attachmentState = p3 as AttachmentsState
          // A null items list or an out-of-range index emits nothing, because getOrNull returns
          // null instead of throwing.
          attachmentState.items?.getOrNull(index)?.let { item ->
              val attachment = AttachmentDetails().apply {
                  setDocumentID(item.documentId)
                  setDocumentName(item.documentName)
                  setFileType(item.fileType)
                  setFileLocalPath(item.filePath)
                  // A null uri is passed on as null, not as the text "null".
                  setUri(item.uri?.toString())
              }
              // The result of tryEmit is not checked, and this callback never waits for a
              // collector.
              vm.detailEvents.tryEmit(CustomModuleDetailEvent.DownloadAttachment(attachment, action))
          }
          Unit
      }
    }
  }
}
