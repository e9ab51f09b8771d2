/*
 * Supplies ViewPager pages for a document whose pages arrive as bitmaps from an IShowPage source.
 * Each requested position inflates a page layout, puts that index's bitmap into its zoomable image
 * view and attaches the layout to the container. The inflated root serves as the page key, so
 * isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.github.pelvivik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class PDFAdapter extends PagerAdapter {

    public Context context;
    public IShowPage pageSource;
    public int pageCount;

    public PDFAdapter(Context context, IShowPage src, int pageCount) {
        super();
        this.context = context;
        this.pageSource = src;
        this.pageCount = pageCount;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pdfPageLayout = inflater.inflate(R.layout.each_page, container, false);
        PDFZoomImageView image = pdfPageLayout.findViewById(R.id.image);
        // Pages are rendered on demand, one showPage call for each position the pager
        // instantiates.
        image.setImageBitmap(this.pageSource.showPage(position));
        container.addView(pdfPageLayout);
        return pdfPageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is the layout returned by instantiateItem, cast to LinearLayout here.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // The count is fixed at construction and does not follow later changes to the source.
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
