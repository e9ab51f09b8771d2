/*
 * Holds the pill search's filter values and shows one page of results at a time. Filter dialogs
 * return through onActivityResult, and the MPC and rxcui buttons through searchMpc and
 * searchRxCui. Each of these updates the fields, and showFilters writes them on the activity's
 * filter buttons. search or refresh asks MainPresenter for a page; it reads these same fields and
 * calls showPage or showError back. The adapter and page number survive while a detail screen is
 * on top, and this fragment also serves that screen's view and share actions.
 */
package com.selvirel.jalsavex.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvirel.jalsavex.MpcField;
import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.activity.IPresenter;
import com.selvirel.jalsavex.activity.MainActivity;
import com.selvirel.jalsavex.databinding.NlmrximageListBinding;
import com.selvirel.jalsavex.dialog.D_Color;
import com.selvirel.jalsavex.dialog.D_Imprint;
import com.selvirel.jalsavex.dialog.D_Scoring;
import com.selvirel.jalsavex.dialog.D_Shape;
import com.selvirel.jalsavex.dialog.D_Size;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;
import com.selvirel.jalsavex.loader.PicassoHelper;
import com.selvirel.jalsavex.ui.adapter.PaginationAdapter;

import app.ui.listeners.MultiClickListener;
import gov.nih.nlm.model.NlmRxImage;
import gov.nih.nlm.model.NlmRxImagesReply;

/**
 * The search's filters and its paged result list. The filter dialogs send their value back to
 * onActivityResult under their request code; the main screen's filter buttons show the values.
 */
public class FragmentMain extends Fragment implements PaginationAdapter.ChildItemClickListener, NlmRxFragment.ProxyCallback {
    /**
     * Request codes that tie each filter dialog's result to its field; filterArguments uses the
     * same codes for the values a dialog starts with.
     */
    public static final int REQUEST_COLOR = 1;
    public static final int REQUEST_SIZE = 2;
    public static final int REQUEST_SHAPE = 3;
    public static final int REQUEST_SCORING = 4;
    public static final int REQUEST_IMPRINT = 5;

    public NlmrximageListBinding mBinding;
    /**
     * The presenter keeps this fragment and reads its filter fields when a request starts, so the
     * fields must hold the wanted search before any load.
     */
    public IPresenter presenter = new MainPresenter(this);
    public PaginationAdapter adapter;
    public final PicassoHelper picassoHelper = new PicassoHelper();

