/*
 * Turns a finished Firestore query into Export objects and passes them on: on success each
 * returned document is converted and appended to the given list, which then goes to the repository
 * callback's success method.
 */
package app.jalsavex.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.selvirel.lib.Export;
import com.selvirel.jalsavex.fragment.api2.FRepository;
import com.selvirel.ui.DLog;

import java.util.Iterator;
import java.util.List;

public final class ExportQueryCompletionListener implements OnCompleteListener {
    /**
     * List supplied by the caller; results are appended, never cleared, so any entries already
     * present stay ahead of the new ones.
     */
    public final List exports;
    public final FRepository.RxCallback callback;

    public ExportQueryCompletionListener(List list, FRepository.RxCallback rxCallback) {
        this.exports = list;
        this.callback = rxCallback;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                Iterator it = ((QuerySnapshot) task.getResult()).iterator();
                while (it.hasNext()) {
                    exports.add(((QueryDocumentSnapshot) it.next()).toObject(Export.class));
                }
            } else {
                DLog.d("@@@@ Error getting documents." + task.getException());
            }
            DLog.d("@@@@" + ((QuerySnapshot) task.getResult()).getMetadata());
            // Hands over the same list object passed to the constructor, not a copy.
            callback.success(exports);
        } else {
            // A failed query is logged, and the caller hears of no success.
            DLog.d("@@@@ Error getting documents." + task.getException());
        }
    }

}
