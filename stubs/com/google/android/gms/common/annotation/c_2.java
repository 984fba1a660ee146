/* Stand-in for Play services' marker annotation that gms/f puts on its API types. */
package com.google.android.gms.common.annotation;

public @interface c_2 {
}
