/*
 * When the host's list is scrolled to its last item and no load is running, this marks loading,
 * advances the host's page and starts a category load for that page.
 */
package com.misania.cinemaonlinefree;

import androidx.recyclerview.widget.RecyclerView;

import base.app.util.TextCipher;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final movulra host;

    LoadMoreScrollListener(movulra host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = host.layoutManager.getChildCount();
        int totalItemCount = host.layoutManager.getItemCount();
        int firstVisibleItemPosition = host.layoutManager.findFirstVisibleItemPosition();
        // request the next page once the end of the list is reached
        if (!host.isLoading && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
            // Set before the request starts, so later scroll callbacks skip this block while it
            // stays true.
            host.isLoading = true;
            host.page++;
            host.new CategoryLoadTask().execute(TextCipher.decrypt(host.getString(R.string.getcate), "newappslagi") + host.categoryId + "&p=" + host.page + TextCipher.decrypt(host.getString(R.string.javac), "newappslagi") + JavaInfo.getValue() + TextCipher.decrypt(host.getString(R.string.emu), "newappslagi") + EmulatorCheck.getValue() + TextCipher.decrypt(host.getString(R.string.paknam), "newappslagi") + movulra.packageName);
        }
    }
}
