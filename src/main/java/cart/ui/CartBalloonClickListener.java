/*
 * Handles a click in one of three ways chosen by the action code, casting host, extra and data
 * differently in each branch. Action 0 closes the cart's more-actions popup and passes the chosen
 * item's id to CartActionHandler, along with a callback that resets the whole sale. Action 1
 * forwards a timesheet more-action to the row's section adapter and replaces the timer buttons
 * with a spinner. Any other code builds a black tooltip balloon showing a line item's tax fetch
 * error or a generic tax sync failure, shows it on the line's anchor, and stores it on the
 * fragment.
 */
package cart.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.databinding.LineItemViewBindingHelper;
import app.databinding.TooltipBinding;

import kotlin.Unit;

import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;
import com.skydoves.balloon.overlay.BalloonOverlayRect;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.model.items.TaxInformation;
import com.zoho.invoice.model.timeTracking.Timesheet;
import com.zoho.invoice.modules.common.list.ListItemViewHolder;
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;

import cart.moreAction.CartActionHandler;
import cart.moreAction.CartActionItem;
import cart.moreAction.VellaTorEvent;
import cart.viewmodel.BalloonViewHelper;

public final class CartBalloonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1, or any other value for the tax tooltip.
     */
    public final int action;
    /**
     * These three fields are untyped so that one class can serve every branch; each branch casts
     * them to its own types. For example, host is a PopupWindow for action 0, a ListItemViewHolder
     * for action 1, and a BaseTransactionsFragment otherwise.
     */
    public final Object host;
    public final Object extra;
    public final Object data;

    public CartBalloonClickListener(Object host, Object extra, int action, Object data) {
        this.action = action;
        this.host = host;
        this.extra = extra;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                PopupWindow popup = (PopupWindow) host;
                RetailCartFragment fragment = (RetailCartFragment) extra;
                CartActionItem item = (CartActionItem) data;
                popup.dismiss();
                CartActionHandler.handleAction(
                        item.getId(),
                        fragment.getMActivity(),
                        fragment.getChildFragmentManager(),
                        fragment.getViewModel(),
                        fragment,
                        () -> {
                            // Clearing the cart starts the sale over.
                            fragment.getViewModel().onEvent(VellaTorEvent.ResetAll.INSTANCE);
                            return Unit.INSTANCE;
                        });
                break;
            }
            case 1: {
                ListItemViewHolder viewHolder = (ListItemViewHolder) host;
                String actionKey = (String) extra;
                Timesheet timesheet = (Timesheet) data;
                ListItemViewHolder.MoreActionListener adapterListener = viewHolder.getSectionAdapter();
                if (adapterListener != null) adapterListener.moreActionClicked(actionKey, timesheet, 1, null);
                View startBtn = viewHolder.getTimerStart();
                // The timer buttons are hidden and the spinner is shown even when no adapter
                // listener exists. Each view changes only if the holder returns it.
                if (startBtn != null) startBtn.setVisibility(View.GONE);
                View stopBtn = viewHolder.getTimerPauseStop();
                if (stopBtn != null) stopBtn.setVisibility(View.GONE);
                View spinner = viewHolder.getTimerSpinner();
                if (spinner != null) spinner.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                BaseTransactionsFragment fragment = (BaseTransactionsFragment) host;
                LineItem item = (LineItem) extra;
                LineItemViewBindingHelper helper = (LineItemViewBindingHelper) data;
                TooltipBinding tooltipBinding = TooltipBinding.inflate(LayoutInflater.from(fragment.getMActivity()));
                View balloonView = tooltipBinding.getRoot();
                TextView tooltipText = tooltipBinding.textView;

                TaxInformation taxInfo = item.getTaxInformation();
                // A non-null error collection becomes a single string through String.valueOf, so
                // the tooltip shows its toString form.
                String errorMessage = taxInfo != null && taxInfo.getTaxFetchErrorMessages() != null
                        ? String.valueOf(taxInfo.getTaxFetchErrorMessages()) : "";
                // An empty string counts as no message. So both missing tax information and an
                // empty error text lead to the generic tax sync failed string resource.
                String displayMessage = errorMessage.length() > 0 ? errorMessage : null;

                String text = displayMessage != null ? displayMessage : fragment.getString(R.string.zb_tax_sync_failed_error_message);
                tooltipText.setText(text);
                balloonView.setBackgroundColor(ContextCompat.getColor(fragment.getMActivity(), R.color.black));

                // The fragment's balloon reference is overwritten below, so the previous one is
                // dismissed while it can still be reached.
                Balloon currentBalloon = fragment.balloon;
                if (currentBalloon != null) {
                    currentBalloon.dismiss();
                }
                Balloon.Builder builder = new Balloon.Builder(fragment.getMActivity());
                // The balloon is at least 70% of the screen width, and its height wraps the
                // tooltip text.
                builder.setMinWidthRatio(0.7f);
                builder.setHeight(BalloonSizeSpec.WRAP);
                builder.setLayout(balloonView);
                builder.setArrowColorResource(R.color.black);
                builder.setOverlayPaddingColorResource(R.color.black);
                // The arrow is aligned to the anchor view, has size 10, and sits at the middle
                // (0.5) of the balloon edge.
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
                builder.setArrowSize(10);
                builder.setArrowPosition(0.5f);
                builder.setCornerRadius(8f);
                builder.setBalloonAnimation(BalloonAnimation.ELASTIC);
                // The overlay is switched off, so the overlay colour, animation and shape settings
                // next to this line have no visible effect. Touching outside the balloon dismisses
                // it.
                builder.setIsVisibleOverlay(false);
                builder.setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE);
                builder.setOverlayShape(BalloonOverlayRect.INSTANCE);
                builder.setDismissWhenTouchOutside(true);
                builder.setDismissWhenOverlayClicked(true);
                // The new balloon is stored on the fragment before it is shown, so the next
                // tooltip click can find it and dismiss it.
                fragment.balloon = builder.build();
                BalloonViewHelper.showBalloon(helper.anchor, fragment.balloon);
                break;
            }
        }
    }
}
