/*
 * The property can be absent, and query then appends the text "null".
 */
package com.misania.cinemaonlinefree;

/** The VM version, sent with each server request. */
class JavaInfo {

    static String getValue() {
        return System.getProperty("java.vm.version");
    }
}
