/*
 * Provides a search box for the toolbar. A title view shows the current search text; tapping it
 * switches to an edit field over an overlay, with a list of past searches read from the history
 * content provider, newest first. Submitting from the keyboard's search action, the Enter key, or
 * performSearch sends the query to the QueryTextListener. Tapping the overlay leaves search mode
 * and notifies the SearchViewListener. Both listeners must be set before the user can submit or
 * close a search.
 */
package com.zoho.invoice.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zoho.erp.retail.R;
import com.zoho.invoice.provider.RetailContract;

@Deprecated
public class SearchBox extends RelativeLayout {

    /**
     * Milliseconds used both for the layout transition and for the delay before
     * SearchBoxHideRunnable runs after activation.
     */
    private static final int DURATION = 100;

    /**
     * The text last set on the title. performSearch shows it again when the field ends up blank.
     */
    public String searchText;
    /**
     * Set to true by activateSearch; deactivateSearch leaves it unchanged.
     */
    public boolean searchMode;
    public Toolbar toolbar;

    public final View transparentView;
    public final TextView logoView;
    public final EditText searchEditText;
    public final ImageButton backButton;
    public final ListView resultsList;
    public final HistoryCursorAdapter historyAdapter;
    public final Context context;
    public final ProgressBar progressBar;
    public final ImageView clearButton;

    public SearchViewListener searchViewListener;
    public QueryTextListener queryListener;

    public SearchBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("ConstantConditions")
    public SearchBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the searchbox layout with this view as its root, so the findViewById calls
        // below find its children.
        inflater.inflate(R.layout.searchbox, this, true);

        transparentView = findViewById(R.id.transparent_view);
        logoView = (TextView) findViewById(R.id.logo);
        searchEditText = (EditText) findViewById(R.id.search);
        backButton = (ImageButton) findViewById(R.id.action_back);
        resultsList = (ListView) findViewById(R.id.results);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        clearButton = (ImageView) findViewById(R.id.clear);

        searchEditText.addTextChangedListener(new SearchBoxTextWatcher(this));
        clearButton.setOnClickListener(new ClearButtonClickListener(this));

        backButton.setOnClickListener(new BackButtonClickListener(this));

        // Starts with the current history cursor. Filter requests from the text-filter-enabled
        // list are answered by SearchBoxFilterQueryProvider.
        historyAdapter = new HistoryCursorAdapter(context, getHistoryCursor(), 336, null);
        historyAdapter.setFilterQueryProvider(new SearchBoxFilterQueryProvider(this));
        resultsList.setAdapter(historyAdapter);
        resultsList.setTextFilterEnabled(true);

