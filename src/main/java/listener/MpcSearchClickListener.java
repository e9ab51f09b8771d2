/*
 * Keeps the row's holder and its MPC value; a click hands that value to whichever presenter the
 * holder has at that moment.
 */
package listener;

import android.view.View;

import com.selvirel.jalsavex.adapter.mpc.MpcObj;
import com.selvirel.jalsavex.adapter.viewHolder.MpcViewHolder;

/**
 * Search button of an MPC row: a new search on that field's value, through the row's presenter.
 */
public final class MpcSearchClickListener implements View.OnClickListener {
    public final MpcViewHolder holder;
    public final MpcObj object;

    public MpcSearchClickListener(MpcViewHolder holder, MpcObj object) {
        this.holder = holder;
        this.object = object;
    }

    @Override
    public final void onClick(View v) {
        // holder.presenter is read at click time, so a presenter set after the listener was made
        // is the one used.
        holder.presenter.searchMpc(object);
    }
}
