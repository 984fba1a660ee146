/* Stand-in for appcompat-v7's LinearLayoutManager: lays a RecyclerView's items out in a line. */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // This stub reads the orientation only in setLayoutManager, whereas the library relays out
        // on change.
        this.orientation = orientation;
    }

    @Override
    int getOrientation() {
        return orientation;
    }
}
