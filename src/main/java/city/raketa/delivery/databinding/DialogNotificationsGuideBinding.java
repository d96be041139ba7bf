/*
 * Wraps the dialog_notifications_guide layout, whose LinearLayout root is the only view it
 * exposes. inflate builds the tree, and bind casts it without looking up any children.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import city.raketa.delivery.R;

public final class DialogNotificationsGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogNotificationsGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_notifications_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationsGuideBinding bind(@NonNull View rootView) {
    // Casting null does not throw. Without this check, a binding holding a null root would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new DialogNotificationsGuideBinding((LinearLayout) rootView);
  }
}
