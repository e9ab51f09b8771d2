package com.selvirel.jalsavex.fragment.Nlmx;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daltetro.rateme.FeedbackActionClickListener;
import com.daltetro.rateme.RateYesActionClickListener;
import com.daltetro.rateme.ShareAndCalculatorClickListener;
import com.google.gson.Gson;
import com.selvirel.jalsavex.activity.QRCodeDialog;
import com.selvirel.jalsavex.databinding.FragmentNlmRxBinding;
import com.selvirel.jalsavex.loader.PicassoHelper;

import app.ui.ClickHandler;
import app.ui.listeners.CalorieClickListener;
import app.ui.listeners.MultiClickListener;
import gov.nih.nlm.model.NlmRxImage;

/**
 * Detail screen of one record from the search, with its actions: copy, web search, view, share,
 * QR code, save as PDF.
 */
public class NlmRxFragment extends Fragment {
    /**
     * Request code of the storage permission asked for before saving the PDF.
     */
    public static final int REQUEST_CODE_TO_PRINT = 121;
    public static final String ARG_RECORD = "record";
    public static final String ARG_POSITION = "position";

    /**
     * View and share of a record, done by the list the record came from.
     */
    public interface ProxyCallback {
        void viewProxy(int type, int position);

        void shareProxy(int type, NlmRxImage item);
    }

    public FragmentNlmRxBinding binding;
    public ProxyCallback callback;
    public NlmRxImage selectedItem;
    public int position;
    public String url;

    public static NlmRxFragment newInstance(NlmRxImage record, int position) {
        NlmRxFragment fragment = new NlmRxFragment();
        Bundle args = new Bundle();
        args.putString(ARG_RECORD, new Gson().toJson(record));
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        selectedItem = new Gson().fromJson(args.getString(ARG_RECORD), NlmRxImage.class);
        position = args.getInt(ARG_POSITION);
        url = "https://www.google.com/search?q=" + Uri.encode(String.valueOf(selectedItem.name));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNlmRxBinding.inflate(inflater, container, false);
        binding.name.setText(selectedItem.name);
        if (selectedItem.imageUrl != null && !selectedItem.imageUrl.isEmpty()) {
            new PicassoHelper().loadThumbImages(requireContext(), selectedItem.imageUrl, binding.imageView1);
        }
        binding.actionCopy.setOnClickListener(new ClickHandler(this, 4));
        binding.actionGoogleSearch.setOnClickListener(new ShareAndCalculatorClickListener(this, 3));
        binding.actionView.setOnClickListener(new CalorieClickListener(this, 1));
        binding.actionShare.setOnClickListener(new FeedbackActionClickListener(this, 3));
        binding.actionQr.setOnClickListener(v -> QRCodeDialog.newInstance(describe(selectedItem), selectedItem.name)
                .show(getParentFragmentManager(), QRCodeDialog.TAG));
        binding.actionPdf.setOnClickListener(new MultiClickListener(this, 4));
        binding.textView2.setOnClickListener(new RateYesActionClickListener(this, 3));
        return binding.getRoot();
    }

    /**
     * Name, labeler and rxcui, one a line.
     */
    public static String describe(NlmRxImage item) {
        return item.name + "\n" + item.getLabeler() + "\n" + item.rxcui;
    }

    /**
     * Copies the record's text to the clipboard.
     */
    public void handleClick() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(selectedItem.name, describe(selectedItem)));
        Toast.makeText(requireContext(), describe(selectedItem), Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the record as a PDF. Still to come with the pill-detail work: PdfDocument has no
     * renderer under Robolectric, so the writer is theirs to choose.
     */
    public void saveDocument(Activity activity) {
    }
}
