/*
 * Exercises the pill detail screen, NlmRxFragment, which opens when a search result row is tapped.
 * It covers the copy, share, browse, QR and PDF actions, the per-row search buttons, and the
 * RxNorm and openFDA screens reached from there. A MainActivityTest instance owns the running
 * MainActivity and supplies clicks, row lookup and waiting, and every test starts a fresh one.
 * Replies arrive asynchronously, so tests wait on a visible condition rather than idling once.
 * rows turns any RecyclerView into label strings, which most assertions compare against.
 */
package com.selvirel.jalsavex.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jalsavex.ui.ExportQueryCompletionListener;
import app.jalsavex.ui.ExportQueryListener;

import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selvirel.jalsavex.MpcField;
import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.adapter.ComplexPresenter;
import com.selvirel.jalsavex.adapter.mpc.MpcObj;
import com.selvirel.jalsavex.adapter.obj.NameValue1_2;
import com.selvirel.jalsavex.adapter.obj.RxCuiObjString;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;
import com.selvirel.jalsavex.fragment.api2.CategoryListFragment;
import com.selvirel.jalsavex.fragment.api2.RxNorm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pill detail screen opened from a search, its actions, and the RxNorm and openFDA screens,
 * against the replacement server, through MainActivityTest's screen helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Positions of the two drugs in the result list that open lands on.
     */
    private static final int ACETAMINOPHEN = 0, ALLOPURINOL = 1;

    /**
     * Used only for its helpers and the state its start leaves behind.
     */
    private final MainActivityTest screen = new MainActivityTest();
    private MainActivity main;

    @Before
    public void start() {
        // main is read only after screen.start, so it points at the activity that call built.
        screen.start();
        main = screen.main;
    }

    @Test
    public void aRecordFromASearchShowsItsRowsThenItsIngredients() {
        NlmRxFragment detail = open(ALLOPURINOL);
        assertEquals("Allopurinol 100 MG Oral Tablet", detail.binding.name.getText().toString());
        // The image and the ingredients arrive separately. The first 12 rows run from Appearance
        // to NDC11, so more than 12 means the ingredient sections have been appended.
        screen.await(() -> detail.binding.imageView1.getDrawable() != null);
        screen.await(() -> detail.presenter.getItemCount() > 12);
        // "+": the row's search button shows
        assertEquals(List.of("Appearance", "Imprint|AL;100+", "Color|WHITE+", "Shape|ROUND+", "Score|2+", "Size|8+",
                "Imprint type|DEBOSSED", "Symbol|false", "Identifiers", "197319+", "Labeler|Harbor Labs",
                "NDC11|50002010201", "Active ingredients", "ALLOPURINOL 100 mg", "Inactive ingredients",
                "LACTOSE MONOHYDRATE", "MAGNESIUM STEARATE"), rows(detail.binding.recyclerView));

        List<Object> heard = new ArrayList<>();
        // Both listeners get a task that already failed, and neither may pass anything to its
        // callback, so heard stays empty.
        new ExportQueryListener(new ArrayList(), heard::add).onComplete(Tasks.forException(new Exception("offline")));
        new ExportQueryCompletionListener(new ArrayList(), heard::add).onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("a failed query is no success", List.of(), heard);
    }

    @Test
    public void eachActionCopiesOrStartsItsIntent() {
        NlmRxFragment detail = open(ALLOPURINOL);
        // The record text is name, labeler, NDC11 and RxCUI, one per line; copy and share both use
        // it.
        String record = "Allopurinol 100 MG Oral Tablet\nHarbor Labs\n50002010201\n197319";
        detail.binding.actionCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(record, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Each started call takes the next started intent, so every click must start exactly one
        // activity, in this order.
        detail.binding.actionGoogleSearch.performClick();
        // The drug name goes into the query with spaces encoded as %20.
        assertEquals("https://www.google.com/search?q=Allopurinol%20100%20MG%20Oral%20Tablet", started(Intent.ACTION_VIEW).getDataString());
        detail.binding.actionView.performClick();
        assertTrue(started(Intent.ACTION_VIEW).getDataString().endsWith("/image/50002010201.png"));
        detail.binding.actionShare.performClick();
        // Share is wrapped in a chooser; the send intent itself is its EXTRA_INTENT.
        Intent send = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(record, send.getStringExtra(Intent.EXTRA_TEXT));
        detail.binding.textView2.performClick();
        assertEquals("market://details?id=com.example.pillidentification", started(Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void qrCodeDecodesBackToTheRecordAndATapClosesIt() throws Exception {
        NlmRxFragment detail = open(ALLOPURINOL);
        detail.binding.actionQr.performClick();
        // Idling lets the dialog fragment transaction commit before the dialog is looked up by
        // tag.
        shadowOf(getMainLooper()).idle();
        QRCodeDialog qr = (QRCodeDialog) main.getSupportFragmentManager().findFragmentByTag(QRCodeDialog.TAG);
        assertEquals("Allopurinol 100 MG Oral Tablet", qr.binding.qrTitle.getText().toString());
        Bitmap bitmap = ((BitmapDrawable) qr.binding.qrCode.getDrawable()).getBitmap();
        // The QR bitmap's pixels are decoded with ZXing, and the payload must equal describe on
        // the selected item.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(NlmRxFragment.describe(detail.selectedItem), text);

        // A tap anywhere on the dialog's root dismisses it.
        qr.binding.getRoot().performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(QRCodeDialog.TAG));
    }

    @Test
    public void pdfIsWrittenOnceThePermissionIsGranted() throws Exception {
        NlmRxFragment detail = open(ALLOPURINOL);
        // The ingredient rows must be loaded first, since the PDF text is checked for an inactive
        // ingredient.
        screen.await(() -> detail.presenter.getItemCount() > 12);
        File pdf = detail.pdfFile(main);
        // Any file from an earlier run is removed, so exists reflects only this click.
        pdf.delete();
        detail.binding.actionPdf.performClick();
        // Without the storage permission, the click only requests it under REQUEST_CODE_TO_PRINT
        // and writes nothing.
        assertEquals(NlmRxFragment.REQUEST_CODE_TO_PRINT, shadowOf(main).getLastRequestedPermission().requestCode);
        assertFalse(pdf.exists());

        // Delivering a grant for that request code to the activity must write the file.
        main.onRequestPermissionsResult(NlmRxFragment.REQUEST_CODE_TO_PRINT,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Page 1 must hold the name, the labelled appearance and identifier lines, and the
        // ingredients.
        String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
        for (String line : new String[]{"Allopurinol 100 MG Oral Tablet", "Color: WHITE", "RxCUI: 197319", "NDC11: 50002010201", "MAGNESIUM STEARATE"}) {
            assertTrue(line, text.contains(line));
        }
        // once granted, a click saves at once
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pdf.delete();
        detail.binding.actionPdf.performClick();
        assertTrue(pdf.exists());
    }

    @Test
    public void mpcAndRxcuiRowsSearchAgainOnTheirValue() {
        // Row 4 of the allopurinol detail is Score|2+, and its button runs a new search filtered
        // on scoring 2.
        searchButton(open(ALLOPURINOL), 4).performClick(); // Score 2
        screen.awaitReply();
        assertEquals("2", screen.fragment.scoring);
        // The filter shows on its button as label and value on two lines, and the status counts
        // the images on the page.
        assertEquals("Scoring\n2", screen.text(R.id.btn_scoring));
        assertEquals("Page 1: 6 of 6 images", screen.text(R.id.replyStatus));

        // Row 0 of the new results is opened, and row 9 of its detail is the RxCUI 197319 row.
        // Searching on it clears the scoring filter and finds only that drug.
        searchButton(openRow(0), 9).performClick(); // Allopurinol's rxcui
        screen.awaitReply();
        assertNull(screen.fragment.scoring);
        assertEquals(List.of("Allopurinol 100 MG Oral Tablet"), screen.names());
        assertEquals("Page 1: 1 of 1 images", screen.text(R.id.replyStatus));
    }

    @Test
    public void rxNormQueryFillsATabPerTermTypeAndAnEmptyOneAsksForAQuery() {
        // The menu item puts the RxNorm screen in the container, and idling lets that transaction
        // finish.
        main.binding.toolbar.getMenu().performIdentifierAction(R.id.detail_rxnorm, 0);
        shadowOf(getMainLooper()).idle();
        RxNorm rxNorm = (RxNorm) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // An empty query is refused with a snackbar and builds no tabs.
        query(rxNorm, "");
        awaitSnackbar("Please enter Query");
        assertEquals(0, rxNorm.tabs.getTabCount());

        query(rxNorm, "Acetaminophen");
        // The progress bar shows while the query is in flight.
        assertEquals(View.VISIBLE, main.binding.scanProgress.getVisibility());
        screen.awaitReply();
        // The reply gives one tab per term type.
        assertEquals(List.of("GPCK", "SBD", "SCD"), List.of(tab(rxNorm, 0), tab(rxNorm, 1), tab(rxNorm, 2)));
        rxNorm.pager.setCurrentItem(2, false);
        // The pager's first child is its internal RecyclerView of pages, and each page is itself a
        // RecyclerView; page 2 can be read once its holder is bound.
        RecyclerView pages = (RecyclerView) rxNorm.pager.getChildAt(0);
        screen.await(() -> pages.findViewHolderForAdapterPosition(2) != null);
        RecyclerView page = (RecyclerView) pages.findViewHolderForAdapterPosition(2).itemView;
        // Each row is a drug name and its RxCUI.
        assertEquals(List.of("acetaminophen 500 MG Oral Tablet|198440", "acetaminophen 325 MG Oral Tablet|313782"), rows(page));

        // A query with no results shows a snackbar and removes the three tabs the previous query
        // built.
        query(rxNorm, "warfarin");
        awaitSnackbar("No RxNorm drugs for warfarin");
        assertEquals(0, rxNorm.tabs.getTabCount());
    }

    @Test
    public void openFdaTextListsTheRecordsLabelsOrSaysThereAreNone() {
        List<String> labels = fdaRows(open(ACETAMINOPHEN));
        // The first row is a header counting the records; each record follows as one row of JSON
        // text.
        assertEquals("2 openFDA records for RxCUI 198440", labels.get(0));
        assertEquals(3, labels.size());
        assertTrue(labels.get(1).startsWith("{\"id\":\"f1\"") && labels.get(1).contains("Northwind Pain Relief"));
        assertTrue(labels.get(2).startsWith("{\"id\":\"f2\""));

        // Popping the whole back stack returns to the search screen, so open can run a fresh
        // search.
        main.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        assertEquals(List.of("No openFDA records for RxCUI 197319"), fdaRows(open(ALLOPURINOL)));
    }

    @Test
    public void aReusedRowAtAnEvenPositionLosesTheOddRowsBackground() {
        // Items come in pairs of one kind, so positions odd and odd − 1 share a view type.
        ComplexPresenter presenter = new ComplexPresenter(List.of(new MpcObj(MpcField.COLOR, "RED"), new MpcObj(MpcField.SHAPE, "OVAL"),
                new RxCuiObjString(1), new RxCuiObjString(2), new NameValue1_2("a", "1"), new NameValue1_2("b", "2"), "x", "y"), null);
        ViewGroup parent = new FrameLayout(main);
        // For each pair, a holder is made and bound at the odd position, then rebound at the even
        // one before it. The odd row's background must then be gone from both the row and its
        // textView1.
        for (int odd = 1; odd < 8; odd += 2) {
            RecyclerView.ViewHolder holder = presenter.onCreateViewHolder(parent, presenter.getItemViewType(odd));
            presenter.onBindViewHolder(holder, odd);
            presenter.onBindViewHolder(holder, odd - 1);
            assertNull(holder.itemView.getBackground());
            assertNull(holder.itemView.findViewById(R.id.textView1).getBackground());
        }
    }

    /**
     * Runs the search from the main screen, then opens the result at that row.
     */
    private NlmRxFragment open(int row) {
        screen.click(R.id.btn_search);
        return openRow(row);
    }

    /**
     * Tapping a result puts the detail fragment in the container, and idling commits that before
     * it is read back.
     */
    private NlmRxFragment openRow(int row) {
        screen.row(row).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        return (NlmRxFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Takes the next intent main started and fails unless it carries the given action.
     */
    private Intent started(String action) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    private View searchButton(NlmRxFragment detail, int row) {
        // rows waits until every position is bound, so the row's holder exists when it is looked
        // up.
        rows(detail.binding.recyclerView);
        return detail.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.search_btn);
    }

    /**
     * Each row's shown texts joined by "|", with "+" when its search button shows.
     */
    private List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A copy of i, since the lambda needs an effectively final value.
            int position = i;
            screen.await(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder text = new StringBuilder();
            // Row layouts differ, so only those of the three text views that exist and are visible
            // are joined.
            for (int id : new int[]{R.id.textView, R.id.textView1, R.id.textView2}) {
                TextView view = row.findViewById(id);
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    text.append(text.length() > 0 ? "|" : "").append(view.getText());
                }
            }
            View search = row.findViewById(R.id.search_btn);
            // The trailing "+" marks a row whose search button is shown.
            rows.add(text + (search != null && search.getVisibility() == View.VISIBLE ? "+" : ""));
        }
        return rows;
    }

    private List<String> fdaRows(NlmRxFragment detail) {
        // The api2 button opens the openFDA list, and its rows are read only once the progress bar
        // is gone.
        detail.binding.api2.performClick();
        shadowOf(getMainLooper()).idle();
        CategoryListFragment list = (CategoryListFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        screen.await(() -> list.binding.progress.getVisibility() == View.GONE);
        return rows(list.binding.recyclerView);
    }

    /**
     * Runs query through the search button.
     */
    private void query(RxNorm rxNorm, String query) {
        ((TextView) main.findViewById(R.id.auto_text_view)).setText(query);
        ((ViewGroup) rxNorm.getView()).getChildAt(1).performClick();
    }

    private void awaitSnackbar(String message) {
        // A snackbar is added as the coordinator's last child, so only that child is checked. The
        // null check covers a last child that is not a snackbar.
        ViewGroup coordinator = main.binding.coordinator;
        screen.await(() -> {
            View bar = coordinator.getChildAt(coordinator.getChildCount() - 1);
            TextView text = bar.findViewById(com.google.android.material.R.id.snackbar_text);
            return text != null && text.getText().toString().equals(message);
        });
    }

    private String tab(RxNorm rxNorm, int position) {
        return rxNorm.tabs.getTabAt(position).getText().toString();
    }
}
