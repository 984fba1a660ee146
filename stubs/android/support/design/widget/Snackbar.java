/* Stand-in for the design library's Snackbar: show() puts its text at the bottom of the screen. */
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup parent;
    private final TextView view;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 24, 32, 24);
    }

    /** Shown in the screen's content frame (android.R.id.content) above view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        View parent = view;
        while (parent.getId() != android.R.id.content && parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
        }
        return new Snackbar((ViewGroup) parent, text);
    }

    /**
     * The duration is ignored and the text never hides; the library hides timed ones.
     */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
