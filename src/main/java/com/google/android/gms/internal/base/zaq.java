/*
 * Holds the ints 1 and 2 and an array of both.
 */
package com.google.android.gms.internal.base;

public final class zaq
{
    private static final int zasi = 1;
    public static final int zasj = 2;
    private final static int[] zask = {zasi, zasj};
}
