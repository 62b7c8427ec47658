/*
 * On submit, it starts another movuarea with the raw query as both which and title, the same
 * extras the home list sends for a category. Typing alone starts nothing.
 */
package com.misania.cinemaonlinefree;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

/** Opens the results of a submitted query in a new movuarea. */
class SearchQueryListener implements SearchView.OnQueryTextListener {

    final movuarea host;
    final SearchView searchView;

    SearchQueryListener(movuarea host, SearchView searchView) {
        this.host = host;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent(host, movuarea.class);
        intent.putExtra("which", query);
        intent.putExtra("title", query);
        host.startActivity(intent);
        // true tells SearchView that the submit is handled, so SearchView does not start its own
        // search intent.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
