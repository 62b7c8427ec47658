/*
 * Drives paging for movuarea's search grid. On each scroll it checks whether the last item is on
 * screen and, if no load is running, starts a CourseLoadTask for the next page. It shares
 * isRefreshing, page and layoutManager with the host.
 */
package com.misania.cinemaonlinefree;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import base.app.util.TextCipher;

/** Asks for the next search page of movuarea.category when the grid is scrolled to its end. */
class CourseListScrollListener extends RecyclerView.OnScrollListener {

    final movuarea host;

    CourseListScrollListener(movuarea host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = host.layoutManager.getChildCount();
        int totalItemCount = host.layoutManager.getItemCount();
        // Example: with 6 items, the first visible at 2 and 4 on screen, 4 + 2 >= 6, so a load
        // starts. An empty grid reports -1 as its first position and is skipped.
        int firstVisibleItemPosition = host.layoutManager.findFirstVisibleItemPosition();
        // bindAdapter clears isRefreshing once the page is shown
        if (!host.isRefreshing && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
            // Set before the request so that further scroll events during the fetch do not queue
            // duplicate pages.
            host.isRefreshing = true;
            host.page++;
            // Uri.encode keeps a query such as "the kid" intact in the URL, and the page sent is
            // the value just incremented.
            host.new CourseLoadTask().execute(TextCipher.decrypt(host.getString(R.string.getsear), "newappslagi") + Uri.encode(movuarea.category) + "&p=" + host.page + movugreat.query(host));
        }
    }
}
