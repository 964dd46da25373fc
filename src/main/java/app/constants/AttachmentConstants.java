/*
 * Holds seven lowercase folder name strings, receipt through attachments, in one fixed-order array
 * shared across the app.
 */
package app.constants;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AttachmentConstants {
    @NotNull
    public static final String[] attachmentFolderNames = {"receipt", "logo", "profile_pic", "temp", "pdf", "documents", "attachments"};
}
