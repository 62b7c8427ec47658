/*
 * Dialog button handler that only cancels the dialog; the stored owner activity is kept but never
 * used here.
 */
package com.misania.cinemaonlinefree;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final movugras owner;

    CancelClickListener(movugras owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
