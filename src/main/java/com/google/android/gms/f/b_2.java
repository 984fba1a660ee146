/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.android.gms.f;

public final class b_2 {
}
