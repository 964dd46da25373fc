package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;
import databinding.DividerBinding;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;

/**
 * Data-binding base for the other-details fragment layout. It is abstract: a concrete subclass
 * supplies setDetails, and the included layouts arrive already bound through the constructor.
 */
public abstract class FragmentOtherDetailsBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;
  /**
   * The variable this layout binds to. It holds null until something assigns it.
   */
  @Bindable public Details mDetails;

  @NonNull
  public final ActionButtonBinding actionButton;

  @NonNull
  public final CommentsTextBinding commentsText;

  @NonNull
  public final StatusTextBinding statusText;

  @NonNull
  public final ViewApprovalHistoryLayout historyLayout;

  @NonNull
  public final StatusIconBinding statusIcon;

  @NonNull
  public final RetryButtonBinding retryButton;

  @NonNull
  public final ErrorTextBinding errorText;

  @NonNull
  public final SummaryLayoutBinding summaryLayout;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final HeaderTitleBinding headerTitle;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ApprovalsListBinding approvalsList;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final HistoryListBinding historyList;

  @NonNull
  public final DateTextBinding dateText;

  @NonNull
  public final ApproverNameBinding approverName;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ApproverIconBinding approverIcon;

  @NonNull
  public final TimestampTextBinding timestampText;

  @NonNull
  public final FooterTextBinding footerText;

  @NonNull
  public final FooterIconBinding footerIcon;

  /**
   * Every view and included binding is stored as received. Because of the NonNull contract,
   * callers must pass a non-null value for each one.
   */
  public FragmentOtherDetailsBinding(DataBindingComponent component, View view,
      ActionButtonBinding actionButton, CommentsTextBinding commentsText,
      StatusTextBinding statusText, ViewApprovalHistoryLayout historyLayout,
      StatusIconBinding statusIcon, RetryButtonBinding retryButton,
      ErrorTextBinding errorText, SummaryLayoutBinding summaryLayout,
      ProgressBarBinding progressBar, HeaderTitleBinding headerTitle,
      EmptyStateBinding emptyState, ApprovalsListBinding approvalsList, DividerBinding divider,
      HistoryListBinding historyList, DateTextBinding dateText,
      ApproverNameBinding approverName, NestedScrollView scrollContainer,
      ApproverIconBinding approverIcon, TimestampTextBinding timestampText,
      FooterTextBinding footerText, FooterIconBinding footerIcon) {
    // 14 is the number of observable local fields the base class tracks. It must match the field
    // IDs the concrete binding registers, so change it only together with that binding.
    super((Object) component, view, 14);
    this.actionButton = actionButton;
    this.commentsText = commentsText;
    this.statusText = statusText;
    this.historyLayout = historyLayout;
    this.statusIcon = statusIcon;
    this.retryButton = retryButton;
    this.errorText = errorText;
    this.summaryLayout = summaryLayout;
    this.progressBar = progressBar;
    this.headerTitle = headerTitle;
    this.emptyState = emptyState;
    this.approvalsList = approvalsList;
    this.divider = divider;
    this.historyList = historyList;
    this.dateText = dateText;
    this.approverName = approverName;
    this.scrollContainer = scrollContainer;
    this.approverIcon = approverIcon;
    this.timestampText = timestampText;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
  }

  /**
   * Accepts null. What a null clears is decided by the concrete binding.
   */
  public abstract void setDetails(@Nullable Details details);
}
