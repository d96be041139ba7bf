/*
 * Holds typed references to the views of the activity_route layout: a LinearLayout root, three
 * buttons, a MapView and a Toolbar. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and either returns a binding whose fields are all non-null
 * or throws, naming the first id it could not find. An instance holds no state beyond these view
 * references, and none of its fields can be reassigned after construction.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import city.raketa.delivery.R;

/**
 * Binds activity_route. mapView is the map stand-in's MapView, so the XML element with that id
 * must be that class.
 */
public final class ActivityRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCenter;

  @NonNull
  public final Button btnZoomIn;

  @NonNull
  public final Button btnZoomOut;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRouteBinding(@NonNull LinearLayout rootView, @NonNull Button btnCenter,
      @NonNull Button btnZoomIn, @NonNull Button btnZoomOut, @NonNull MapView mapView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller must attach getRoot()
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it just tried, so
    // the code after the block reports exactly that view. Success returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.btnCenter;
      Button btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      Button btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      Button btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      // The lookup result is assigned as a MapView, so if the view with this id is of another
      // class the assignment throws a ClassCastException instead of reporting a missing id.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the view passed to bind to be the layout's root; binding
      // a view of another type fails here with a ClassCastException.
      return new ActivityRouteBinding((LinearLayout) rootView, btnCenter, btnZoomIn, btnZoomOut,
          mapView, toolbar);
    }
    // Turns the numeric id into its resource name for the message. Checks run top to bottom, so if
    // both zoom buttons are absent only btnZoomIn is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
