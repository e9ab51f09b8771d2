/*
 * Shows one search record, passed as Gson JSON in its arguments and parsed in onCreate before the
 * view uses it. onCreateView puts the first rows from rows() into a ComplexPresenter, then asks
 * FRepository for the record's exports by ndc11. success appends their ingredient lists to the
 * same rows. Row search buttons come back as onMpcSearch and onRxCuiSearch, which pop every detail
 * screen and run the search on FragmentMain. The storage permission under REQUEST_CODE_TO_PRINT is
 * answered in MainActivity, which calls saveDocument here if this screen is still shown.
 */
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
import androidx.fragment.app.FragmentManager;

import com.daltetro.rateme.FeedbackActionClickListener;
import com.daltetro.rateme.RateYesActionClickListener;
import com.daltetro.rateme.ShareAndCalculatorClickListener;
import com.google.gson.Gson;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.selvirel.jalsavex.MpcField;
import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.activity.MainActivity;
import com.selvirel.jalsavex.activity.QRCodeDialog;
import com.selvirel.jalsavex.adapter.ComplexPresenter;
import com.selvirel.jalsavex.adapter.mpc.MpcObj;
import com.selvirel.jalsavex.adapter.obj.HeaderObject;
import com.selvirel.jalsavex.adapter.obj.NValue;
import com.selvirel.jalsavex.adapter.obj.NameValue1_2;
import com.selvirel.jalsavex.adapter.obj.RxCuiObjString;
import com.selvirel.jalsavex.databinding.FragmentNlmRxBinding;
import com.selvirel.jalsavex.fragment.api2.CategoryListFragment;
import com.selvirel.jalsavex.fragment.api2.FRepository;
import com.selvirel.jalsavex.fragment.main.FragmentMain;
import com.selvirel.jalsavex.loader.PicassoHelper;
import com.selvirel.lib.Export;
import com.selvirel.lib.Ingredients;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui.ClickHandler;
import app.ui.listeners.CalorieClickListener;
import app.ui.listeners.MultiClickListener;
import gov.nih.nlm.model.NlmRxImage;

/**
 * Detail screen of one record from the search, with its actions: copy, web search, view, share,
 * QR code, save as PDF, the market link. Its rows show the record's look (MPC), identifiers and,
 * once the document store answers, the ingredients of its exported record; the openFDA text opens
 * the record's drug labels. An MPC or rxcui row's search button searches again on that value.
 */
public class NlmRxFragment extends Fragment implements ComplexPresenter.OnSearchListener, FRepository.RxCallback {
    /**
     * Request code of the storage permission asked for before saving the PDF.
     */
    public static final int REQUEST_CODE_TO_PRINT = 121;
    /**
     * Keys of the arguments that newInstance writes and onCreate reads.
     */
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
    /**
     * Defaults in onCreate to MainActivity's FragmentMain; that assignment compiles only because
     * FragmentMain implements ProxyCallback.
     */
    public ProxyCallback callback;
    public NlmRxImage selectedItem;
    /**
     * Position of the record in its list, as given to newInstance.
     */
    public int position;
    /**
     * Web search address for the record's name, built in onCreate.
     */
    public String url;
    public ComplexPresenter presenter;

