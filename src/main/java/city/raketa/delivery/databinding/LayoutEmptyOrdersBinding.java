/*
 * Binds the layout_empty_orders views: inflate builds the tree from the layout resource and passes
 * its root to bind, which looks up the button and the LinearLayout by id and treats the root
 * FrameLayout itself as llEmptyOrders. The private constructor receives the root twice, as
 * rootView and as llEmptyOrders, so both fields name the same view. The first child that cannot be
 * found ends the lookups and is reported by resource name in a NullPointerException.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class LayoutEmptyOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNavigateToCenter;

  @NonNull
  public final FrameLayout llEmptyOrders;

  @NonNull
  public final LinearLayout llNavigateToCenter;

  private LayoutEmptyOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnNavigateToCenter, @NonNull FrameLayout llEmptyOrders,
      @NonNull LinearLayout llNavigateToCenter) {
    this.rootView = rootView;
    this.btnNavigateToCenter = btnNavigateToCenter;
    this.llEmptyOrders = llEmptyOrders;
    this.llNavigateToCenter = llNavigateToCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_orders, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNavigateToCenter;
      Button btnNavigateToCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateToCenter == null) {
        break missingId;
      }

      // The root is cast only after btnNavigateToCenter is found, so a root lacking that child
      // fails with the missing-id exception before any ClassCastException from this cast.
      FrameLayout llEmptyOrders = (FrameLayout) rootView;

      id = R.id.llNavigateToCenter;
      LinearLayout llNavigateToCenter = ViewBindings.findChildViewById(rootView, id);
      if (llNavigateToCenter == null) {
        break missingId;
      }

      return new LayoutEmptyOrdersBinding((FrameLayout) rootView, btnNavigateToCenter,
          llEmptyOrders, llNavigateToCenter);
    }
    // Reached only through a break, so id holds the lookup that failed, e.g.
    // R.id.llNavigateToCenter when the button exists but that layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
