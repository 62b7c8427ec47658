/*
 * The consent screen, started by movugreat while no "consent" setting exists. The dialog's
 * listeners get this activity, and onOkConfirmed stores consent = OK, after which movugreat no
 * longer opens this screen.
 */
package com.misania.cinemaonlinefree;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import base.app.storage.PrefManager;

/** Asks the user to accept the terms and the privacy policy. */
public class movugras extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(R.string.consent_message)
                .setPositiveButton("OK", new OkClickListener(this))
                .setNegativeButton("Cancel", new CancelClickListener(this))
                .show();
    }

    void onOkConfirmed() {
        new PrefManager(this).setString("consent", "OK");
    }
}
