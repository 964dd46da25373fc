// Stand-in for the analytics SDK's feedback attachment row (kept in memory by AppticsDB's stand-in).
package com.zoho.apptics.core.feedback

/** One file attached to the feedback [feedbackRowId]; [rowId] is its own key. */
data class AttachmentEntity(val rowId: Int, val feedbackRowId: Int)
