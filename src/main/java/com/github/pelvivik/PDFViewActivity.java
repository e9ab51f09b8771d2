/*
 * Shows a PDF file named by a PDFConfig from the launching intent, one page per pager item.
 * onCreate reads the config, applies its swipe orientation and restores the saved page index. It
 * then opens the descriptor and PdfRenderer before building the adapter, because the adapter needs
 * the page count. The adapter calls back into showPage, which keeps one PdfRenderer.Page open at a
 * time in currentPage. onDestroy closes the page, renderer and descriptor in that order.
 */
package com.github.pelvivik;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PDFViewActivity extends AppCompatActivity implements IShowPage {

    public PdfRenderer renderer;
    public int currentPageIndex;
    /**
     * PdfRenderer permits only one open page at a time, so the previously rendered page is held
     * here to be closed before the next one opens.
     */
    public PdfRenderer.Page currentPage;
    public PDFViewPager viewPager;
    public PDFConfig config;
    public ParcelFileDescriptor fileDescriptor;

    /**
     * config must be set before this call, since it supplies the file path.
     */
    public final void openRenderer() throws IOException {
        fileDescriptor = ParcelFileDescriptor.open(new File(this.config.getFilepath()), ParcelFileDescriptor.MODE_READ_ONLY);
        if (fileDescriptor != null) {
            renderer = new PdfRenderer(fileDescriptor);
        }
    }

    public final void initPager() {
        PDFAdapter adapter = new PDFAdapter(this, this, renderer.getPageCount());
        viewPager.setAdapter(adapter);
        // This is 0 on a fresh start, or the index saved in onSaveInstanceState after recreation.
        viewPager.setCurrentItem(currentPageIndex);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            this.finish();
            return;
        }
        config = intent.getParcelableExtra(PDFConfig.EXTRA_KEY);
        setContentView(R.layout.activity_pdf);

        viewPager = findViewById(R.id.pdfviewfpager);

        viewPager.setSwipeOrientation(config.getSwipeorientation());
        currentPageIndex = 0;
        if (savedInstanceState != null) {
            currentPageIndex = savedInstanceState.getInt("current_page_index", 0);
        }

        try {
            openRenderer();
            initPager();
        } catch (FileNotFoundException e) {
            // A missing file shows its message and closes the screen without building a pager.
            Toast.makeText(PDFViewActivity.this, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(PDFViewActivity.this, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    public void onDestroy() {
        try {
            // The open page is closed before its renderer, and the renderer before the descriptor
            // it reads from.
            if (null != currentPage) {
                currentPage.close();
            }
            if (null != renderer) {
                renderer.close();
            }
            if (null != fileDescriptor) {
                fileDescriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saves the page the pager shows, not a neighbour showPage rendered beside it. If
        // nothing was rendered yet, nothing is saved and onCreate falls back to 0.
        if (null != currentPage) {
            outState.putInt("current_page_index", viewPager.getCurrentItem());
        }


    }

    @Override
    public Bitmap showPage(int index) {
        // An index at or past the page count yields a null bitmap. For a 3-page file, index 3
        // returns null.
        if (renderer.getPageCount() <= index) {
            return null;
        }
        if (null != currentPage) {
            currentPage.close();
        }
        currentPage = renderer.openPage(index);
        // The bitmap takes the page's size at 4 bytes per pixel, so a 612 by 792 page needs about
        // 1.9 MB.
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
        // Null clip and transform render the whole page scaled to fill the bitmap.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        return bitmap;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
