package com.selvirel.jalsavex.fragment.api2;

import java.util.List;

/**
 * Reads the exported pill records (com.selvirel.lib.Export) from the document store.
 */
public class FRepository {

    /**
     * Receives the records read, in the list the query filled.
     */
    public interface RxCallback {
        void success(List list);
    }
}
