package com.elvalio.itelmobiledialer.util;

/** Moves a pager to the given page (the page accessibility command). */
public interface PageNavigator {
    void goToPage(int page);
}