    public static NlmRxFragment newInstance(NlmRxImage record, int position) {
        NlmRxFragment fragment = new NlmRxFragment();
        Bundle args = new Bundle();
        // The record goes in as JSON, so the bundle needs no Parcelable form of it and survives
        // recreation.
        args.putString(ARG_RECORD, new Gson().toJson(record));
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        // Parsed here, before onCreateView, which reads selectedItem.
        selectedItem = new Gson().fromJson(args.getString(ARG_RECORD), NlmRxImage.class);
        position = args.getInt(ARG_POSITION);
        // String.valueOf turns a null name into "null" rather than failing, and Uri.encode escapes
        // it for the query, so a space becomes %20.
        url = "https://www.google.com/search?q=" + Uri.encode(String.valueOf(selectedItem.name));
        // A callback set before the fragment is created is kept.
        if (callback == null) {
            callback = ((MainActivity) requireActivity()).fragmentMain;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNlmRxBinding.inflate(inflater, container, false);
        binding.name.setText(selectedItem.name);
        // The thumbnail is loaded only for a non-empty image URL; otherwise the image view keeps
        // its layout default.
        if (selectedItem.imageUrl != null && !selectedItem.imageUrl.isEmpty()) {
            new PicassoHelper().loadThumbImages(requireContext(), selectedItem.imageUrl, binding.imageView1);
        }
        binding.actionCopy.setOnClickListener(new ClickHandler(this, 4));
        binding.actionGoogleSearch.setOnClickListener(new ShareAndCalculatorClickListener(this, 3));
        binding.actionView.setOnClickListener(new CalorieClickListener(this, 1));
        binding.actionShare.setOnClickListener(new FeedbackActionClickListener(this, 3));
        // The QR code carries the same four lines the copy action puts on the clipboard, titled
        // with the record's name.
        binding.actionQr.setOnClickListener(v -> QRCodeDialog.newInstance(describe(selectedItem), selectedItem.name)
                .show(getParentFragmentManager(), QRCodeDialog.TAG));
        binding.actionPdf.setOnClickListener(new MultiClickListener(this, 4));
        binding.textView2.setOnClickListener(new RateYesActionClickListener(this, 3));
        binding.textView2.setText(R.string.detail_market);
        binding.tvDescription.setText(R.string.detail_description);
        // rows() gives the first rows; success later appends to the adapter's own copy of them.
        presenter = new ComplexPresenter(rows(), this);
        binding.recyclerView.setAdapter(presenter);
        // Category browsing needs an rxcui, so without one the button is hidden.
        if (selectedItem.rxcui != null) {
            binding.api2.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                    .replace(R.id.container, CategoryListFragment.newInstance(selectedItem.rxcui))
                    .addToBackStack(null)
                    .commit());
        } else {
            binding.api2.setVisibility(View.GONE);
        }
        // Exports are looked up by ndc11; without one, the ingredient rows never appear.
        if (selectedItem.ndc11 != null) {
            new FRepository().exportsOf(selectedItem.ndc11, this);
        }
        return binding.getRoot();
    }

    /**
     * The look's fields that have a value, then the rxcui, labeler and ndc11.
     */
    public List<Object> rows() {
        List<Object> rows = new ArrayList<>();
        if (selectedItem.mpc != null) {
            rows.add(new HeaderObject(getString(R.string.detail_look)));
            for (MpcField field : MpcField.values()) {
                String value = field.value(selectedItem.mpc);
                // Null and empty values are left out, so a record with an mpc but no set field
                // gets the look header alone.
                if (value != null && !value.isEmpty()) {
                    rows.add(new MpcObj(field, value));
                }
            }
        }
        rows.add(new HeaderObject(getString(R.string.detail_ids)));
        if (selectedItem.rxcui != null) {
            rows.add(new RxCuiObjString(selectedItem.rxcui));
        }
        // The labeler and ndc11 rows are always added, whatever their values.
        rows.add(new NameValue1_2(getString(R.string.detail_labeler), selectedItem.getLabeler()));
        rows.add(new NameValue1_2(getString(R.string.detail_ndc11), selectedItem.ndc11));
        return rows;
    }

    /**
     * The record's exports (same ndc11) have come: their ingredients are added to the rows.
     */
    @Override
    public void success(List list) {
        // The answer may come after the user has left this screen; without this check, getString
        // below would throw on a detached fragment.
        if (!isAdded()) {
            return;
        }
        // Rows are appended after the existing ones and announced as one inserted range. With 7
        // rows and one export holding 2 active and 1 inactive ingredient, 5 rows are added (header
        // + 2, header + 1) and the range is (7, 5); an empty list gives a range of 0.
        int start = presenter.rows.size();
        for (Object export : list) {
            Ingredients ingredients = ((Export) export).ingredients;
            // Exports without ingredients add nothing.
            if (ingredients != null) {
                addRows(R.string.detail_active, ingredients.active);
                addRows(R.string.detail_inactive, ingredients.inactive);
            }
        }
        presenter.notifyItemRangeInserted(start, presenter.rows.size() - start);
    }

