/* Stand-in for appcompat-v7's AppCompatDelegate: the framework draws vector resources itself. */
package android.support.v7.app;

public abstract class AppCompatDelegate {

    /** Nothing to switch on: the framework already loads vector drawables from resources. */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
