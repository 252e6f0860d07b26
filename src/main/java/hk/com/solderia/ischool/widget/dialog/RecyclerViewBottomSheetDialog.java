/*
 * Shows a bottom sheet with a title above a vertical list of checkable image items, where one item
 * can be preselected and tapping any item reports its value and closes the sheet. The constructor
 * builds the whole view tree once. setItems then installs a new adapter on each call. The recycler
 * view is exposed through its getter so callers can inspect or adjust the list.
 */
package hk.com.solderia.ischool.widget.dialog;

import android.content.Context;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.annimon.stream.function.Consumer;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import java.util.List;

import lombok.Getter;

public class RecyclerViewBottomSheetDialog<T> extends BottomSheetDialog {

    private final TextView title;

    @Getter
    private final RecyclerView recyclerView;

    public RecyclerViewBottomSheetDialog(Context context, int divider, int backgroundColor) {
        super(context);
        title = new TextView(context);
        // Padding is in raw pixels, 32 on every side.
        title.setPadding(32, 32, 32, 32);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider argument is a resource id handed to DividerItemDecoration, which draws it
        // under every row except the last.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, divider));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(backgroundColor);
        content.addView(title);
        content.addView(recyclerView);
        setContentView(content);
    }

    public RecyclerViewBottomSheetDialog(Context context, int divider, int backgroundColor, int peekHeight) {
        this(context, divider, backgroundColor);
        // Peek height is how much of the sheet shows while it is collapsed.
        getBehavior().setPeekHeight(peekHeight);
    }

    public void setTitle(CharSequence title) {
        this.title.setText(title);
    }

    public void setItems(List<CheckableImageItem<T>> items, T selected, Consumer<T> onSelect) {
        FlexibleAdapter<CheckableImageItem<T>> adapter = new FlexibleAdapter<>(items);
        // Single mode allows at most one selected row. The loop preselects the row whose value
        // equals selected.
        adapter.setMode(FlexibleAdapter.Mode.SINGLE);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getValue().equals(selected)) {
                adapter.toggleSelection(i);
            }
        }
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            // The chosen value is reported first, and the sheet is dismissed afterwards.
            onSelect.accept(adapter.getItem(position).getValue());
            dismiss();
            return true;
        });
        recyclerView.setAdapter(adapter);
    }
}
