/*
 * Remembers an AttachmentsState across recreation. On first composition the state is built from
 * the arguments. The saver stores the input attachments as JSON, together with the count limit,
 * ids, names and paths. Restoring builds a new state from these values and the current context.
 * The saved list is the input's attachments, not the state's current items.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.zoho.finance.model.AttachmentDetails
import model.AttachmentsInput

@Composable
fun rememberAttachmentState(
    initial: AttachmentsInput?,
    maxCount: Int = 3,
    entityId: String,
    sourceName: String?,
    moduleName: String?,
): AttachmentsState {
    // The context is captured both by the first build and by the restore lambda.
    val context = LocalContext.current

    // The key is a constant, so this block is never reset by it.
    return key(true) {
        val initialItems = initial?.attachments

        // Inputs passed as keys make a change to initial, maxCount, entityId, moduleName,
        // sourceName or context produce a fresh state. The literal keys never change.
        rememberSaveable(
            initial,
            false,
            maxCount,
            entityId,
            moduleName,
            sourceName,
            context,
            true,
            false,
            false,
            "api/v3/",
            "",
            saver = Saver<AttachmentsState, List<Any?>>(
                save = {
                    listOf<Any?>(
                        AttachmentsState.gson.toJson(initialItems),
                        maxCount,
                        entityId,
                        moduleName,
                        sourceName ?: "invoices",
                        "api/v3/",
                        ""
                    )
                },
                restore = { saved ->
                    val detailsList =
                        AttachmentsState.gson.fromJson<ArrayList<AttachmentDetails>>(
                            saved[0] as String?, AttachmentDetailsListType().type
                        )

                    AttachmentsState(
                        initial = AttachmentsInput(detailsList),
                        maxCount = saved[1] as Int,
                        entityId = saved[2] as String,
                        moduleName = saved[3] as String? ?: "",
                        sourceName = saved[4] as String,
                        allowConversionDocuments = false,
                        isDetails = true,
                        isEdit = false,
                        context = context,
                        apiBasePath = saved[5] as String,
                        signedPath = saved[6] as String
                    )
                }
            )
        ) {
            // Null moduleName becomes "" and null sourceName becomes "invoices". isDetails is
            // true, so items start enabled.
            AttachmentsState(
                initial = initial,
                maxCount = maxCount,
                entityId = entityId,
                moduleName = moduleName ?: "",
                sourceName = sourceName ?: "invoices",
                allowConversionDocuments = false,
                isDetails = true,
                isEdit = false,
                context = context,
                apiBasePath = "api/v3/",
                signedPath =  ""
            )
        }
    }
}
