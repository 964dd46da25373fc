package attachmentlist

import com.zoho.finance.model.AttachmentDetails
import model.AttachmentsInput

/** The attachments input of an attachments state, holding [attachments] in their order. */
fun AttachmentsListOf(attachments: List<AttachmentDetails>): AttachmentsInput = AttachmentsInput(attachments)
