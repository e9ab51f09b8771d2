/*
 * Checks that the chart, information and PDF buttons on each calculator screen open the right
 * screens, and that those screens draw what they should. Navigation is checked by the class name
 * of the screen a press starts and by its toolbar title. For the PDF buttons, the test follows the
 * started intent: the guide is copied byte for byte from assets into the cache directory, and the
 * viewer is then started with that same intent to render pages. Rendering is judged by sampling
 * the first page's bitmap for dark pixels and transparent ones.
 */
package com.selvirel.health;

import static com.selvirel.health.Screens.press;
import static com.selvirel.health.Screens.start;
import static com.selvirel.health.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.pelvivik.PDFConfig;
import com.github.pelvivik.PDFViewActivity;
import com.github.pelvivik.PDFViewPager;
import com.selvirel.health.activity.BloodDonation;
import com.selvirel.health.activity.BodyFatHome;
import com.selvirel.health.activity.BodyMassIndex;
import com.selvirel.health.activity.CalorieCalculator;
import com.selvirel.health.activity.ChartBMI;
import com.selvirel.health.activity.HeartRateCalculator;
import com.selvirel.health.activity.IdealWeightCalc;
import com.selvirel.health.activity.OvulationCalc;
import com.selvirel.health.activity.PregnancyCalc;
import com.selvirel.health.activity.Result;
import com.selvirel.health.activity.WaterIntakeCalc;
import com.selvirel.health.activity.inner.BloodAlcoholContent0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChartsAndPdfTest {

    @Test
    public void chartAndInformationButtonsOpenTheirScreens() {
        // Each row holds the screen to start, the button to press, the class name of the screen it
        // should open, and that screen's title.
        Object[][] cases = {{BodyMassIndex.class, R.id.chart, "ChartBMI", "Body Mass Index"},
                {BodyFatHome.class, R.id.chart, "Chart_Fat", "Body Fat"},
                {CalorieCalculator.class, R.id.chart, "Chart_Calorie", "Calorie Chart"},
                {HeartRateCalculator.class, R.id.chart, "Chart_heart", "Heart Rate Chart"},
                {IdealWeightCalc.class, R.id.chart, "ChartIdeal", "Ideal Weight"},
                {WaterIntakeCalc.class, R.id.chart, "Chart_Water", "Water Intake Chart"},
                {OvulationCalc.class, R.id.chart, "ChartOvu", "Ovulation Chart"},
                {PregnancyCalc.class, R.id.chart, "ChartPreg", "Pregnancy Chart"},
                {BloodAlcoholContent0.class, R.id.chart, "Chart_Alcohol", "Blood Alcohol Chart"},
                {BloodDonation.class, R.id.eligibility, "EligibilityCheck", "Eligibility Check"},
                {BloodDonation.class, R.id.donate, "CanIDonate", "Can I Donate?"}};
        Activity screen = null;
        for (Object[] c : cases) {
            // The loop keeps the last opened screen, which is the donation check from the final
            // row, and the chart button pressed after the loop belongs to that screen.
            screen = press(start(((Class<?>) c[0]).asSubclass(Activity.class)), (Integer) c[1]);
            assertEquals(c[2], screen.getClass().getSimpleName());
            assertEquals(c[3], text(screen, R.id.text_title));
        }
        assertEquals("ChartBloodVolume", press(screen, R.id.chart).getClass().getSimpleName());
        Activity result = start(Result.class, new Intent().putExtra("value", "22"));
        assertEquals("UnderstandBMI", press(result, R.id.bmi).getClass().getSimpleName());
    }

    @Test
    public void chartScreenShowsItsChartUnderAReadableTitle() {
        Activity chart = start(ChartBMI.class);
        View ad = chart.findViewById(R.id.adView);
        ViewGroup content = (ViewGroup) ad.getParent();
        // The view just before the ad banner is expected to be a visible, non-empty block in the
        // primary colour.
        View placeholder = content.getChildAt(content.indexOfChild(ad) - 1);
        assertEquals(chart.getColor(R.color.bluecolorPrimary), ((ColorDrawable) placeholder.getBackground()).getColor());
        assertTrue(placeholder.isShown() && placeholder.getHeight() > 0);
        ViewGroup bar = chart.findViewById(R.id.toolbar);
        ArrayList<View> titles = new ArrayList<>();
        // Matches toolbar views whose text contains "Chart", ignoring case; the first match must
        // be drawn in white.
        bar.findViewsWithText(titles, "Chart", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(Color.WHITE, ((TextView) titles.get(0)).getCurrentTextColor());
    }

    @Test
    public void pdfButtonsOpenTheCopiedGuideInTheViewer() throws Exception {
        Object[][] cases = {{PregnancyCalc.class, "pregnancy_food_guide.pdf", 1},
                {CalorieCalculator.class, "food_calorie_list.pdf", 2}};
        for (Object[] c : cases) {
            Activity form = start(((Class<?>) c[0]).asSubclass(Activity.class));
            form.findViewById(R.id.pdf).performClick();
            Intent intent = shadowOf(form).getNextStartedActivity();
            assertEquals(PDFViewActivity.class.getName(), intent.getComponent().getClassName());
            PDFConfig config = intent.getParcelableExtra("PDFConfig");
            File copy = new File(form.getCacheDir(), (String) c[1]);
            // The viewer is handed the path of the cache copy, not the asset name, with vertical
            // swiping.
            assertEquals(copy.getAbsolutePath(), config.getFilepath());
            assertEquals(PDFViewPager.VERTICAL, config.getSwipeorientation());
            // Comparing against the asset bytes shows the copy is complete and unchanged.
            try (InputStream asset = form.getAssets().open((String) c[1])) {
                assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
            }
            // Starting the viewer with the captured intent passes it the same configuration the
            // button sent; the pregnancy guide should have one page and the calorie list two.
            PDFViewActivity viewer = start(PDFViewActivity.class, intent);
            assertEquals(c[2], viewer.viewPager.getAdapter().getCount());
            ImageView page = viewer.viewPager.getChildAt(0).findViewById(R.id.image);
            Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
            int drawn = 0;
            int clear = 0;
            // Every second pixel on both axes, a quarter of the page, is enough to tell a drawn
            // page from a blank one.
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                for (int x = 0; x < bitmap.getWidth(); x += 2) {
                    int pixel = bitmap.getPixel(x, y);
                    // A pixel counts as drawn when it is visible and its red channel is below 128,
                    // and as clear only when fully transparent.
                    drawn += Color.alpha(pixel) > 0 && Color.red(pixel) < 128 ? 1 : 0;
                    clear += Color.alpha(pixel) == 0 ? 1 : 0;
                }
            }
            // At least 100 drawn samples rule out a blank page, and more clear than drawn samples
            // show the page background stays transparent, not filled.
            assertTrue(drawn > 100);
            assertTrue(clear > drawn);
        }
    }
}
