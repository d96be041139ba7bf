/*
 * Binds activity_main, whose DrawerLayout root has a FrameLayout, a LinearLayout, a
 * NavigationView, a Toolbar and a TextView below it. inflate produces an unattached tree and hands
 * it to bind. bind takes the drawer from the root itself, then resolves the five child ids in
 * field order and throws for the first one absent. Every field is final, so the binding stays tied
 * to the tree passed to bind.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import city.raketa.delivery.R;

/**
 * The root is a DrawerLayout exposed twice: getRoot() and drawerLayout return the same object. The
 * navigation header is inflated by the NavigationView and has no fields here.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGps;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llLogout,
      @NonNull NavigationView navigationView, @NonNull Toolbar toolbar, @NonNull TextView tvGps) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.llLogout = llLogout;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
    this.tvGps = tvGps;
  }

  /**
   * Declared with the DrawerLayout return type, so callers get the drawer without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the DrawerLayout root without layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root of another class fails with
    // ClassCastException before id is ever set.
    missingId: {
      // The root, taken by cast because findChildViewById searches only below the root.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // frameLayout is searched first, so id holds a real value before any break can happen.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, frameLayout, llLogout,
          navigationView, toolbar, tvGps);
    }
    // Reached only through a break; id then holds the last id tried, which is the one whose view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
