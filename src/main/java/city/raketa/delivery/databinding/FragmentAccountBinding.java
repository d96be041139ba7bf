/*
 * Binds the fragment_account layout, whose SwipeRefreshLayout root is exposed both by getRoot and
 * as the public field srl. bind resolves one LinearLayout and four TextViews by id, in order. srl
 * is never looked up; it is taken by casting the root. A caller gets a fully filled binding, or a
 * NullPointerException naming the first missing id.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The same object as srl.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llNotificationsGuide;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvLastLocationUpdate;

  @NonNull
  public final TextView tvNavigator;

  @NonNull
  public final TextView tvNavigatorReset;

  @NonNull
  public final TextView tvUserName;

  private FragmentAccountBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llNotificationsGuide, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvLastLocationUpdate, @NonNull TextView tvNavigator,
      @NonNull TextView tvNavigatorReset, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llNotificationsGuide = llNotificationsGuide;
    this.srl = srl;
    this.tvLastLocationUpdate = tvLastLocationUpdate;
    this.tvNavigator = tvNavigator;
    this.tvNavigatorReset = tvNavigatorReset;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the returned root has no parent and the caller must add it.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Если обязательного view нет, выходим из блока и бросаем NPE с именем ресурса.
    int id;
    missingId: {
      // The first lookup. If the root is not a ViewGroup, findChildViewById returns null here and
      // the error names llNotificationsGuide.
      id = R.id.llNotificationsGuide;
      LinearLayout llNotificationsGuide = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsGuide == null) {
        break missingId;
      }

      // The root itself, cast because findChildViewById only searches below the root. A root of
      // another type throws ClassCastException here, after llNotificationsGuide was found but
      // before any TextView is checked.
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

      id = R.id.tvLastLocationUpdate;
      TextView tvLastLocationUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLocationUpdate == null) {
        break missingId;
      }

      id = R.id.tvNavigator;
      TextView tvNavigator = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigator == null) {
        break missingId;
      }

      id = R.id.tvNavigatorReset;
      TextView tvNavigatorReset = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigatorReset == null) {
        break missingId;
      }

      // Example: if tvNavigatorReset is found but tvUserName is absent, id still holds
      // R.id.tvUserName and the message names it.
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and srl are passed as the same object.
      return new FragmentAccountBinding((SwipeRefreshLayout) rootView, llNotificationsGuide, srl,
          tvLastLocationUpdate, tvNavigator, tvNavigatorReset, tvUserName);
    }
    // Resolves the last assigned id into its package:type/name string. An id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
