/*
 * Splits a list of attachment details into two request parts: local file paths, placed in a map
 * for upload, and ids of already stored documents, joined into a query fragment. Both parts are
 * returned in a Pair, with the map first and the string second.
 */
package com.zoho.finance.core.util;

import android.text.TextUtils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class AttachmentPathHelper {

    // Local files go to the upload map; already uploaded attachments are sent as a comma separated id list.
    @NotNull
    public static Pair buildAttachmentParams(@Nullable List attachments) {
        ArrayList docList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();

        // A null list gives an empty map and an empty string.
        if (attachments != null) {
            Iterator it = attachments.iterator();
            while (it.hasNext()) {
                AttachmentDetails attachment = (AttachmentDetails) it.next();

                // A local path takes priority over a document id, and an entry with neither is
                // skipped.
                if (!TextUtils.isEmpty(attachment.getFileLocalPath())) {
                    docList.add(attachment.getFileLocalPath());
                } else if (!TextUtils.isEmpty(attachment.getDocumentID())) {
                    stringBuilder.append(attachment.getDocumentID());
                    stringBuilder.append(",");
                }
            }
        }

        Map docMap;
        if (!docList.isEmpty()) {
            docMap = MapsKt.mapOf(
                    TuplesKt.to("docPath", docList),
                    TuplesKt.to("keyToUploadDocument", "Attachment")
            );
        } else {
            // With no local files the map is empty rather than null.
            docMap = new HashMap();
        }

        String attachmentField = "";
        if (stringBuilder.length() > 0) {
            // Ids "a1" and "b2" build "a1,b2," and then become "&DOCUMENT_IDS=a1,b2" once the
            // trailing comma is removed; with no ids the field stays an empty string.
            attachmentField = "&DOCUMENT_IDS=" +
                    StringsKt.removeSuffix(stringBuilder, ",").toString();
        }

        return new Pair<>(docMap, attachmentField);
    }
}
