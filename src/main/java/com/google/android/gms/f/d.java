/*
 * Wraps one int, fixed at construction and returned by a().
 */
package com.google.android.gms.f;

public class d {
    public static final int b = 5;
    public static final int a = 4;
    private int c;

    public d(int val) {
        this.c = val;
    }

    public int a() {
        return this.c;
    }
}
