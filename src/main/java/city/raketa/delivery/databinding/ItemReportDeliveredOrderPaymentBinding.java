/*
 * Binds the item_report_delivered_order_payment layout, a LinearLayout root with an amount text
 * view and a title text view. inflate creates the tree, and bind resolves tvAmount, then tvTitle,
 * below the root. Callers get both references, or a NullPointerException naming the absent id.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class ItemReportDeliveredOrderPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTitle;

  private ItemReportDeliveredOrderPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the row is neither attached nor given layout
   * params built by a parent.
   */
  @NonNull
  public static ItemReportDeliveredOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDeliveredOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_report_delivered_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the child lookups are checked for null. The root itself is cast, so a root of another
   * type fails with ClassCastException instead.
   */
  @NonNull
  public static ItemReportDeliveredOrderPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemReportDeliveredOrderPaymentBinding((LinearLayout) rootView, tvAmount, tvTitle);
    }
    // The id is the one assigned just before the failed lookup, turned into a name such as
    // package:id/tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