    /**
     * Adds a header, then the plain strings, which the adapter shows as text rows. A null or empty
     * list adds no header either.
     */
    public void addRows(int header, List<String> items) {
        if (items != null && !items.isEmpty()) {
            presenter.rows.add(new HeaderObject(getString(header)));
            presenter.rows.addAll(items);
        }
    }

    @Override
    public void onMpcSearch(MpcObj object) {
        // Each search button closes the detail screens first, then runs the search on the list.
        backToSearch().searchMpc(object.field, object.value);
    }

    @Override
    public void onRxCuiSearch(RxCuiObjString object) {
        backToSearch().searchRxCui(object.rxcui);
    }

    /**
     * Closes the detail screens and gives the search's list.
     */
    public FragmentMain backToSearch() {
        // Read before the pop, while this fragment is still attached to its activity.
        FragmentMain main = ((MainActivity) requireActivity()).fragmentMain;
        // Popping with a null name and INCLUSIVE empties the whole back stack, so any chain of
        // detail screens closes at once.
        getParentFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return main;
    }

    /**
     * Name, labeler, ndc11 and rxcui, one a line.
     */
    public static String describe(NlmRxImage item) {
        // Null fields appear as the text "null".
        return item.name + "\n" + item.getLabeler() + "\n" + item.ndc11 + "\n" + item.rxcui;
    }

    /**
     * A row as one line of text.
     */
    public static String rowText(Context context, Object row) {
        // Used for the PDF. The checks follow the adapter's order, and any other row, such as an
        // ingredient string, is written as it is.
        if (row instanceof HeaderObject) {
            return ((HeaderObject) row).title;
        } else if (row instanceof MpcObj) {
            return context.getString(((MpcObj) row).field.label) + ": " + ((MpcObj) row).value;
        } else if (row instanceof RxCuiObjString) {
            return "RxCUI: " + ((RxCuiObjString) row).rxcui;
        } else if (row instanceof NValue) {
            return ((NValue) row).name + ": " + ((NValue) row).value;
        }
        return String.valueOf(row);
    }

    public File pdfFile(Context context) {
        // Named by ndc11 in the app's private files, so saving the same record again overwrites
        // its earlier PDF.
        return new File(context.getFilesDir(), "pill_" + selectedItem.ndc11 + ".pdf");
    }

    /**
     * Copies the record's text to the clipboard.
     */
    public void handleClick() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The record's name is the clip's label and the four-line description is its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(selectedItem.name, describe(selectedItem)));
        Toast.makeText(requireContext(), describe(selectedItem), Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the record as a PDF in the app's files: its name, then its rows (headers in bold).
     */
    public void saveDocument(Activity activity) {
        File file = pdfFile(activity);
        Document document = new Document();
        // The try block closes the stream after document.close has written the end of the PDF.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The writer must be attached before open, so it receives everything added afterwards.
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph(selectedItem.name, new Font(Font.HELVETICA, 16, Font.BOLD)));
            // Writes the adapter's current rows, so ingredients appear only if the exports have
            // already arrived.
            for (Object row : presenter.rows) {
                document.add(new Paragraph(rowText(activity, row), new Font(Font.HELVETICA, 11,
                        row instanceof HeaderObject ? Font.BOLD : Font.NORMAL)));
            }
            document.close();
            Toast.makeText(activity, activity.getString(R.string.detail_pdf_saved, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException | DocumentException e) {
            // Write and PDF errors are reported in a toast rather than thrown.
            Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }
}
