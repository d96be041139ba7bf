/*
 * Binds the item_report_delivered_order layout, whose LinearLayout root holds four text views and
 * a RecyclerView, rvPayments. Calls run through inflate into bind. bind resolves the five children
 * in field order and returns a binding whose references never change, or throws naming the first
 * child id it could not find. No adapter or layout manager is set on the RecyclerView here.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class ItemReportDeliveredOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A list nested inside the row; this binding only hands out the reference and configures nothing
   * on it.
   */
  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvTitle;

  private ItemReportDeliveredOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPayments, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvRoute, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPayments = rvPayments;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvRoute = tvRoute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDeliveredOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDeliveredOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_report_delivered_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rvPayments is searched first and tvTitle last. The first null breaks out of the labeled block
   * with id still set to that view, and the views after it are not searched.
   */
  @NonNull
  public static ItemReportDeliveredOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children exist at this point; the cast still throws ClassCastException when the
      // root passed in is not a LinearLayout.
      return new ItemReportDeliveredOrderBinding((LinearLayout) rootView, rvPayments, tvDate,
          tvDescription, tvRoute, tvTitle);
    }
    // For example, a layout without tvRoute gives a message ending in package:id/tvRoute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
