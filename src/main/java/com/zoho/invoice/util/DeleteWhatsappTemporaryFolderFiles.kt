/*
 * Deletes a "Temporary Data" folder under the app's first external documents directory and reports
 * failures to analytics. The outer try covers finding the folder and the inner try covers the
 * recursive delete. Any exception is tracked with its text and yields false. A false result,
 * whether from an exception or from deleteRecursively itself, also logs a generic failure event.
 */
package com.zoho.invoice.util

import android.content.Context
import android.os.Environment
import com.zoho.finance.util.TrackingUtils
import java.io.File

/**
 *
 * sample path `${baseFolder.absolutePath}/Temporary Data`
 *
 * baseFolder path :: `<base-dir>/<getExternalFilesDirs>[0]`
 *
 */
fun Context.deleteWhatsappTemporaryFolderFiles() {
    val isFileDeleted = try {

        val baseFolder = getExternalFilesDirs(Environment.DIRECTORY_DOCUMENTS).let {
            // Index 0 is the primary external volume; an empty array falls back to internal
            // filesDir, so a path is always built.
            return@let if (it.isEmpty()) filesDir else it[0]
        }

        val foldName = "${baseFolder.absolutePath}${File.separator}Temporary Data"//${baseFolder.absolutePath}/<folder>

        try {
            File(foldName).deleteRecursively()
        } catch (exe: Exception) {
            TrackingUtils.trackEventWithProperties(
                "remove_file",
                "file_util_failure",
                hashMapOf<String, String>().apply {
                    put(
                        "exception",
                        exe.toString()
                    )
                })
            false
        }
    } catch (exe: Exception) {
        TrackingUtils.trackEventWithProperties("remove_file",
            "file_util_failure",
            hashMapOf<String, String>().apply { put("exception", exe.toString()) })

        false
    }
    // A missing folder is not treated as a failure here unless deleteRecursively returns false.
    if (isFileDeleted.not()) {
        TrackingUtils.trackEvent("temporary_folder_deletion", "failure")
    }
}
