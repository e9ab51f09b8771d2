/*
 * Asks for one numbered page of results, with a QEvent saying how that page's records enter the
 * list.
 */
package com.selvirel.jalsavex.activity;

/**
 * Runs the pill image search for FragmentMain, one page at a time.
 */
public interface IPresenter {

    /**
     * What to do with the page's records in the list.
     */
    enum QEvent {
        ADD
    }

    void loadNextPageRequest(int page, QEvent event);
}
