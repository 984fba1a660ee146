/*
 * Extends CommonStatusCodes with fourteen int codes, 12000 through 12013, under single-letter
 * names. The private constructor keeps the class from being instantiated.
 */
package com.google.android.gms.f;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class h extends CommonStatusCodes {
    /**
     * The declarations are out of numeric order, but the values run consecutively with no gaps.
     */
    public static final int q = 12000;
    public static final int z = 12009;

    public static final int A = 12010;

    public static final int B = 12011;

    public static final int C = 12012;

    public static final int D = 12013;

    public static final int r = 12001;

    public static final int s = 12002;

    public static final int t = 12003;

    public static final int u = 12004;

    public static final int v = 12005;

    public static final int w = 12006;

    public static final int x = 12007;

    public static final int y = 12008;

    private h() {
    }
}
