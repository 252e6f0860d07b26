package hk.com.solderia.ischool.widget.recycleview.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;

import java.util.List;
import java.util.Objects;

/**
 * A row of a value: its image, its title and a check when it is selected.
 */
public class CheckableImageItem<T> extends FlexibleItem {

    private final RequestManager requestManager;

    private final T value;

    private final String url;

    private final int placeholderRes;

    private final String title;

    private int radius = -1;

    public CheckableImageItem(RequestManager requestManager, T value, String url, int placeholderRes, String title) {
        this.requestManager = requestManager;
        this.value = value;
        this.url = url;
        this.placeholderRes = placeholderRes;
        this.title = title;
    }

    public T getValue() {
        return value;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CheckableImageItem && Objects.equals(value, ((CheckableImageItem<?>) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public boolean filter(String constraint) {
        return title.toLowerCase().contains(constraint.toLowerCase());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_checkable_image;
    }

    @Override
    public FlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new FlexibleViewHolder(view, adapter) {
        };
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FlexibleViewHolder holder, int position, List<Object> payloads) {
        final ImageView image = holder.itemView.findViewById(R.id.image);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(title);
        holder.itemView.findViewById(R.id.check).setVisibility(adapter.isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        final boolean hasImage = url != null || placeholderRes != -1;
        image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            RequestBuilder<?> request = requestManager.load(url).placeholder(placeholderRes);
            if (radius < 0) {
                request = request.circleCrop();
            } else if (radius > 0) {
                request = request.transform(new RoundedCorners(radius));
            }
            request.into(image);
        }
    }
}
