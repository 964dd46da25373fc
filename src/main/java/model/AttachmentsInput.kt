package model

import java.io.Serializable

/**
 * The attachments an attachments screen or bar starts from (the documents already on the record,
 * as AttachmentDetails).
 */
class AttachmentsInput(val attachments: List<*>) : Serializable
