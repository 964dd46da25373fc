/*
 * Runs one of three callback bodies picked by caseIndex. Index 3 handles an attachment picker's
 * activity result. On RESULT_OK it reads the picked attachments from the intent and either hands
 * one picked image to onFileSaved, or cuts the list to the remaining capacity and passes it to
 * onFilesPicked, showing an alert when files were dropped. It then marks the uploads as ready.
 * Index 7 opens a time editor for a date-time custom field, and any other index builds paged query
 * parameters.
 */
package androidx.compose.animation.core

import android.app.Activity
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.dynamicanimation.animation.a_2
import com.finance.attachments.ui.AttachmentEvent
import com.finance.attachments.ui.AttachmentsState
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.DialogUtils
import com.zoho.finance.util.TrackingUtils
import customfields.CustomFieldInteraction
import customtable.model.FieldClickParams
import customfields.FieldEditorParams
import customtable.model.FieldOptionMapper
import java.io.File
import util.IntentUtils

/** Single-argument lambda whose body is selected by [caseIndex]. */
class j0_2(val caseIndex: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            3 -> {
                val attachment = first as AttachmentsState
                val context = second as android.content.Context
                val data = p1 as ActivityResult
                val attachmentList = data
                // Any other result code, such as a cancel, returns Unit and leaves uploadState
                // unchanged.
                if (attachmentList.resultCode == Activity.RESULT_OK) {
                    val intentData = attachmentList.data
                    var multipleattachment: ArrayList<AttachmentDetails?>? = null
                    if (intentData != null) {
                        val apiLevel = IntentUtils.apiLevel
                        // On API 33 and later the list is read through a_2.a; on earlier versions
                        // the deprecated getSerializableExtra reads "multiple_attachments", and
                        // the safe cast gives null for any other type.
                        multipleattachment = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            @Suppress("UNCHECKED_CAST")
                            a_2.a(intentData) as ArrayList<AttachmentDetails?>?
                        } else {
                            @Suppress("UNCHECKED_CAST", "DEPRECATION")
                            intentData.getSerializableExtra("multiple_attachments") as? ArrayList<AttachmentDetails?>
                        }
                    }
                    if (multipleattachment == null) {
                        multipleattachment = null
                    }
                    val actualMaxCount = attachment.maxCount
                    val listCapacityThreshold = attachment.items
                    // Remaining capacity is maxCount minus the current item count, with a null
                    // item list counted as 0; for example, maxCount 5 with 2 items gives 3.
                    var i = actualMaxCount - (listCapacityThreshold?.size ?: 0)
                    // Only the first picked entry is read for the single-file shortcut below.
                    val singleFileUri = multipleattachment?.get(0)?.uri
                    val singleFileLocalPath = multipleattachment?.get(0)?.fileLocalPath

                    run {
                        // A single picked image is handed over directly instead of being added to the list.
                        if ((multipleattachment?.size ?: 0) == 1 && attachment.allowMultiple && !TextUtils.isEmpty(singleFileUri)) {
                            // The extension is taken from a file URI built from the local path,
                            // and the !! expects that path to be present whenever the uri is.
                            val image = MimeTypeMap.getFileExtensionFromUrl(android.net.Uri.fromFile(File(singleFileLocalPath!!)).toString())
                            // The extension is compared ignoring case against five image types;
                            // any other extension falls through to the list path.
                            if (image.equals("jpg", true) || image.equals("gif", true) || image.equals("png", true) || image.equals("jpeg", true) || image.equals("bmp", true)) {
                                attachment.extLocalUrl = singleFileLocalPath
                                attachment.saveImageToGallery(singleFileLocalPath, java.lang.String.valueOf(singleFileUri))
                                val uriString = java.lang.String.valueOf(singleFileUri)
                                val lambdaFileUri = (if (singleFileUri != null) android.net.Uri.parse(singleFileUri) else null)
                                val savedUri = (attachment.createOutputUri(lambdaFileUri))
                                // The callback is optional and a null one is skipped. return@run
                                // leaves only the run block, so uploadState is still set below.
                                attachment.onFileSaved?.invoke(uriString, savedUri, 99)
                                return@run
                            }
                        }


                        // The count is saved before trimming so the alert check below can tell
                        // that files were dropped.
                        val pickedCount = multipleattachment!!.size
                        // With capacity 3 and 2 picked, i becomes 2 and nothing is cut; with
                        // capacity 3 and 5 picked, a maxDocCount event with "5" is tracked and
                        // only the first 3 are kept.
                        if (i > multipleattachment!!.size) {
                            i = multipleattachment!!.size
                        } else if (multipleattachment!!.size > i) {
                            val map = HashMap<String, String>()
                            map["maxDocCount"] = multipleattachment!!.size.toString()
                            TrackingUtils.trackEvent("maxDocCount", "multiple_attachments", map)
                            multipleattachment = ArrayList(multipleattachment!!.subList(0, i))
                        }

                        // Null entries are dropped and a fresh ArrayList is passed on.
                        attachment.onFilesPicked(ArrayList(multipleattachment!!.filterNotNull()))
                        if (pickedCount > i) {
                            // The alert text is formatted with maxCount, not with the number of
                            // files dropped.
                            DialogUtils.createAlertDialog(context, context.getString(R.string.zf_attach_maximum, attachment.maxCount)).show()
                        }
                    }
                    // Both the single-image path and the list path reach this line, so uploads are
                    // marked ready either way.
                    attachment.uploadState.value = AttachmentEvent.AttachmentsReadyState
                    Unit
                } else {
                    Unit
                }

            }

            7 -> {
                val fieldValuesState = first as kotlin.jvm.functions.Function0<CustomFieldValuesState>
                val fieldInteractionHandler = second as kotlin.jvm.functions.Function1<CustomFieldInteraction, Unit>
                val datTimeField = p1 as FieldClickParams
                val fieldValuesState2 = fieldValuesState.invoke()
                val fieldId = fieldValuesState2.fieldValues
                val fieldApiName = datTimeField.fieldApiName
                // Like the dropdown case, a missing field or a value of another kind gives a null
                // dateTime, and the editor opens empty.
                val fieldValue = fieldId[fieldApiName] as? FieldValue.DateTimeValue
                val dateTimeValue = fieldValue?.dateTime
                val safePart = fieldApiName ?: ""

                // Null id, API name or label become empty strings, and the placeholder is passed
                // unchanged.
                val editorParams = FieldEditorParams(fieldId = datTimeField.fieldId ?: "", fieldApiName = safePart, fieldLabel = datTimeField.fieldLabel ?: "", placeholder = datTimeField.placeholder)
                val textMapper = FieldOptionMapper.toFieldOptions(datTimeField.options)
                fieldInteractionHandler.invoke(CustomFieldInteraction.ShowTime(editorParams, textMapper, dateTimeValue))
                Unit
            }
            else -> {
                val modifiedTime = first as String?
                val locationId = second as String?
                val pageNumber = p1 as Int
                val queryParams = androidx.constraintlayout.core.state.b_2.c("last_modified_time", modifiedTime)
                queryParams["page"] = pageNumber.toString()
                queryParams["per_page"] = "1000"
                // also adds location_id to the same map and returns it, and only when the second
                // captured string is non-empty.
                return if (com.zoho.invoice.util.StringUtils.isNotEmpty(locationId)) queryParams.also { it["location_id"] = locationId } else queryParams

            }
        }
    }
}
