/*
 * Declares reading the cached reporting tag lists and saving a given list, both as Kotlin Flows of
 * Result2; a save yields only Unit, never the stored data.
 */
package app.reporting;

import result.Result2;

import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.ReportingTagData;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ReportingTagStore {

    @NotNull
    Flow<Result2<List<ReportingTagData>>> getCachedTags();

    @NotNull
    Flow<Result2<Unit>> saveTags(@NotNull List<ReportingTagData> tags);
}
