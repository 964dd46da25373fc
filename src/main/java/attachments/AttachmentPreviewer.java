package attachments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Stable;

import com.zoho.erp.retail.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.util.AttachmentUtils;
import com.zoho.finance.util.DensityUtils;
import com.zoho.finance.util.PermissionHelper;
import com.zoho.finance.views.LocationInfoToast;

import java.io.File;
import java.util.HashMap;

import app.preview.PreviewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mime.MimeUtils;

/**
 * Opens attachments (local files and remote URLs) and handles the permission flow needed for it.
 */
@Stable
public final class AttachmentPreviewer {

    public final Context context;
    /**
     * Holds the values of the last openAttachment call that had a path or a URL. A call with both
     * blank leaves them unchanged.
     */
    public String filePath;
    public String fileUrl;
    /** The MIME type of the last opened file, from its extension; null when unsupported. */
    public String fileType;

    // Pending action, executed once the required permission is granted.
    public Function0<Unit> onPermissionGranted;

    // Invoked with the permissions that still have to be requested.
    public Function1<? super PermissionRequest, Unit> onErrorCallback;

    public AttachmentPreviewer(@NotNull Context context) {
        this.context = context;
    }

    /**
     * Checks for storage permission and executes the provided action if it is granted.
     * If permission is missing, it triggers the permission flow (calls onErrorCallback)
     * and keeps the action pending.
     *
     * @param onGranted Action to run when permission is confirmed.
     */
    public final void runAfterPermission(@NotNull Function0<Unit> onGranted) {
        // Permission handling runs only when the density mode is 0. In any other mode onGranted is
        // neither run nor kept pending.
        if (DensityUtils.getDensityMode() == 0) {
            if (PermissionHelper.hasStoragePermission(context)) {
                // Drop any stored pending action before running, so an earlier request is not
                // replayed later.
                onPermissionGranted = null;
                onGranted.invoke();
            } else {
                HashMap permissionNeeded = PermissionHelper.getPermissionConfig(0, context);
                if (onErrorCallback != null) {
                    onErrorCallback.invoke(new PermissionRequest(permissionNeeded));
                }
                // Set after the callback, replacing any earlier pending action. Only the latest
                // one survives.
                onPermissionGranted = onGranted;
            }
        }
    }

    /**
     * Opens a local file path or a remote URL using an ACTION_VIEW intent.
     * Falls back to the URL when no URI can be made for the local file, resolves the MimeType
     * and handles errors.
     *
     * @param filePath The local file path, if the attachment is already downloaded/cached.
     * @param fileUrl The remote URL, used if filePath is blank or gives no URI.
     * @param ispreviewMode If true, launches the intent with launchExternalIntent. If false, shows the file location and launches with launchPreview.
     * @param launchPreview ActivityResultLauncher used when ispreviewMode is false.
     * @param launchExternalIntent ActivityResultLauncher used when ispreviewMode is true.
     */
    public final void openAttachment(
            @Nullable String filePath,
            @Nullable String fileUrl,
            boolean ispreviewMode,
            @Nullable ActivityResultLauncher<Intent> launchPreview,
            @Nullable ActivityResultLauncher<Intent> launchExternalIntent
    ) {
            try {
                // When both the path and the URL are blank, a toast is shown and nothing is stored
                // or launched.
                if ((filePath == null || StringsKt.isBlank(filePath)) && (fileUrl == null || StringsKt.isBlank(fileUrl)))
                {
                    Toast.makeText(context, context.getString(R.string.zb_attachment_preview_error), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    this.filePath = filePath;
                    this.fileUrl = fileUrl;
                    // The extension always comes from filePath, even when the URL is what gets
                    // opened. For an unsupported extension the intent carries no MIME type.
                    String fileExtension = AttachmentUtils.getFileExtension(filePath);
                    String mimeType;
                    if (MimeUtils.isSupported(fileExtension)) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                    } else {
                        mimeType = null;
                    }
                    Uri uri;
                    if (filePath != null && !StringsKt.isBlank(filePath)) {
                        File file = new File(filePath);
                        uri = AttachmentUtils.getUriForFile(file);
                        if (uri == null) {
                            // Falls back to the remote URL when no URI can be made for the local
                            // file.
                            if (fileUrl == null || StringsKt.isBlank(fileUrl)) {
                                Toast.makeText(context, context.getString(R.string.zb_attachment_preview_error), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            uri = Uri.parse(fileUrl);
                        }
                    } else {
                        uri = Uri.parse(fileUrl);
                    }
                    this.fileType = mimeType;
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setDataAndType(uri, mimeType);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the viewing app read
                    // the URI. setFlags replaces any other flags.
                    intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (ispreviewMode) {
                        if (launchExternalIntent != null) {
                            launchExternalIntent.launch(intent1);
                        }
                    } else {
                        // The location toast shows the stored path, or an empty string when only a
                        // URL was given.
                        String string = context.getString(R.string.receipt_location_info, " ");
                        String str = this.filePath;
                        if (str == null) {
                            str = "";
                        }
                        LocationInfoToast.show(context, string, str);
                        if (launchPreview != null) {
                            launchPreview.launch(intent1);
                        }
                    }
                    BaseAppDelegate baseAppDelegate = BaseAppDelegate.instance;
                    if (baseAppDelegate == null) {
                        baseAppDelegate = null;
                    }
                    // The preview is marked as opened only when the app delegate instance exists.
                    if (baseAppDelegate != null) {
                        baseAppDelegate.onExternalActivityStarted();
                        PreviewState.isExternalActivityOpened = true;
                    }
                }
            } catch (ActivityNotFoundException | SecurityException e) {
                // No app can handle the intent, or access was refused: pass no_preview_app instead
                // of crashing.
                androidx.compose.animation.k.f(context, R.string.no_preview_app, context, 0);
            } catch (IllegalStateException e2) {

            }
    }
}
