/*
 * Binds fragment_archived_orders, whose SwipeRefreshLayout root contains a RecyclerView of
 * archived orders and an included empty-state layout. bind finds the include's root view by id,
 * passes it to LayoutEmptyOrdersBinding.bind and keeps that nested binding as a field. The
 * empty-state views are then reached through that nested object. The swipe layout is not searched
 * for but taken from the root itself.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

/**
 * The root is a SwipeRefreshLayout exposed twice: getRoot() and srl return the same object.
 * llEmptyOrdersContainer is the included layout_empty_orders, typed as its binding.
 */
public final class FragmentArchivedOrdersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This field is a binding object, not a View; the included layout's views are reached through
   * it.
   */
  @NonNull
  public final LayoutEmptyOrdersBinding llEmptyOrdersContainer;

  @NonNull
  public final RecyclerView rvArchivedOrders;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentArchivedOrdersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutEmptyOrdersBinding llEmptyOrdersContainer,
      @NonNull RecyclerView rvArchivedOrders, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.llEmptyOrdersContainer = llEmptyOrdersContainer;
    this.rvArchivedOrders = rvArchivedOrders;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchivedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Because srl is the root, attaching getRoot() attaches the swipe layout itself, with the list
    // and empty state inside it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchivedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_archived_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchivedOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llEmptyOrdersContainer;
      // Typed as a plain View because it is only handed on to the nested bind below.
      View llEmptyOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyOrdersContainer == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here unchanged and does not pass
      // through this method's missing-id message. It happens before rvArchivedOrders is checked.
      LayoutEmptyOrdersBinding binding_llEmptyOrdersContainer = LayoutEmptyOrdersBinding.bind(llEmptyOrdersContainer);

      id = R.id.rvArchivedOrders;
      RecyclerView rvArchivedOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvArchivedOrders == null) {
        break missingId;
      }

      // The root, taken by cast because findChildViewById searches only below the root.
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

      return new FragmentArchivedOrdersBinding((SwipeRefreshLayout) rootView,
          binding_llEmptyOrdersContainer, rvArchivedOrders, srl);
    }
    // Only the include or rvArchivedOrders can be reported here; srl cannot be missing because it
    // is the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
