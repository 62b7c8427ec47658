/*
 * Attached to the text field of movuarea's search box. When focus leaves, it collapses the action
 * view and empties the text, so a half-typed query is dropped.
 */
package com.misania.cinemaonlinefree;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

/** Collapses the search box and clears its query when it loses focus. */
class SearchFocusListener implements View.OnFocusChangeListener {

    final movuarea host;
    final MenuItem item;
    final SearchView searchView;

    SearchFocusListener(movuarea host, MenuItem item, SearchView searchView) {
        this.host = host;
        this.item = item;
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            item.collapseActionView();
            // false means the empty query is not submitted, so SearchQueryListener is not called.
            searchView.setQuery("", false);
        }
    }
}
