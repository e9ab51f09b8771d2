/*
 * Queries the exports collection for records whose ndc11 field equals the given value and hands
 * the result to ExportQueryListener together with the caller's callback.
 */
package com.selvirel.jalsavex.fragment.api2;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import app.jalsavex.ui.ExportQueryListener;

/**
 * Reads the exported pill records (com.selvirel.lib.Export) from the document store.
 */
public class FRepository {
    public static final String COLLECTION = "exports";

    /**
     * Receives the records read, in the list the query filled.
     */
    public interface RxCallback {
        void success(List list);
    }

    /**
     * The exported records of the pill with this ndc11, to callback on the main thread.
     */
    public void exportsOf(String ndc11, RxCallback callback) {
        // Each call starts its own query and gives the listener a fresh empty list, so two lookups
        // never fill the same list.
        FirebaseFirestore.getInstance().collection(COLLECTION).whereEqualTo("ndc11", ndc11).get()
                .addOnCompleteListener(new ExportQueryListener(new ArrayList(), callback));
    }
}
