package hk.com.solderia.ischool.widget.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.Consumer;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import java.util.List;
import java.util.Objects;

/**
 * A bottom sheet with a title and a list of values to pick one from.
 */
public class RecyclerViewBottomSheetDialog<T> extends BottomSheetDialog {

    private final TextView title;

    private final RecyclerView recyclerView;

    public RecyclerViewBottomSheetDialog(Context context, int divider, int backgroundColor) {
        super(context);
        title = new TextView(context);
        title.setPadding(32, 32, 32, 32);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, divider));
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(backgroundColor);
        content.addView(title);
        content.addView(recyclerView);
        setContentView(content);
    }

    public RecyclerViewBottomSheetDialog(Context context, int divider, int backgroundColor, int peekHeight) {
        this(context, divider, backgroundColor);
        getBehavior().setPeekHeight(peekHeight);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setTitle(CharSequence title) {
        this.title.setText(title);
    }

    public void setItems(List<CheckableImageItem<T>> items, T selected, Consumer<T> onSelect) {
        final FlexibleAdapter<CheckableImageItem<T>> adapter = new FlexibleAdapter<>(items);
        adapter.setMode(FlexibleAdapter.Mode.SINGLE);
        for (int i = 0; i < items.size(); i++) {
            if (selected != null && Objects.equals(items.get(i).getValue(), selected)) {
                adapter.toggleSelection(i);
            }
        }
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            onSelect.accept(adapter.getItem(position).getValue());
            dismiss();
            return true;
        });
        recyclerView.setAdapter(adapter);
    }
}
