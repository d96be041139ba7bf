/*
 * Binds the item_slot layout's views to typed fields: inflate builds the tree from the layout
 * resource and hands its root to bind, which looks up four required children by id and passes them
 * to the private constructor. The root is cast to ConstraintLayout and stored both as rootView and
 * as clContainer, so the two fields name one view. The first child that cannot be found stops the
 * lookups and raises a NullPointerException naming its id.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class ItemSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  private ItemSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flState,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flState = flState;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; any
    // attaching happens just below, so bind always receives the layout's own root, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotBinding bind(@NonNull View rootView) {
    // Runs before the lookups, so a root that is not a ConstraintLayout throws ClassCastException
    // even when every child exists.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    // id is set before each search, so a break leaves it on the first absent view: if flState
    // exists but tvState does not, the message names tvState and the later lookups never run.
    missingId: {
      id = R.id.flState;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemSlotBinding((ConstraintLayout) rootView, clContainer, flState, tvState, tvTime,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
