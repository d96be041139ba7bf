/*
 * Binds fragment_schedules: a CoordinatorLayout root containing a SwipeRefreshLayout, a
 * RecyclerView and an included user-state layout. bind resolves the include first and wraps it in
 * a LayoutUserStateBinding. It then finds the list and the swipe layout, throwing with the id of
 * the first child not found. Unlike the reports and archived-orders bindings, srl here is a child
 * found by id, not the root.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

/**
 * The root is a CoordinatorLayout, so the included layout_user_state (clStateContainer) can carry
 * a bottom sheet behavior.
 */
public final class FragmentSchedulesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is a nested binding object rather than a View, built from the include's root view
   * during bind.
   */
  @NonNull
  public final LayoutUserStateBinding clStateContainer;

  @NonNull
  public final RecyclerView rvSchedules;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentSchedulesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutUserStateBinding clStateContainer, @NonNull RecyclerView rvSchedules,
      @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.clStateContainer = clStateContainer;
    this.rvSchedules = rvSchedules;
    this.srl = srl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clStateContainer;
      // The include is looked up by the id it has in this layout and typed as View, then passed
      // whole to the nested bind.
      View clStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStateContainer == null) {
        break missingId;
      }
      // Runs before rvSchedules and srl are checked, so an exception from the nested bind surfaces
      // first even if those views are also missing.
      LayoutUserStateBinding binding_clStateContainer = LayoutUserStateBinding.bind(clStateContainer);

      id = R.id.rvSchedules;
      RecyclerView rvSchedules = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedules == null) {
        break missingId;
      }

      id = R.id.srl;
      // Unlike in the two swipe-root bindings, srl is searched for among the descendants, so the
      // layout must give it this id.
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentSchedulesBinding((CoordinatorLayout) rootView, binding_clStateContainer,
          rvSchedules, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
