/*
 * Draws a horizontal divider strip beneath the rows of a RecyclerView. getItemOffsets reserves
 * offset pixels under each row that gets a divider, and onDraw paints the drawable into exactly
 * that strip. Both rely on hasDivider, so they always agree. The last row gets no divider unless
 * withBottomEdge(true) is set. The with- methods return this so calls can be chained.
 */
package hk.com.solderia.ischool.widget.recycleview.decorations;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    /**
     * Divider thickness in pixels, used both for the reserved space and for the drawn height.
     */
    private int offset = 1;

    private boolean bottomEdge;

    public DividerItemDecoration(Context context) {
        this(context, R.color.gray_divider);
    }

    public DividerItemDecoration(Context context, int dividerRes) {
        divider = ContextCompat.getDrawable(context, dividerRes);
    }

    public DividerItemDecoration withOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public DividerItemDecoration withBottomEdge(boolean bottomEdge) {
        this.bottomEdge = bottomEdge;
        return this;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        // With three items, positions 0 and 1 get a divider and position 2 does not, unless
        // bottomEdge is set.
        return bottomEdge || parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? offset : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // Spans the full list width from the child's bottom to bottom plus offset, which
                // is the space getItemOffsets reserved.
                divider.setBounds(0, child.getBottom(), parent.getWidth(), child.getBottom() + offset);
                divider.draw(canvas);
            }
        }
    }
}
