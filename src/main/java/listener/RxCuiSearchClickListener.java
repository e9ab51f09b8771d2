/*
 * Click listener that passes one rxcui value to its row's presenter; the clicked view itself is
 * ignored.
 */
package listener;

import android.view.View;

import com.selvirel.jalsavex.adapter.obj.RxCuiObjString;
import com.selvirel.jalsavex.adapter.viewHolder.SimpleRxCuiViewHolder;

/**
 * Search button of the rxcui row: a new search on that rxcui, through the row's presenter.
 */
public final class RxCuiSearchClickListener implements View.OnClickListener {
    public final SimpleRxCuiViewHolder holder;
    public final RxCuiObjString object;

    public RxCuiSearchClickListener(SimpleRxCuiViewHolder holder, RxCuiObjString object) {
        this.holder = holder;
        this.object = object;
    }

    @Override
    public final void onClick(View v) {
        // The presenter is read from the holder at click time, not stored when the listener is
        // created.
        holder.presenter.searchRxCui(object);
    }
}
