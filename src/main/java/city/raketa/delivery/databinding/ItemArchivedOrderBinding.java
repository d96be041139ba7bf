/*
 * Keeps typed references to the views of the item_archived_order layout: one button and seven text
 * views under a LinearLayout root. Both inflate overloads end in bind, which looks up each view
 * below the root in a fixed order. It then either builds the binding or throws, naming the first
 * id it could not find. Every field is final and set once by the private constructor, so bind is
 * the only way to get an instance.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class ItemArchivedOrderBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and returned by getRoot, whose LinearLayout return
   * type is narrower than the View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderDetails;

  @NonNull
  public final TextView tvAddressCommentFrom;

  @NonNull
  public final TextView tvAddressCommentTo;

  @NonNull
  public final TextView tvAddressFrom;

  @NonNull
  public final TextView tvAddressTo;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPartnerFrom;

  private ItemArchivedOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnOrderDetails,
      @NonNull TextView tvAddressCommentFrom, @NonNull TextView tvAddressCommentTo,
      @NonNull TextView tvAddressFrom, @NonNull TextView tvAddressTo, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderState, @NonNull TextView tvPartnerFrom) {
    this.rootView = rootView;
    this.btnOrderDetails = btnOrderDetails;
    this.tvAddressCommentFrom = tvAddressCommentFrom;
    this.tvAddressCommentTo = tvAddressCommentTo;
    this.tvAddressFrom = tvAddressFrom;
    this.tvAddressTo = tvAddressTo;
    this.tvOrderId = tvOrderId;
    this.tvOrderState = tvOrderState;
    this.tvPartnerFrom = tvPartnerFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so LayoutInflater builds no parent layout params for the
   * root until some container adds it.
   */
  @NonNull
  public static ItemArchivedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchivedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_archived_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before searching, so a null result breaks out with id naming exactly
   * that view. With several views absent, only the first in this order is reported:
   * btnOrderDetails, then tvAddressCommentFrom, and so on to tvPartnerFrom.
   */
  @NonNull
  public static ItemArchivedOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOrderDetails;
      Button btnOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvAddressCommentFrom;
      TextView tvAddressCommentFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCommentFrom == null) {
        break missingId;
      }

      id = R.id.tvAddressCommentTo;
      TextView tvAddressCommentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCommentTo == null) {
        break missingId;
      }

      id = R.id.tvAddressFrom;
      TextView tvAddressFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFrom == null) {
        break missingId;
      }

      id = R.id.tvAddressTo;
      TextView tvAddressTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTo == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvPartnerFrom;
      TextView tvPartnerFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerFrom == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast still throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ItemArchivedOrderBinding((LinearLayout) rootView, btnOrderDetails,
          tvAddressCommentFrom, tvAddressCommentTo, tvAddressFrom, tvAddressTo, tvOrderId,
          tvOrderState, tvPartnerFrom);
    }
    // Turns the numeric id back into a resource name; with tvOrderState absent, the message ends
    // in a name of the form package:id/tvOrderState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
