/*
 * Binds the fragment_active_orders layout: a SwipeRefreshLayout root, also exposed as srl, a
 * RecyclerView, and an included sub-layout wrapped in its own LayoutEmptyOrdersBinding. bind finds
 * the included view and binds it through LayoutEmptyOrdersBinding.bind right away. Only then does
 * it look up the RecyclerView and cast the root for srl. The nested bind therefore runs even when
 * the later RecyclerView check fails.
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

public final class FragmentActiveOrdersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds a binding object, not a view. The included layout's children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutEmptyOrdersBinding llEmptyOrdersContainer;

  @NonNull
  public final RecyclerView rvActiveOrders;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentActiveOrdersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutEmptyOrdersBinding llEmptyOrdersContainer,
      @NonNull RecyclerView rvActiveOrders, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.llEmptyOrdersContainer = llEmptyOrdersContainer;
    this.rvActiveOrders = rvActiveOrders;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveOrdersBinding bind(@NonNull View rootView) {
    // Если обязательного view нет, выходим из блока и бросаем NPE с именем ресурса.
    int id;
    missingId: {
      id = R.id.llEmptyOrdersContainer;
      // Found as a plain View. Any type requirement is left to LayoutEmptyOrdersBinding.bind.
      View llEmptyOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyOrdersContainer == null) {
        break missingId;
      }
      // Runs before rvActiveOrders is checked, so an exception from the nested bind comes ahead of
      // a missing-RecyclerView error.
      LayoutEmptyOrdersBinding binding_llEmptyOrdersContainer = LayoutEmptyOrdersBinding.bind(llEmptyOrdersContainer);

      id = R.id.rvActiveOrders;
      RecyclerView rvActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveOrders == null) {
        break missingId;
      }

      // srl is the root itself, taken by casting because findChildViewById never returns the root.
      // A root of another type throws ClassCastException here.
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

      return new FragmentActiveOrdersBinding((SwipeRefreshLayout) rootView,
          binding_llEmptyOrdersContainer, rvActiveOrders, srl);
    }
    // id is either llEmptyOrdersContainer or rvActiveOrders, whichever lookup returned null. It is
    // resolved into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
