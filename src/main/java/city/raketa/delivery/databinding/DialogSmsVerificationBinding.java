/*
 * Binds the dialog_sms_verification layout: a FrameLayout root with a nested FrameLayout, a
 * PinEditText and two TextViews, all required. inflate produces the tree, and bind resolves the
 * four ids in order. bind returns a filled binding, or throws NullPointerException naming the
 * first id it could not find.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;
import city.raketa.delivery.presentation.orders.active.PinEditText;

public final class DialogSmsVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flInactive;

  /**
   * A custom view type. The layout must declare PinEditText or a subclass under this id, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final PinEditText petSmsVerification;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvError;

  private DialogSmsVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flInactive, @NonNull PinEditText petSmsVerification,
      @NonNull TextView tvDescription, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.flInactive = flInactive;
    this.petSmsVerification = petSmsVerification;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sms_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsVerificationBinding bind(@NonNull View rootView) {
    // Если обязательного view нет, выходим из блока и бросаем NPE с именем ресурса.
    int id;
    missingId: {
      // The lookups skip rootView itself, so flInactive must be a descendant, separate from the
      // root FrameLayout even though both have the same type.
      id = R.id.flInactive;
      FrameLayout flInactive = ViewBindings.findChildViewById(rootView, id);
      if (flInactive == null) {
        break missingId;
      }

      id = R.id.petSmsVerification;
      PinEditText petSmsVerification = ViewBindings.findChildViewById(rootView, id);
      if (petSmsVerification == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Example: if the first three views are found and tvError is absent, id is R.id.tvError at
      // the break and the message names that resource.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast of rootView comes after the lookups. A ViewGroup root that is not a FrameLayout
      // passes all four checks and only fails here.
      return new DialogSmsVerificationBinding((FrameLayout) rootView, flInactive,
          petSmsVerification, tvDescription, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
