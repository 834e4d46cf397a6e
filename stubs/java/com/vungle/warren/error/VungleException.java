// Stand-in for the Vungle SDK's error: an exception with an int code.
package com.vungle.warren.error;

public class VungleException extends Exception {

    public static final int NO_SERVE = 1;

    public VungleException(int code) {
        super(code == NO_SERVE ? "No serve" : "Vungle error " + code);
    }
}
