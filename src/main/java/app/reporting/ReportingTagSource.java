/*
 * Declares a single lookup that returns reporting tag data for an entity as a Kotlin Flow of
 * Result2-wrapped lists, with entityType and entityId required and tagId and selectedTags allowed
 * to be null.
 */
package app.reporting;

import result.Result2;

import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.ReportingTagData;
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReportingTagSource {

    @NotNull
    Flow<Result2<List<ReportingTagData>>> fetchTags(@NotNull String entityType, @NotNull String entityId, @Nullable String tagId, @Nullable List<SelectedReportingTag> selectedTags);
}