    public String color;
    /**
     * Size filter; 0 means none, and MainPresenter then sends no size.
     */
    public int size;
    public String shape;
    public String scoring;
    public String imprint;
    /**
     * Whether the imprint filter asks for a symbol; MainPresenter sends it only when true.
     */
    public boolean symbol;
    /**
     * A search for one rxcui, from a detail screen's rxcui row; a filter picked clears it.
     */
    public Integer rxcui;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list and its page outlive the view while a record's details are shown.
        int page = mBinding != null ? mBinding.pageNavigation.getPage() : 1;
        mBinding = NlmrximageListBinding.inflate(inflater, container, false);
        mBinding.pageNavigation.setPage(page);
        // The adapter is made only once, so its records survive a return from a detail screen; the
        // new RecyclerView is pointed at that same adapter.
        if (adapter == null) {
            adapter = new PaginationAdapter(requireContext(), picassoHelper, this);
        }
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.pageNavigation.setOnButtonsClickListener(new MultiClickListener(this, 5));
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        mBinding.alphSectionIndex.onSectionIndexClickListener((view, position, character) -> {
            // A letter tap scrolls to the first record whose name starts with it; -1 (no match)
            // leaves the list where it is.
            int row = adapter.findFirstPosition(character);
            if (row >= 0) {
                mBinding.recyclerView.scrollToPosition(row);
            }
        });
        return mBinding.getRoot();
    }

    /**
     * A new search from page 1 with the current filters.
     */
    public void search() {
        // The page is reset before the request, so the navigation shows page 1 and a later refresh
        // reloads page 1.
        mBinding.pageNavigation.setPage(1);
        // Clearing here empties the list while the request runs; showPage clears again when the
        // reply lands.
        adapter.clear();
        presenter.loadNextPageRequest(1, IPresenter.QEvent.ADD);
    }

    /**
     * Reloads the page shown.
     */
    public void refresh() {
        // The swipe spinner stops at once; MainPresenter shows the activity's progress bar for the
        // request instead.
        mBinding.swipeRefreshLayout.setRefreshing(false);
        adapter.clear();
        // Unlike search, the current page is kept, so page 3 reloads page 3 with the current
        // filters.
        presenter.loadNextPageRequest(mBinding.pageNavigation.getPage(), IPresenter.QEvent.ADD);
    }

    public MainActivity mainActivity() {
        return (MainActivity) requireActivity();
    }

    /**
     * Shows one page of the reply in place of the list, and its status.
     */
    public void showPage(int page, NlmRxImagesReply reply) {
        // A reply can arrive after the fragment has left its activity, when mainActivity would
        // throw.
        if (!isAdded()) {
            return;
        }
        mainActivity().hideProgressBar();
        adapter.clear();
        // A reply without records leaves the list empty but still updates the status.
        if (reply.nlmRxImages != null) {
            adapter.addAll(reply.nlmRxImages);
        }
        NlmRxImagesReply.ReplyStatus status = reply.replyStatus;
        // Missing counts show as 0; e.g. page 2 with imageCount 20 and a null totalImageCount is
        // formatted with 2, 20 and 0.
        mainActivity().setReplyStatus(getString(R.string.pill_reply_status, page,
                status.imageCount == null ? 0 : status.imageCount,
                status.totalImageCount == null ? 0 : status.totalImageCount));
    }

    public void showError(String message) {
        if (!isAdded()) {
            return;
        }
        mainActivity().hideProgressBar();
        mainActivity().setReplyStatus(message);
        mainActivity().mSnackbar(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled dialogs and results without data change nothing, so the filters and rxcui stay
        // as they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Any accepted result drops the rxcui search, even one with an unknown request code, so
        // the next search runs on the filters alone.
        rxcui = null;
        switch (requestCode) {
            case REQUEST_COLOR:
                color = data.getStringExtra(D_Color.KEY_INPUT_OUTPUT_DATA);
                break;
            case REQUEST_SIZE:
                // A missing size extra reads as 0, which clears the size filter.
                size = data.getIntExtra(D_Size.KEY_INPUT_OUTPUT_DATA, 0);
                break;
            case REQUEST_SHAPE:
                shape = data.getStringExtra(D_Shape.KEY_INPUT_OUTPUT_DATA);
                break;
            case REQUEST_SCORING:
                scoring = data.getStringExtra(D_Scoring.KEY_INPUT_OUTPUT_DATA);
                break;
            case REQUEST_IMPRINT:
                imprint = data.getStringExtra(D_Imprint.KEY_INPUT_OUTPUT_DATA);
                symbol = data.getBooleanExtra(D_Imprint.KEY_SYMBOL, false);
                break;
            default:
                break;
        }
        // Only the buttons are updated here; no search is started.
        showFilters();
    }

    /**
     * A new search on one look of a pill (an MPC row's search button): that filter alone.
     */
    public void searchMpc(MpcField field, String value) {
        clearFilters();
        switch (field) {
            case COLOR:
                color = value;
                break;
            case SHAPE:
                shape = value;
                break;
            case SIZE:
                // The size text is parsed as a decimal and rounded, e.g. "12.6" gives 13; a
                // non-numeric value throws NumberFormatException.
                size = (int) Math.round(Double.parseDouble(value));
                break;
            case SCORE:
                scoring = value;
                break;
            // Every other field, the imprint among them, sets the imprint filter.
            default:
                imprint = value;
                break;
        }
        showFilters();
        search();
    }

    /**
     * A new search on one rxcui (the rxcui row's search button), without filters.
     */
    public void searchRxCui(int rxcui) {
        clearFilters();
        // Set after clearFilters, because clearFilters also resets rxcui.
        this.rxcui = rxcui;
        showFilters();
        search();
    }

    public void clearFilters() {
        // Null strings and a size of 0 mean no filter; MainPresenter leaves such values out of the
        // request.
        color = shape = scoring = imprint = null;
        size = 0;
        symbol = false;
        rxcui = null;
    }

    /**
     * The value of the filter asked for by requestCode, under the key its dialog reads.
     */
    public Bundle filterArguments(int requestCode) {
        Bundle args = new Bundle();
        switch (requestCode) {
            case REQUEST_COLOR:
                args.putString(D_Color.KEY_INPUT_OUTPUT_DATA, color);
                break;
            case REQUEST_SIZE:
                args.putInt(D_Size.KEY_INPUT_OUTPUT_DATA, size);
                break;
            case REQUEST_SHAPE:
                args.putString(D_Shape.KEY_INPUT_OUTPUT_DATA, shape);
                break;
            case REQUEST_SCORING:
                args.putString(D_Scoring.KEY_INPUT_OUTPUT_DATA, scoring);
                break;
            // REQUEST_IMPRINT and any unknown code both land here and get the imprint and symbol
            // values.
            default:
                args.putString(D_Imprint.KEY_INPUT_OUTPUT_DATA, imprint);
                args.putBoolean(D_Imprint.KEY_SYMBOL, symbol);
                break;
        }
        return args;
    }

    /**
     * Each filter button shows its name and, under it, the value kept.
     */
    public void showFilters() {
        MainActivity main = mainActivity();
        showFilter(main.binding.btnColor, R.string.pill_btn_color, color);
        // A size of 0 shows the button name alone; any positive size is formatted through
        // pill_size_mm.
        showFilter(main.binding.btnSize, R.string.pill_btn_size, size > 0 ? getString(R.string.pill_size_mm, size) : null);
        showFilter(main.binding.btnShape, R.string.pill_btn_shape, shape);
        showFilter(main.binding.btnScoring, R.string.pill_btn_scoring, scoring);
        // With the symbol set, the imprint line is always shown, and a null imprint is formatted
        // as an empty string.
        showFilter(main.binding.btnImprint, R.string.pill_btn_imprint, symbol
                ? getString(R.string.pill_imprint_with_symbol, imprint == null ? "" : imprint) : imprint);
    }

    public void showFilter(Button button, int name, String value) {
        // A null or empty value shows only the name; otherwise the name and the value sit on two
        // lines.
        button.setText(value == null || value.isEmpty() ? getString(name) : getString(name) + "\n" + value);
    }

    /**
     * Opens the record's detail screen in the activity's container.
     */
    @Override
    public void onItemClick(NlmRxImage item) {
        // The record's position in the list goes with it; indexOf gives -1 if the item is no
        // longer in items.
        NlmRxFragment fragment = NlmRxFragment.newInstance(item, adapter.items.indexOf(item));
        // The callback lets the detail screen call viewProxy and shareProxy on this fragment.
        fragment.callback = this;
        // replace removes this view but keeps the fragment, and the back stack entry brings it
        // back with the same adapter and page.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Opens the image of the record at position.
     */
    @Override
    public void viewProxy(int type, int position) {
        // Positions outside the list, -1 included, are ignored.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        String imageUrl = adapter.getItem(position).imageUrl;
        // Records without an image URL open nothing; any other URL goes to whatever app handles
        // it.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl)));
        }
    }

    /**
     * Shares the record's name, labeler and rxcui as text.
     */
    @Override
    public void shareProxy(int type, NlmRxImage item) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, NlmRxFragment.describe(item));
        // The chooser is titled with the record's name.
        startActivity(Intent.createChooser(send, item.name));
    }
}
