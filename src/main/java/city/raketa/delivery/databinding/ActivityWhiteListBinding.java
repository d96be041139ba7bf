/*
 * Binds activity_white_list, a LinearLayout screen with a next button and two FrameLayout and
 * TextView pairs, one labelled for battery optimization and one for location permissions. The
 * static inflate overloads load the layout and delegate to bind. bind resolves all five children
 * by id before constructing, so a partly bound instance cannot exist. The binding holds strong
 * references to these views for as long as it is itself referenced.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class ActivityWhiteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout flBatteryOptimization;

  @NonNull
  public final FrameLayout flLocationPermissions;

  @NonNull
  public final TextView tvBatteryOptimization;

  @NonNull
  public final TextView tvLocationPermissions;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityWhiteListBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull FrameLayout flBatteryOptimization, @NonNull FrameLayout flLocationPermissions,
      @NonNull TextView tvBatteryOptimization, @NonNull TextView tvLocationPermissions) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flBatteryOptimization = flBatteryOptimization;
    this.flLocationPermissions = flLocationPermissions;
    this.tvBatteryOptimization = tvBatteryOptimization;
    this.tvLocationPermissions = tvLocationPermissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_white_list, parent, false);
    if (attachToParent) {
      // addView appends root after any children parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteListBinding bind(@NonNull View rootView) {
    int id;
    // Checks go btnNext, then the two containers, then the two labels. The first one missing is
    // the one reported, and nothing after it is looked up.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.flBatteryOptimization;
      FrameLayout flBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (flBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.flLocationPermissions;
      FrameLayout flLocationPermissions = ViewBindings.findChildViewById(rootView, id);
      if (flLocationPermissions == null) {
        break missingId;
      }

      id = R.id.tvBatteryOptimization;
      TextView tvBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.tvLocationPermissions;
      TextView tvLocationPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissions == null) {
        break missingId;
      }

      // The root cast assumes bind received the LinearLayout root of this layout, as inflate
      // supplies it.
      return new ActivityWhiteListBinding((LinearLayout) rootView, btnNext, flBatteryOptimization,
          flLocationPermissions, tvBatteryOptimization, tvLocationPermissions);
    }
    // Reports the missing view as a NullPointerException carrying its resource name rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
