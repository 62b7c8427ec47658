/*
 * Confirm button handler that returns RESULT_OK to the caller, runs the owner's confirm hook, then
 * closes the owner and the dialog.
 */
package com.misania.cinemaonlinefree;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class OkClickListener implements DialogInterface.OnClickListener {

    final movugras owner;

    OkClickListener(movugras owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("editTextValue", "OK");
        // Set before finish() so the caller receives this result.
        owner.setResult(Activity.RESULT_OK, intent);
        owner.onOkConfirmed();
        owner.finish();
        dialog.dismiss();
    }
}
