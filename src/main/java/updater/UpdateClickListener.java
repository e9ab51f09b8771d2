/*
 * Click handler that keeps the context, update source and URL given at construction and passes all
 * three to UpdaterUtils.openUpdateUrl on each click.
 */
package updater;

import android.content.Context;
import android.view.View;

import com.github.javiersantos.appupdater.enums.UpdateFrom;

import java.net.URL;

public final class UpdateClickListener implements View.OnClickListener {

    public final Context context;
    public final UpdateFrom updateFrom;
    public final URL url;

    public UpdateClickListener(Context context, UpdateFrom updateFrom, URL url) {
        this.context = context;
        this.updateFrom = updateFrom;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        UpdaterUtils.openUpdateUrl(context, updateFrom, url);
    }
}
