/*
 * Shows the comment editor's font toolbar only while the soft keyboard appears open. On every
 * layout pass it measures how much of the root view the visible window frame leaves out, and shows
 * or hides the toolbar found in addCommentLayout. Both the binding and addCommentLayout are read
 * from the fragment at that moment.
 */
package com.zoho.invoice.modules.contact.details;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.databinding.CommentLayout;

import com.zoho.erp.retail.R;

public final class ContactsCommentKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ContactsCommentFragment fragment;

    public ContactsCommentKeyboardListener(ContactsCommentFragment contactsCommentFragment) {
        this.fragment = contactsCommentFragment;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        ContactsCommentFragment contactsCommentFragment = this.fragment;
        CommentLayout commentLayout = contactsCommentFragment.binding;
        if (commentLayout != null) {
            View root = commentLayout.root;
            if (root != null) {
                root.getWindowVisibleDisplayFrame(rect);
            }
        }
        CommentLayout commentLayout2 = contactsCommentFragment.binding;
        Integer num = null;
        View root2 = commentLayout2 != null ? commentLayout2.root : null;
        View rootView = root2 != null ? root2.getRootView() : null;
        Integer valueOf = rootView != null ? Integer.valueOf(rootView.getHeight()) : null;
        // Hidden height is the root view height minus the visible frame height; a 2000 pixel root
        // with an 1100 pixel frame gives 900.
        Integer valueOf2 = valueOf != null ? Integer.valueOf(valueOf.intValue() - (rect.bottom - rect.top)) : null;
        if (valueOf != null) {
            // Integer division truncates; a 2000 pixel root gives a limit of 500, so the 900 above
            // shows the toolbar, while a 1900 pixel frame hides only 100 and the toolbar goes.
            num = Integer.valueOf(valueOf.intValue() / 4);
        }
        // Both values are null once the binding or its root is gone, so a late layout pass changes
        // nothing.
        if (valueOf2 == null || num == null) {
            return;
        }
        // The keyboard is taken as shown when it hides more than a quarter of the root view
        if (valueOf2.intValue() > num.intValue()) {
            View view = contactsCommentFragment.addCommentLayout;
            if (view != null) {
                LinearLayout toolbar = (LinearLayout) view.findViewById(R.id.font_toolbar);
                if (toolbar != null) {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        } else {
            View view2 = contactsCommentFragment.addCommentLayout;
            if (view2 != null) {
                LinearLayout toolbar2 = (LinearLayout) view2.findViewById(R.id.font_toolbar);
                if (toolbar2 != null) {
                    toolbar2.setVisibility(View.GONE);
                }
            }
        }
    }
}
