/*
 * Binds a Toolbar whose back button, more-options button and title must exist, and picks up an
 * action icon, a footer container and an action container only where the layout has them. bind
 * throws a NullPointerException naming the first missing required view, while the optional lookups
 * are simply left null. leadingView and contentView are second names for the back button and the
 * title.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

public final class ToolbarBinding3 implements ViewBinding {

	@NonNull
	public final AppCompatImageView backButton;
	@NonNull
	public final AppCompatImageView moreOptionButton;
	@NonNull
	public final RobotoMediumTextView titleText;
	@NonNull
	public final Toolbar toolbar;
	/** The single footer action; only the cash transaction details toolbar has it. */
	@Nullable
	public final AppCompatImageView actionIcon;
	/** The footer's content row (footer_container), where the layout has one. */
	@Nullable
	public View footerContainer;
	/** The footer's action buttons (action_container), where the layout has them. */
	@Nullable
	public View actionContainer;
	/** The toolbar's leading view: its back button. */
	@NonNull
	public final View leadingView;
	/** The toolbar's content beside the leading view: its title. */
	@NonNull
	public final View contentView;

	/**
	 * toolbar is the root that getRoot returns. The footer and action containers are not
	 * parameters, so only bind fills them.
	 */
	public ToolbarBinding3(@NonNull Toolbar toolbar, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView moreOptionButton, @NonNull RobotoMediumTextView titleText, @NonNull Toolbar rootView, @Nullable AppCompatImageView actionIcon) {
		this.toolbar = toolbar;
		this.backButton = backButton;
		this.moreOptionButton = moreOptionButton;
		this.titleText = titleText;
		this.actionIcon = actionIcon;
		this.leadingView = backButton;
		this.contentView = titleText;

	}

	@NonNull
	public static ToolbarBinding3 bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.back;
			AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
			if (backButton == null) {
				break missingId;
			}

			id = R.id.more_option;
			AppCompatImageView moreOptionButton = ViewBindings.findChildViewById(rootView, id);
			if (moreOptionButton == null) {
				break missingId;
			}

			id = R.id.title;
			RobotoMediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			// The root must be a Toolbar, or this cast throws ClassCastException.
			Toolbar rootView1 = (Toolbar) rootView;

			AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, R.id.action_icon);

			ToolbarBinding3 binding = new ToolbarBinding3((Toolbar) rootView, backButton, moreOptionButton, titleText, rootView1, actionIcon);
			// These fields are not final, so they are set after construction; each stays null when
			// its id is not in the layout.
			binding.footerContainer = ViewBindings.findChildViewById(rootView, R.id.footer_container);
			binding.actionContainer = ViewBindings.findChildViewById(rootView, R.id.action_container);
			return binding;
		}
		String missingId1 = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
	}

	@NonNull
	@Override
	public View getRoot() {
		return toolbar;
	}
}
