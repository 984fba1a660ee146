/* Stand-in for the support annotations' NonNull under the short name that gms/f uses. */
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface af {
}
