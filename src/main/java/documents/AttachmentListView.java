/*
 * Callbacks for a view that lists attachments: the loaded list, a picked file's path and name,
 * network and file errors, and the refresh indicator's state.
 */
package documents;

import com.zoho.finance.model.AttachmentDetails;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public interface AttachmentListView {
	void onAttachmentsLoaded(@Nullable ArrayList<AttachmentDetails> attachments);

	void onFileSelected(@Nullable String filePath, @Nullable String fileName);

	void handleNetworkError(int statusCode, @Nullable String region);

	void setRefreshing(boolean isRefreshing);

	void onFileError(@Nullable String message);
}
