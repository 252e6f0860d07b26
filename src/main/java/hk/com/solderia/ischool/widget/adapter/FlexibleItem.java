package hk.com.solderia.ischool.widget.adapter;

import eu.davidea.flexibleadapter.items.*;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * An item of a filterable list: it tells whether it matches a search text.
 */
public abstract class FlexibleItem extends AbstractFlexibleItem<FlexibleViewHolder> implements IFilterable<String> {
}
