package com.selvirel.jalsavex.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.activity.IPresenter;
import com.selvirel.jalsavex.databinding.NlmrximageListBinding;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;
import com.selvirel.jalsavex.loader.PicassoHelper;
import com.selvirel.jalsavex.ui.adapter.PaginationAdapter;

import app.ui.listeners.MultiClickListener;
import gov.nih.nlm.model.NlmRxImage;

/**
 * The search's filters and its paged result list. The filter dialogs send their value back to
 * onActivityResult under their request code.
 */
public class FragmentMain extends Fragment implements PaginationAdapter.ChildItemClickListener, NlmRxFragment.ProxyCallback {
    public static final int REQUEST_COLOR = 1;
    public static final int REQUEST_SIZE = 2;
    public static final int REQUEST_SHAPE = 3;
    public static final int REQUEST_SCORING = 4;
    public static final int REQUEST_IMPRINT = 5;

    public NlmrximageListBinding mBinding;
    /**
     * Runs the search; set by whoever builds the search (the pill image search).
     */
    public IPresenter presenter;
    public PaginationAdapter adapter;
    public final PicassoHelper picassoHelper = new PicassoHelper();

    public String color;
    public int size;
    public String shape;
    public String scoring;
    public String imprint;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NlmrximageListBinding.inflate(inflater, container, false);
        adapter = new PaginationAdapter(requireContext(), picassoHelper, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.pageNavigation.setOnButtonsClickListener(new MultiClickListener(this, 5));
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        mBinding.alphSectionIndex.onSectionIndexClickListener((view, position, character) -> {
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
        mBinding.pageNavigation.setPage(1);
        adapter.clear();
        if (presenter != null) {
            presenter.loadNextPageRequest(1, IPresenter.QEvent.ADD);
        }
    }

    /**
     * Reloads the page shown.
     */
    public void refresh() {
        mBinding.swipeRefreshLayout.setRefreshing(false);
        adapter.clear();
        if (presenter != null) {
            presenter.loadNextPageRequest(mBinding.pageNavigation.getPage(), IPresenter.QEvent.ADD);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_COLOR:
                color = data.getStringExtra("key_input_data");
                break;
            case REQUEST_SIZE:
                size = data.getIntExtra("key_input", 0);
                break;
            case REQUEST_SHAPE:
                shape = data.getStringExtra("key_input");
                break;
            case REQUEST_SCORING:
                scoring = data.getStringExtra("key_input");
                break;
            case REQUEST_IMPRINT:
                imprint = data.getStringExtra("key_input");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the record's detail screen in the activity's container.
     */
    @Override
    public void onItemClick(NlmRxImage item) {
        NlmRxFragment fragment = NlmRxFragment.newInstance(item, adapter.items.indexOf(item));
        fragment.callback = this;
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
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        String imageUrl = adapter.getItem(position).imageUrl;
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
        startActivity(Intent.createChooser(send, item.name));
    }
}
