/*
 * Builds a horizontal, centred row of three equal-width buttons and keeps the page number they
 * step through. The constructor adds Prev, Search and Next in that order, so they sit left to
 * right. The page changes only through nextPage, prevPage and setPage; the buttons never touch it
 * themselves, so whatever listener is installed must call those methods.
 */
package com.selvirel.jalsavex.ui.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selvirel.pillfindel.R;

/**
 * Search button between the previous and next page buttons, and the page they move through
 * (1 and up).
 */
public class SimpleNavigatorView extends LinearLayout {
    public final Button prevButton;
    public final Button searchButton;
    public final Button nextButton;
    /**
     * Starts at 1. prevPage and setPage keep it at 1 or more, while nextPage has no upper bound.
     */
    public int page = 1;

    public SimpleNavigatorView(Context context) {
        this(context, null);
    }

    public SimpleNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        prevButton = addButton(context, R.id.prev_page_btn, "Prev");
        searchButton = addButton(context, R.id.btn_search, "Search");
        nextButton = addButton(context, R.id.next_page_btn, "Next");
    }

    public final Button addButton(Context context, int id, String text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        // Width 0 with weight 1 gives each button a third of the row's width, whatever its text.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /**
     * One listener for the three buttons; it tells them apart by id.
     */
    public void setOnButtonsClickListener(View.OnClickListener listener) {
        prevButton.setOnClickListener(listener);
        searchButton.setOnClickListener(listener);
        nextButton.setOnClickListener(listener);
    }

    public int nextPage() {
        // Pre-increment returns the new page: 1 becomes 2 and 2 is returned.
        return ++page;
    }

    /**
     * Never goes below page 1.
     */
    public int prevPage() {
        if (page > 1) {
            page--;
        }
        return page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        // Values below 1 are raised to 1, so setPage(0) or setPage(-3) both leave page 1.
        this.page = Math.max(1, page);
    }
}
