package com.zoho.invoice.handler.common

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.constants.AppConstants

/**
 * Answers of the common spinner sheet ("common_spinner_bottomsheet": "entity" and "value"). [kind]
 * picks the screen [target] is: 0 = the WhatsApp share sheet, whose contact persons (several ids)
 * and message template (one id) are picked there.
 */
class SpinnerResultListener(private val kind: Int, private val target: Any) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (kind != 0) return
        val sheet = target as WhatsappBusinessShareBottomSheet
        when (result.getString("entity")) {
            AppConstants.contactPersonKey -> {
                val ids = result.getStringArrayList("value") ?: return
                sheet.selectedContactIds = ArrayList(ids)
                sheet.selectContactPersonsByIds(ids)
                sheet.renderContactChips()
                sheet.updateSendButtonState()
            }
            "template" -> {
                val templateId = result.getString("value") ?: return
                sheet.selectedTemplateId = templateId
                sheet.selectedTemplate = sheet.templates?.firstOrNull { it.templateId == templateId }
                sheet.updateMessagePreview()
                sheet.updateAttachmentPreview()
                sheet.updateSendButtonState()
            }
        }
    }
}
