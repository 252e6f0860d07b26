/*
 * Shows a list of items with a search box in the options menu that filters it, and can let the
 * user pick one item and hand back its converted value. The static create methods build the
 * adapter, wire the click handler and store the converter and listener before the fragment is
 * shown. onViewCreated then attaches that adapter to the list and registers the search menu. The
 * click handler, the search callbacks and onBackPress all act on the same adapter, so filtering
 * and selection share one state.
 */
package hk.com.solderia.ischool.widget.recycleview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.OptionalInt;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.FragmentFilterableRecyclerViewBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import java.util.List;

/**
 * Fragment with only one OptionMenu search item
 *
 * @param <C> Specific AbstractCenterRecord Instance
 * @param <S> Specific ParentStudentRecord Instance
 * @param <I> Specific FlexibleItem Instance
 */
public class FilterableRecyclerViewFragment<C extends AbstractCenterRecord, S extends ParentStudentRecord, I extends FlexibleItem, E>
        extends AbstractBaseFragment<CustomBackendApplication<C, S>, C, S>
        implements OnBackCallback {

    /**
     * Receives the chosen values once an item is picked or back navigation is triggered.
     */
    public interface OnSelectItemListener<E> {

        void onSelectItems(final List<E> results);

    }

    /**
     * Supplies the search field's hint text.
     */
    private ILocalization localization;

    private FlexibleAdapter<I> adapter;

    /**
     * Turns a selected adapter item back into the caller's value type in onBackPress.
     */
    private Function<I, E> itemConverter;

    private OnSelectItemListener<E> onSelectItemListener;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    private FragmentFilterableRecyclerViewBinding binding;

    /**
     * Selection is only enabled when a listener is given; without one, clicks are not consumed and
     * nothing is ever reported.
     */
    public static <C extends AbstractCenterRecord, S extends ParentStudentRecord, I extends FlexibleItem, E>
    FilterableRecyclerViewFragment<C, S, I, E> create(final ILocalization localization,
                                                      final List<I> items,
                                                      final Function<I, E> itemConverter,
                                                      final OptionalInt selected,
                                                      final OnSelectItemListener<E> onSelectItemListener) {
        FilterableRecyclerViewFragment<C, S, I, E> fragment = new FilterableRecyclerViewFragment<>();
        // Kept across configuration changes, as its fields come only from here.
        fragment.setRetainInstance(true);

        fragment.localization = localization;

        fragment.adapter = new FlexibleAdapter<>(items);
        fragment.adapter.setNotifyChangeOfUnfilteredItems(true);
        // In SINGLE mode a tap toggles that row: tapping position 3 with nothing selected selects
        // it and reports it at once, while tapping the already selected row deselects it and
        // reports nothing.
        fragment.adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            if (onSelectItemListener != null) {
                fragment.adapter.toggleSelection(position);

                if (fragment.adapter.isSelected(position)) {
                    // Reports the selection through onBackPress and does not close the fragment
                    // itself.
                    fragment.onBackPress();
                }

                return true;
            } else {
                return false;
            }
        });

        fragment.itemConverter = itemConverter;

        // SINGLE mode keeps at most one row selected, so a new tap replaces the previous choice.
        if (onSelectItemListener != null) {
            fragment.adapter.setMode(FlexibleAdapter.Mode.SINGLE);
            // The preselected index is a position in the items list as passed in, applied before
            // any filter.
            selected.ifPresent(i -> fragment.adapter.toggleSelection(i));
            fragment.onSelectItemListener = onSelectItemListener;
        }

        return fragment;
    }

    /**
     * Converts caller values into adapter items with toItem, then delegates to the other create
     * method.
     */
    public static <C extends AbstractCenterRecord, S extends ParentStudentRecord, I extends FlexibleItem, E>
    FilterableRecyclerViewFragment<C, S, I, E> create(final ILocalization localization,
                                                      final List<E> items,
                                                      final Function<E, I> toItem,
                                                      final Function<I, E> itemConverter,
                                                      final OptionalInt selected,
                                                      final OnSelectItemListener<E> onSelectItemListener) {
        return create(localization, Stream.ofNullable(items)
                .map(toItem)
                .toList(), itemConverter, selected, onSelectItemListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFilterableRecyclerViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped because the retained fragment outlives its views and must not hold on to a
        // destroyed layout.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);
        // Adds a divider between rows and also below the last row.
        binding.list.addItemDecoration(new DividerItemDecoration(activity)
                .withOffset(1).withBottomEdge(true));

        // Bound to the view lifecycle at RESUMED, so the search item appears while the view is
        // resumed and is removed when it drops below that state.
        requireActivity().addMenuProvider(new MenuProvider() {

            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.search, menu);

                final MenuItem menuItem = menu.findItem(R.id.search);

                final SearchView searchView = (SearchView) menuItem.getActionView();
                searchView.setQueryHint(localization.getTitle("Search"));
                searchView.setSubmitButtonEnabled(false);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(final String newFilter) {
                        ActivityUtils.hideKeyboard();
                        // Submitting only hides the keyboard and then applies the same filtering
                        // as typing.
                        return onQueryTextChange(newFilter);
                    }

                    @Override
                    public boolean onQueryTextChange(final String newFilter) {
                        // Skips refiltering when the text equals the current filter, for example
                        // after a submit that follows typing of the same query.
                        if (adapter.hasNewFilter(newFilter)) {
                            LOGGER.debug("New Search Keyword: {}", newFilter);
                            adapter.setFilter(newFilter);
                            adapter.filterItems();
                        }

                        return true;
                    }
                });
                // Clearing the filter restores the full list; returning false leaves the
                // SearchView's own close behaviour in place.
                searchView.setOnCloseListener(() -> {
                    adapter.setFilter("");
                    adapter.filterItems();
                    return false;
                });

                final EditText editText = searchView.findViewById(R.id.search_src_text);
                // Looks up the SearchView's internal text field by its library id to make the
                // typed text white.
                editText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // The toolbar's up arrow reports the selection the same way the back action does.
                if (menuItem.getItemId() == android.R.id.home) {
                    onBackPress();
                    return true;
                }

                return false;
            }

        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Maps each selected position to its adapter item and then through itemConverter, so with one
     * row selected the listener gets a one-element list. With nothing selected, it gets the list
     * built from no positions.
     */
    @Override
    public void onBackPress() {
        // Without a listener or converter, back navigation reports nothing.
        if (onSelectItemListener != null && itemConverter != null) {
            final List<E> results = Stream.ofNullable(adapter.getSelectedPositions())
                    .map(position -> adapter.getItem(position))
                    .map(itemConverter)
                    .toList();

            onSelectItemListener.onSelectItems(results);
        }
    }

}
