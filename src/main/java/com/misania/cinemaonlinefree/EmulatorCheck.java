/*
 * Read from Build on every call; either match alone gives "1", and movugreat.query appends the
 * result.
 */
package com.misania.cinemaonlinefree;

import android.os.Build;

/** "1" when Build says the app runs in an emulator, else "0"; sent with each server request. */
class EmulatorCheck {

    static String getValue() {
        return Build.FINGERPRINT.contains("generic") || Build.MODEL.contains("Emulator") ? "1" : "0";
    }
}
