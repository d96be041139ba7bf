/*
 * Provides typed access to activity_waiting_charge: under a LinearLayout root it exposes a
 * RecyclerView, a SwipeRefreshLayout, a Toolbar and a TextView for the empty state. Callers
 * inflate through either overload or bind an existing view, and the inflate path always ends in
 * bind. bind checks the four children in a fixed order before constructing anything. Its shape
 * matches the slots binding, with rvWaitingCharge in place of rvSlots.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class ActivityWaitingChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other three view fields, this is never null once constructed, because bind throws
   * before calling the constructor if any lookup fails.
   */
  @NonNull
  public final RecyclerView rvWaitingCharge;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityWaitingChargeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWaitingCharge, @NonNull SwipeRefreshLayout srl,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvWaitingCharge = rvWaitingCharge;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; attach getRoot() yourself, or pass a parent to the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_waiting_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingChargeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found. For example, a layout without srl stops at srl and never looks up toolbar or tvEmpty.
    missingId: {
      id = R.id.rvWaitingCharge;
      RecyclerView rvWaitingCharge = ViewBindings.findChildViewById(rootView, id);
      if (rvWaitingCharge == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityWaitingChargeBinding((LinearLayout) rootView, rvWaitingCharge, srl,
          toolbar, tvEmpty);
    }
    // The name comes from the view's resources, so the message shows the resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
