/*
 * Builds the whole state picker inside onCreateView, with no layout file. It reads the two
 * arguments, loads the matching rows from the states content provider into two parallel lists, and
 * then builds the header and a single-choice list in code. The ids and names lists share one index
 * per row, so a tapped position gives the id and name of the same state. The list is loaded once,
 * when the view is created, and is never queried again.
 */
package com.zoho.invoice.modules.states.java.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.erp.retail.R;
import com.zoho.invoice.base.BaseBottomSheetFragment;
import com.zoho.invoice.provider.RetailContract;
import com.zoho.invoice.util.PreferenceUtil;

import java.util.ArrayList;

import app.ui.click.ActionClickListener;

/**
 * The states of the organization (optionally of the "country" argument) from the local states
 * table, the one named by "selectedFilter" checked. A tap hands the state back as the
 * "state_result" fragment result ("selected_state_value", "selected_state_id") and closes the
 * sheet; the close button only closes it.
 */
public class StateListBottomSheet extends BaseBottomSheetFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments bundle, both the name to pre-check and the country filter fall back to
        // null.
        String selected = args != null ? args.getString("selectedFilter") : null;
        String country = args != null ? args.getString("country") : null;

        final ArrayList<String> ids = new ArrayList<>();
        final ArrayList<String> names = new ArrayList<>();
        String orgId = PreferenceUtil.INSTANCE.getOrgId(requireContext());
        // Without a country the rows are filtered only by organization. With one, a second
        // placeholder is added and selectionArgs gets the country as its second value, so the two
        // expressions must change together.
        String selection = country == null ? "companyID=?" : "companyID=? AND country=?";
        String[] selectionArgs = country == null ? new String[]{orgId} : new String[]{orgId, country};
        // Rows come back sorted by the text column. Try-with-resources closes the cursor even if
        // reading throws, and it accepts a null cursor.
        try (Cursor cursor = requireContext().getContentResolver().query(RetailContract.States2.contentUri,
                new String[]{"id", "text"}, selection, selectionArgs, "text")) {
            // A null cursor skips the loop and leaves both lists empty. Column 0 is id and column
            // 1 is text, in the order of the projection, and both lists grow by one entry per row.
            while (cursor != null && cursor.moveToNext()) {
                ids.add(cursor.getString(0));
                names.add(cursor.getString(1));
            }
        }

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.zb_dimen_10dp);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(requireContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = new TextView(requireContext());
        title.setText(R.string.address_state);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView close = new ImageView(requireContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new ActionClickListener(this, 11));
        header.addView(close);
        root.addView(header);

        ListView list = new ListView(requireContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, names));
        // The pre-selection is matched by exact name, not by id. For example, selectedFilter "Goa"
        // checks the first row whose text equals "Goa". A null filter, or a name not in the list
        // (indexOf gives -1), leaves nothing checked.
        int selectedIndex = selected == null ? -1 : names.indexOf(selected);
        if (selectedIndex >= 0) {
            list.setItemChecked(selectedIndex, true);
        }
        // The adapter shows names in list order, so the tapped position indexes ids and names
        // alike.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Bundle result = new Bundle();
            result.putString("selected_state_value", names.get(position));
            result.putString("selected_state_id", ids.get(position));
            // The result is set on the parent fragment manager before dismiss, so a listener
            // registered there under "state_result" receives it.
            getParentFragmentManager().setFragmentResult("state_result", result);
            dismiss();
        });
        root.addView(list);
        return root;
    }
}
