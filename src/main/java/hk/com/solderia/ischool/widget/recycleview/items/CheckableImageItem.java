/*
 * A selectable list row showing a title and an optional image, which can be filtered by its title.
 * Binding loads the image through the given Glide RequestManager and shapes it by radius: a circle
 * when negative, unshaped when zero, rounded corners when positive. The item carries a value of
 * any type, which callers read back through getValue.
 */
package hk.com.solderia.ischool.widget.recycleview.items;

import android.view.View;
import android.widget.*;

import com.bumptech.glide.*;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;

import java.util.List;

import lombok.*;

/**
 * Lombok builds a constructor from the final fields in declaration order: request manager, value,
 * url, placeholder resource and title. radius keeps its default until it is set.
 */
@RequiredArgsConstructor
public class CheckableImageItem<T> extends FlexibleItem {

    private final RequestManager requestManager;

    @Getter
    private final T value;

    private final String url;

    private final int placeholderRes;

    private final String title;

    /**
     * The image's corner radius; negative for a circle.
     */
    @Setter
    private int radius = -1;

    /**
     * Identity equality, so items with equal values stay distinct in the adapter.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public boolean filter(String constraint) {
        // Case-insensitive substring match: "AN" matches "Banana", and an empty constraint matches
        // every title.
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
        ImageView image = holder.itemView.findViewById(R.id.image);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(title);
        // A placeholderRes of -1 counts as no placeholder. If there is no url either, the image
        // view is hidden and the request manager is never touched.
        boolean hasImage = url != null || placeholderRes != -1;
        image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            RequestBuilder<?> request = requestManager.load(url).placeholder(placeholderRes);
            // Radius -1 (the default) crops to a circle, 0 leaves the image unshaped, and 8, for
            // example, rounds the corners by 8 pixels.
            if (radius < 0) {
                request = request.circleCrop();
            } else if (radius > 0) {
                request = request.transform(new RoundedCorners(radius));
            }
            request.into(image);
        }
    }
}
