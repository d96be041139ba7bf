/*
 * Gives typed access to fragment_reports: under a swipe-to-refresh root sit three CardViews and
 * ten TextViews for the report figures and the period bounds. bind checks its children in
 * alphabetical order of their ids and takes srl from the root between the cards and the text
 * views. Only once all children are found does it build the binding through the fifteen-argument
 * constructor. The binding stores view references and nothing else, so filling in values and
 * handling refresh is left to whoever holds it.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

/**
 * The root is a SwipeRefreshLayout exposed twice: getRoot() and srl return the same object.
 */
public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cvDeliveredOrdersReport;

  @NonNull
  public final CardView cvPeriod;

  @NonNull
  public final CardView cvWaitingChargeReport;

  /**
   * A refresh listener or refreshing flag set through this field acts on the root, since it is
   * that same object.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvActiveHours;

  @NonNull
  public final TextView tvActiveHoursSubtitle;

  @NonNull
  public final TextView tvCompletedOrders;

  @NonNull
  public final TextView tvDeliveredOrdersReport;

  @NonNull
  public final TextView tvPeriodEnd;

  @NonNull
  public final TextView tvPeriodStart;

  @NonNull
  public final TextView tvReservedHours;

  @NonNull
  public final TextView tvReservedHoursSubtitle;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvWaitingChargeReport;

  /**
   * The argument order matches both the field order and the lookup order in bind. Ten of the
   * parameters share the TextView type, so a swapped pair would still compile; keep the three
   * orders aligned when adding a view.
   */
  private FragmentReportsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView cvDeliveredOrdersReport, @NonNull CardView cvPeriod,
      @NonNull CardView cvWaitingChargeReport, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvActiveHours, @NonNull TextView tvActiveHoursSubtitle,
      @NonNull TextView tvCompletedOrders, @NonNull TextView tvDeliveredOrdersReport,
      @NonNull TextView tvPeriodEnd, @NonNull TextView tvPeriodStart,
      @NonNull TextView tvReservedHours, @NonNull TextView tvReservedHoursSubtitle,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvWaitingChargeReport) {
    this.rootView = rootView;
    this.cvDeliveredOrdersReport = cvDeliveredOrdersReport;
    this.cvPeriod = cvPeriod;
    this.cvWaitingChargeReport = cvWaitingChargeReport;
    this.srl = srl;
    this.tvActiveHours = tvActiveHours;
    this.tvActiveHoursSubtitle = tvActiveHoursSubtitle;
    this.tvCompletedOrders = tvCompletedOrders;
    this.tvDeliveredOrdersReport = tvDeliveredOrdersReport;
    this.tvPeriodEnd = tvPeriodEnd;
    this.tvPeriodStart = tvPeriodStart;
    this.tvReservedHours = tvReservedHours;
    this.tvReservedHoursSubtitle = tvReservedHoursSubtitle;
    this.tvTotalIncome = tvTotalIncome;
    this.tvWaitingChargeReport = tvWaitingChargeReport;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the swipe root unattached, so the caller must add
    // getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    int id;
    // There are thirteen lookups that can fail, and the reported id is the first missing one in
    // this order. If tvPeriodEnd and tvTotalIncome are both absent, the message names tvPeriodEnd
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.cvDeliveredOrdersReport;
      CardView cvDeliveredOrdersReport = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveredOrdersReport == null) {
        break missingId;
      }

      id = R.id.cvPeriod;
      CardView cvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (cvPeriod == null) {
        break missingId;
      }

      id = R.id.cvWaitingChargeReport;
      CardView cvWaitingChargeReport = ViewBindings.findChildViewById(rootView, id);
      if (cvWaitingChargeReport == null) {
        break missingId;
      }

      // The root, taken by cast because findChildViewById searches only below the root.
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

      // The text view lookups begin here; srl, taken just above, is the only field that cannot be
      // reported missing.
      id = R.id.tvActiveHours;
      TextView tvActiveHours = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveHours == null) {
        break missingId;
      }

      id = R.id.tvActiveHoursSubtitle;
      TextView tvActiveHoursSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveHoursSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCompletedOrders;
      TextView tvCompletedOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedOrders == null) {
        break missingId;
      }

      id = R.id.tvDeliveredOrdersReport;
      TextView tvDeliveredOrdersReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredOrdersReport == null) {
        break missingId;
      }

      id = R.id.tvPeriodEnd;
      TextView tvPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodEnd == null) {
        break missingId;
      }

      id = R.id.tvPeriodStart;
      TextView tvPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodStart == null) {
        break missingId;
      }

      id = R.id.tvReservedHours;
      TextView tvReservedHours = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedHours == null) {
        break missingId;
      }

      id = R.id.tvReservedHoursSubtitle;
      TextView tvReservedHoursSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedHoursSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tvWaitingChargeReport;
      TextView tvWaitingChargeReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingChargeReport == null) {
        break missingId;
      }

      // Both this cast and the earlier one for srl need rootView to be a SwipeRefreshLayout. The
      // earlier cast fails first, before any text view is looked up.
      return new FragmentReportsBinding((SwipeRefreshLayout) rootView, cvDeliveredOrdersReport,
          cvPeriod, cvWaitingChargeReport, srl, tvActiveHours, tvActiveHoursSubtitle,
          tvCompletedOrders, tvDeliveredOrdersReport, tvPeriodEnd, tvPeriodStart, tvReservedHours,
          tvReservedHoursSubtitle, tvTotalIncome, tvWaitingChargeReport);
    }
    // Converts the failed int id to its resource name, so the message shows a readable identifier
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
