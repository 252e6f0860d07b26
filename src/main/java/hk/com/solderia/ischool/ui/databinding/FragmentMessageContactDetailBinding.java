/*
 * View binding for the message detail layout: a LinearLayout root with a message list and a
 * message editor. bind looks up each child by ID and fails with the name of the first missing one.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.*;
import android.widget.LinearLayout;

import androidx.annotation.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.*;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.message.MessageEditor;

public final class FragmentMessageContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MessageEditor messageEditor;

  private FragmentMessageContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull MessageEditor messageEditor) {
    this.rootView = rootView;
    this.list = list;
    this.messageEditor = messageEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageContactDetailBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error can name the view that was not found.
    int id;
    // Any break jumps past the return to the error code below this block.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.message_editor;
      MessageEditor messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentMessageContactDetailBinding((LinearLayout) rootView, list, messageEditor);
    }
    // getResourceName gives "package:id/name", for example ending in ":id/message_editor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
