/*
 * Drives the main screen through its real filter dialogs and search, then checks what FragmentMain
 * stores and shows. start() builds a fresh MainActivity before every test, so no filter or list
 * state carries over between tests. The helpers open a dialog by clicking its button and idling
 * the main looper, then take the newest fragment as the dialog. Searches reply asynchronously, so
 * click and awaitReply keep pumping the looper through await until the progress view is gone. The
 * expected names, pages and counts are the records the server returns for each set of filters.
 */
package com.selvirel.jalsavex.activity;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.dialog.D_Color;
import com.selvirel.jalsavex.dialog.D_Imprint;
import com.selvirel.jalsavex.dialog.D_Size;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;
import com.selvirel.jalsavex.fragment.main.FragmentMain;
import com.selvirel.jalsavex.ui.FontCache;
import com.selvirel.jalsavex.ui.adapter.NlmRxImagesViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The pill finder's main screen against the replacement server (started for the test run by
 * com.selvirel.pillfindel.ReplacementServerListener).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * BLUE and WHITE are indexes into D_Color.toggles; ROUND and RECTANGLE are item positions in
     * the shape dialog's list, which choose passes as both position and id.
     */
    private static final int BLUE = 1, WHITE = 10, ROUND = 13, RECTANGLE = 12;

    /**
     * Both fields are replaced in start() before each test; fragment's public fields hold the
     * filter values that the dialogs hand back.
     */
    MainActivity main;
    FragmentMain fragment;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so fragmentMain and every
        // button exist before the first click.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = main.fragmentMain;
    }

    @Test
    public void eachFilterDialogReturnsItsValueToFragmentMain() {
        pickColors(BLUE, WHITE);
        D_Size size = (D_Size) open(R.id.btn_size);
        // A progress of 12 becomes fragment.size 12 and the button text "12 mm".
        size.seekBar.setProgress(12);
        ok(size);
        choose(R.id.btn_shape, ROUND);
        // Picking list position 1 stores the string "2", as the assertion on fragment.scoring
        // below shows.
        choose(R.id.btn_scoring, 1);
        D_Imprint imprint = (D_Imprint) open(R.id.btn_imprint);
        // The spaces around the input are trimmed, so the stored imprint is "m 30".
        imprint.binding.etDialogInput.setText(" m 30 ");
        // Checking chb1 sets fragment.symbol and adds " + symbol" to the imprint button text.
        imprint.binding.chb1.setChecked(true);
        ok(imprint);

        // The picked colors are joined with commas in toggle order.
        assertEquals("BLUE,WHITE", fragment.color);
        assertEquals(12, fragment.size);
        assertEquals("ROUND", fragment.shape);
        assertEquals("2", fragment.scoring);
        assertEquals("m 30", fragment.imprint);
        assertTrue(fragment.symbol);
        assertEquals("Color\nBLUE,WHITE", text(R.id.btn_color));
        assertEquals("Size\n12 mm", text(R.id.btn_size));
        assertEquals("Imprint\nm 30 + symbol", text(R.id.btn_imprint));
        // a dialog opens on the value kept
        AlertDialog scoring = (AlertDialog) open(R.id.btn_scoring).getDialog();
        // Reopening the scoring dialog checks position 1 again, the value kept from the earlier
        // choice.
        assertEquals(1, scoring.getListView().getCheckedItemPosition());
    }

    @Test
    public void searchWithTwoFiltersListsTheMatchingRecordsAndTheReplyStatus() {
        pickColors(WHITE);
        choose(R.id.btn_shape, ROUND);
        main.findViewById(R.id.btn_search).performClick();
        // The progress view shows as soon as the button is clicked, before any reply, so it is
        // checked before awaitReply.
        assertEquals(View.VISIBLE, main.binding.scanProgress.getVisibility());
        awaitReply();

        // With only white and round set, five records match, and they come back in alphabetical
        // order.
        assertEquals(List.of("Allopurinol 100 MG Oral Tablet", "Amlodipine 5 MG Oral Tablet",
                "Levothyroxine 50 MCG Oral Tablet", "Loratadine 10 MG Oral Tablet",
                "Prednisone 10 MG Oral Tablet"), names());
        // The five matches fit on one page, so the page holds all of them.
        assertEquals("Page 1: 5 of 5 images", text(R.id.replyStatus));
        assertEquals(View.GONE, main.binding.scanProgress.getVisibility());
        NlmRxImagesViewHolder row = row(0);
        // The row's name view shows more than the record's name field that names() reads.
        assertEquals("Harbor Labs Allopurinol 100 MG Oral Tablet", row.binding.name.getText().toString());
        assertEquals("197319", row.binding.id.getText().toString());
        // assertSame passes only when the row uses the very Typeface instance the cache hands out
        // for this path.
        assertSame(FontCache.get("fonts/DejaVuSans.ttf", main), row.binding.name.getTypeface());
    }

    @Test
    public void nextAndPreviousPage() {
        // No filter is set, so every record matches: 16 in all, 10 on the first page.
        click(R.id.btn_search);
        assertEquals("Page 1: 10 of 16 images", text(R.id.replyStatus));
        click(R.id.next_page_btn);
        // Page 2 holds the remaining 16 - 10 = 6 records.
        assertEquals("Page 2: 6 of 16 images", text(R.id.replyStatus));
        assertEquals("Metformin 500 MG Oral Tablet", names().get(0));
        click(R.id.prev_page_btn);
        assertEquals("Page 1: 10 of 16 images", text(R.id.replyStatus));
        // Going back loads page 1 again, starting from its first name.
        assertEquals("Acetaminophen 500 MG Oral Tablet", names().get(0));
    }

    @Test
    public void alphabetScrollsToTheFirstRowOfTheLetter() {
        click(R.id.btn_search);
        LinearLayoutManager layout = (LinearLayoutManager) fragment.mBinding.recyclerView.getLayoutManager();
        // Waits until the list has laid out at least one row.
        await(() -> layout.findLastVisibleItemPosition() >= 0);
        // At this screen size fewer than eight rows fit, so row 7 is off screen before the touch
        // and only a scroll can bring it into view.
        assertTrue(layout.findLastVisibleItemPosition() < 7);
        View index = fragment.mBinding.alphSectionIndex;
        // The index is treated as 26 equal bands from A at the top: 'L' - 'A' = 11, and adding 0.5
        // aims at the middle of that band, so y = height * 11.5 / 26.
        float y = index.getHeight() * ("L".charAt(0) - 'A' + 0.5f) / 26;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap at x = 5.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        // rows 7 to 9 start with L: the first of them comes into view
        await(() -> layout.findFirstVisibleItemPosition() <= 7 && 7 <= layout.findLastVisibleItemPosition());
        assertEquals("Levothyroxine 50 MCG Oral Tablet", names().get(7));
    }

    @Test
    public void rowOpensItsRecordAndNavigationGoesBack() {
        click(R.id.btn_search);
        // row(1) waits until the second row has a view holder, and clicking it opens that record.
        row(1).itemView.performClick();
        // Idling runs the fragment transaction that swaps in NlmRxFragment.
        shadowOf(getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // ndc11 is the code of the record that row 1 shows.
        assertEquals("50002010201", ((NlmRxFragment) shown).selectedItem.ndc11);

        // On the record screen, navigation goes back instead of opening the about box, which is
        // why no dialog is expected afterwards.
        navigation().performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(fragment, main.getSupportFragmentManager().findFragmentById(R.id.container));
        // The list still holds the 10 rows of the first page, so returning does not start a new
        // search.
        assertEquals(10, names().size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void navigationShowsTheAboutBox() {
        // On the main screen the navigation button opens the about dialog.
        navigation().performClick();
        shadowOf(getMainLooper()).idle();
        android.app.Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("About Pill Finder", ((TextView) about.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The text starts with the version name, followed by a blank line and the description.
        assertTrue(((TextView) about.findViewById(R.id.aboutText)).getText().toString().startsWith("Version: 7.1.3714.release\n\nPill Finder helps"));
    }

    @Test
    public void sizeBelowFourMeansAllSizes() {
        D_Size size = (D_Size) open(R.id.btn_size);
        // Four is the smallest size that still filters, so the label shows it in millimetres.
        size.seekBar.setProgress(4);
        assertEquals("Size: 4 mm", size.label.getText().toString());
        ok(size);
        assertEquals(4, fragment.size);
        size = (D_Size) open(R.id.btn_size);
        // Reopening the dialog sets the seek bar back to the stored size.
        assertEquals(4, size.seekBar.getProgress());
        // Any progress below four means no size filter: it is stored as 0 and the button shows
        // only "Size".
        size.seekBar.setProgress(3);
        assertEquals("All sizes", size.label.getText().toString());
        ok(size);
        assertEquals(0, fragment.size);
        assertEquals("Size", text(R.id.btn_size));
    }

    @Test
    public void clearedFiltersSearchEveryRecord() {
        // Clicking WHITE here and again below toggles it on and then off, leaving no color.
        pickColors(WHITE);
        D_Size size = (D_Size) open(R.id.btn_size);
        size.seekBar.setProgress(8);
        ok(size);
        pickColors(WHITE);
        size = (D_Size) open(R.id.btn_size);
        // A progress of 0 clears the size filter.
        size.seekBar.setProgress(0);
        ok(size);
        D_Imprint imprint = (D_Imprint) open(R.id.btn_imprint);
        // A blank imprint trims to empty and so clears that filter.
        imprint.binding.etDialogInput.setText("  ");
        ok(imprint);

        assertEquals("", fragment.color);
        click(R.id.btn_search);
        // With every filter cleared, all 16 records match again.
        assertEquals("Page 1: 10 of 16 images", text(R.id.replyStatus));
    }

    @Test
    public void aRecordWithoutImageShowsNoneInAReusedRow() {
        click(R.id.btn_search);
        // Waits until the first two rows show images, so the later search rebinds holders that
        // already hold a drawable.
        await(() -> row(0).binding.image.getDrawable() != null && row(1).binding.image.getDrawable() != null);
        // The rectangle filter matches only two records.
        choose(R.id.btn_shape, RECTANGLE);
        click(R.id.btn_search);

        assertEquals(List.of("Cetirizine 10 MG Oral Tablet", "Warfarin Sodium 5 MG Oral Tablet"), names());
        // The second record has an empty image URL.
        assertEquals("", fragment.adapter.getItem(1).imageUrl);
        await(() -> row(0).binding.image.getDrawable() != null);
        // The reused holder for row 1 must lose the image it showed for the earlier search.
        assertNull(row(1).binding.image.getDrawable());
    }

    /**
     * Idling lets the click add the dialog fragment; the last fragment in the manager is taken as
     * the dialog, so this relies on it being added after FragmentMain.
     */
    private DialogFragment open(int button) {
        main.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    /**
     * Presses the positive button and idles so the dialog's result reaches the fragment before any
     * assertion.
     */
    private void ok(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void choose(int button, int item) {
        ListView list = ((AlertDialog) open(button).getDialog()).getListView();
        // A null view is allowed here; item serves as both the position and the row id.
        list.performItemClick(null, item, item);
        shadowOf(getMainLooper()).idle();
    }

    private void pickColors(int... toggles) {
        D_Color color = (D_Color) open(R.id.btn_color);
        for (int toggle : toggles) {
            // Each click toggles one color on or off, so a color listed twice ends up off.
            color.toggles[toggle].performClick();
        }
        // yes11 confirms the dialog and passes the chosen colors back.
        color.binding.yes11.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Used for buttons that start a request, such as search and the page buttons, so it waits for
     * the reply.
     */
    void click(int button) {
        main.findViewById(button).performClick();
        awaitReply();
    }

    void awaitReply() {
        // The progress view going back to GONE marks that the reply has been handled.
        await(() -> main.binding.scanProgress.getVisibility() == View.GONE);
    }

    /**
     * Runs the main looper (the replies are posted to it from OkHttp's threads) until done, 10 s at most.
     */
    void await(BooleanSupplier done) {
        // The deadline uses the wall clock, because the looper's clock only moves when idleFor
        // advances it.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Moves the looper's clock forward 20 ms and runs the messages that come due,
            // including replies posted from other threads.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The short real sleep gives the network threads time to finish and post their
                // replies.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    NlmRxImagesViewHolder row(int position) {
        RecyclerView list = fragment.mBinding.recyclerView;
        // findViewHolderForAdapterPosition returns null until the row is laid out, so this waits
        // for it.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (NlmRxImagesViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        // The names come from the adapter's data and not from views, so rows that are off screen
        // are included.
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            names.add(fragment.adapter.getItem(i).name);
        }
        return names;
    }

    private View navigation() {
        // The toolbar's navigation button is its only ImageButton child, and the first one found
        // is returned.
        for (int i = 0; i < main.binding.toolbar.getChildCount(); i++) {
            if (main.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                return main.binding.toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