        // Sizes the list to the history rows present at construction.
        setListHeightToContent(resultsList);
        logoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Taps on the title are ignored while the progress bar is visible.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    // getSearchText reads this same field, so this rewrites the field with its own
                    // text trimmed.
                    searchEditText.setText(getSearchText());
                    // After trimming, the trimmed length equals the field length, so the cursor
                    // lands at the end of the text.
                    searchEditText.setSelection(searchEditText.getText().toString().trim().length());
                    activateSearch(SearchBox.this);
                }
            }
        });

        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.search_root);
        // Animates the show and hide of the children over DURATION milliseconds.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setDuration(DURATION);
        rootView.setLayoutTransition(layoutTransition);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                switch (actionId) {
                    // Only non-blank queries are submitted, but the action is consumed either way.
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (!TextUtils.isEmpty(getSearchText())) {
                            String query = getSearchText();
                            if (query != null && TextUtils.getTrimmedLength(query) > 0) {
                                // queryListener is called without a null check, so it must be set
                                // before the user can search.
                                queryListener.onQueryTextSubmit(query);
                            }
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        searchEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                // Enter is consumed on both key down and key up, but a query is sent only on
                // ACTION_DOWN, so one press submits once.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && !TextUtils.isEmpty(getSearchText())) {
                        String query = getSearchText();
                        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
                            queryListener.onQueryTextSubmit(query);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Starts empty, so performSearch has a title fallback before any text is set.
        searchText = "";

        transparentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Passing false leaves the overlay visible.
                deactivateSearch(false);
                // searchViewListener must be set before the overlay can be tapped.
                searchViewListener.onSearchViewClosed();
            }
        });
    }

    public String getSearchText() {
        // Trimmed field text; a field holding only spaces gives an empty string.
        return searchEditText.getText().toString().trim();
    }

    public void setOnQueryTextListener(QueryTextListener listener) {
        queryListener = listener;
    }

    public void setQueryHint(String hint) {
        searchEditText.setHint(hint);
    }

    public void setSearchString(String query) {
        searchEditText.setText("");
        searchEditText.append(query);
    }

    /**
     * Updates both the stored fallback text and the title view.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        setmSearchTextVeiw(searchText);
    }

    private void setmSearchTextVeiw(String text) {
        logoView.setText(text);
    }

    public void setSearchViewListener(SearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    private Cursor getHistoryCursor() {
        // Queries every history row, ordered by last_modified_time descending.
        return context.getContentResolver().query(RetailContract.History.contentUri, null, null,
                null, "last_modified_time DESC");
    }

    /**
     * Static so that helper listeners can enter search mode. It hides the title, shows the overlay
     * and field, focuses the field, and shows the soft keyboard.
     */
    public static void activateSearch(SearchBox view) {
        view.searchMode = true;
        view.logoView.setVisibility(GONE);
        view.transparentView.setVisibility(View.VISIBLE);
        view.searchEditText.setVisibility(VISIBLE);

        // The overlay was made visible just above, so the hide runnable is always scheduled, on
        // the calling thread's looper.
        if (view.transparentView.getVisibility() == View.VISIBLE) {
            final Handler handler = new Handler();
            handler.postDelayed(new SearchBoxHideRunnable(view), DURATION);
        }

        // A new SearchBoxItemClickListener is attached to the results list on each activation.
        view.resultsList.setOnItemClickListener(new SearchBoxItemClickListener(view));

        final EditText editText = view.searchEditText;

        editText.requestFocus();
        int orientation = view.context.getResources().getConfiguration().keyboard;

        // The soft keyboard is shown only when there is no hardware keyboard.
        if (orientation == Configuration.KEYBOARD_NOKEYS) {
            InputMethodManager mgr = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(editText, 0);
        }
    }

    /**
     * Returns to the title by hiding the field, the results list and the soft keyboard. The
     * overlay is hidden only when the flag is true: performSearch and refreshHistory pass true,
     * and an overlay tap passes false.
     */
    public final void deactivateSearch(final boolean androidVerGreaterThan4) {
        logoView.setVisibility(VISIBLE);
        searchEditText.setVisibility(View.GONE);
        resultsList.setVisibility(View.GONE);
        if (androidVerGreaterThan4) {
            transparentView.setVisibility(View.GONE);
        }
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses this view's window token, so the box must be attached to a window for the keyboard
        // to close.
        imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
    }

    /**
     * Puts the query in the field with the cursor at the end and submits it unchanged. The title
     * then shows the query, or the stored searchText when the trimmed field is empty. For example,
     * a query of "  " trims to "", so the title keeps the previous searchText. Search mode ends
     * with the overlay hidden.
     */
    public static void performSearch(SearchBox view, String query) {
        view.setSearchString(query);
        view.searchEditText.setSelection(view.searchEditText.length());
        view.queryListener.onQueryTextSubmit(query);
        if (!TextUtils.isEmpty(view.getSearchText())) {
            view.setmSearchTextVeiw(query);
        }else{
            view.setmSearchTextVeiw(view.searchText);
        }
        view.deactivateSearch(true);
    }

    /**
     * Static access to the private history query for helper classes.
     */
    public static Cursor historyCursorOf(SearchBox view) {
        return view.getHistoryCursor();
    }

    /**
     * Reloads history after it changes. A fresh cursor is swapped in, the field's trimmed text is
     * copied to searchText and the title, search mode ends with the overlay hidden, and the list
     * is resized.
     */
    public final void refreshHistory() {
        Cursor historyCursor = getHistoryCursor();
        // CursorAdapter.changeCursor closes the previous cursor, so the old history cursor is not
        // left open.
        historyAdapter.changeCursor(historyCursor);
        historyAdapter.notifyDataSetChanged();
        setSearchText(getSearchText());
        deactivateSearch(true);
        setListHeightToContent(resultsList);
    }

    // Sizes the list to its rows as long as they stay under 300dp.
    public final void setListHeightToContent(ListView listView) {
        DisplayMetrics disp = getResources().getDisplayMetrics();
        float maxHeight = 300;
        float density = disp.density;
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;
        int height = 0;
        int desiredWidth = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each row is built without a recycled view and measured with spec 0, which
            // MeasureSpec reads as UNSPECIFIED, so rows report their natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            listItem.measure(desiredWidth, desiredWidth);
            height += listItem.getMeasuredHeight();
        }
        // Dividers sit only between rows, so n rows add n-1 dividers. For example, 4 rows of 48px
        // with 2px dividers give 192 + 6 = 198px.
        if (count > 0) count--;
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        height += listView.getDividerHeight() * count;
        // The 300 limit is compared in dp. At density 2, 198px is 99dp, so the list height is set
        // to 198px. A total of 700px would be 350dp, and the list would keep its current height.
        float heightInDp = height / density;
        if (heightInDp < maxHeight) {
            params.height = height;
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    /**
     * Notified after an overlay tap has left search mode.
     */
    public interface SearchViewListener {
        void onSearchViewClosed();
    }

    /**
     * Receives the trimmed field text on a keyboard submit, or the query exactly as passed to
     * performSearch.
     */
    public interface QueryTextListener {
        void onQueryTextSubmit(String searchText);
    }
}
