/*
 * View binding for a layout whose root is itself a RecyclerView, so the root and list are the same
 * view.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.*;

import androidx.annotation.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hk.com.solderia.ischool.ui.R;

public final class FragmentFilterableRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentFilterableRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterableRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_filterable_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterableRecyclerViewBinding bind(@NonNull View rootView) {
    // This check also catches callers that ignore the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with ClassCastException if the layout root is not a RecyclerView.
    RecyclerView list = (RecyclerView) rootView;
    return new FragmentFilterableRecyclerViewBinding(list, list);
  }
}
