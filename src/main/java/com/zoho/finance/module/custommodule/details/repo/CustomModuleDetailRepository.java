/*
 * Contract for the data behind the custom-module detail screen: related entities, attachments,
 * approvals and their history, record details, deletion checks, field values, history, summary and
 * comments. Every method returns a Flow instead of suspending. All of them except uploadAttachment
 * declare their element as a UiResult around a typed response, so collectors can tell loading,
 * success and failure apart from the wrapper.
 */
package com.zoho.finance.module.custommodule.details.repo;

import com.zoho.finance.model.AttachmentDetails;

import result.UiResult;

import app.response.ApprovalDetailsState;
import response.AttachmentUpdateResponse;
import response.FieldValuesResponse;
import response.RelatedEntityResponse;

import network.BaseResponse;
import deletion.DeleteDetailsResponse;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CustomModuleDetailRepository {

    @NotNull
    Flow<UiResult<RelatedEntityResponse>> fetchRelatedEntity(@NotNull String moduleName, @NotNull String data);

    /**
     * Unlike every other method, the returned Flow declares no element type, so collectors must
     * cast what it emits.
     */
    @NotNull
    Flow uploadAttachment(@NotNull AttachmentDetails attachment, @NotNull String fileId, @NotNull String moduleName, @NotNull String entryId, @NotNull String documentType);

    /**
     * The attachments list is nullable, so implementations have to accept a missing list as well
     * as an empty one.
     */
    @NotNull
    Flow<UiResult<AttachmentUpdateResponse>> updateAttachments(@NotNull String entryId, @NotNull String moduleName, @Nullable List<? extends AttachmentDetails> attachments);

    @NotNull
    Flow<UiResult<ApprovalDetailsState>> fetchAttachmentInfo(@NotNull String moduleName, @NotNull String entryId);

    @NotNull
    Flow<UiResult<List<AttachmentDetails>>> fetchAttachments(@NotNull String module, @NotNull String entryId);

    @NotNull
    Flow<UiResult<BaseResponse>> fetchApprovals(@NotNull String module, @NotNull String entryId);

    /**
     * Only approvalId may be null; the module name and process id are required.
     */
    @NotNull
    Flow<UiResult<BaseResponse>> fetchApprovalHistory(@Nullable String approvalId, @NotNull String moduleName, @NotNull String processId);

    @NotNull
    Flow<UiResult<BaseResponse>> fetchDetails(@NotNull String moduleName, @NotNull String data);

    /**
     * Takes five required strings naming the record, the event, the module, the entry and the
     * calling source.
     */
    @NotNull
    Flow<UiResult<DeleteDetailsResponse>> fetchDeleteDetails(
            @NotNull String recordId,
            @NotNull String event,
            @NotNull String moduleName,
            @NotNull String entryId,
            @NotNull String source
    );

    @NotNull
    Flow<UiResult<FieldValuesResponse>> fetchFieldValues(@NotNull String moduleName, @NotNull String entityId, @NotNull String filterJson);

    /**
     * The page is passed as a string rather than a number, both here and in fetchSummary.
     */
    @NotNull
    Flow<UiResult<BaseResponse>> fetchHistory(@NotNull String module, @NotNull String page);

    @NotNull
    Flow<UiResult<BaseResponse>> fetchSummary(@NotNull String module, @NotNull String page);

    /**
     * Comments are fetched by a date and a cursor, both passed as strings.
     */
    @NotNull
    Flow<UiResult<BaseResponse>> fetchComments(@NotNull String entityId, @NotNull String fromDate, @NotNull String cursor);
}
