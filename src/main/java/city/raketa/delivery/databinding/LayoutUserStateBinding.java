/*
 * Binds the layout_user_state layout: a button and a timer text view below a ConstraintLayout
 * root, with the root also exposed as clState. bind looks up btnChangeState, takes the root by
 * cast, then looks up tvTimer. It throws, naming the first of the two children that is missing.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

/**
 * Binding for layout_user_state. clState is the root ConstraintLayout itself; where the layout is
 * included, the include's id replaces the root's.
 */
public final class LayoutUserStateBinding implements ViewBinding {
  /**
   * The same object as clState; both are set from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeState;

  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final TextView tvTimer;

  private LayoutUserStateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChangeState,
      @NonNull ConstraintLayout clState, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnChangeState = btnChangeState;
    this.clState = clState;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root ConstraintLayout gets no parent-built layout params until a container
   * adds it.
   */
  @NonNull
  public static LayoutUserStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_user_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only btnChangeState and tvTimer can reach the missing-id path. If btnChangeState is found but
   * the root is not a ConstraintLayout, the cast throws ClassCastException before tvTimer is
   * searched.
   */
  @NonNull
  public static LayoutUserStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnChangeState;
      Button btnChangeState = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeState == null) {
        break missingId;
      }

      // The root, taken by cast because findChildViewById searches only below the root.
      ConstraintLayout clState = (ConstraintLayout) rootView;

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new LayoutUserStateBinding((ConstraintLayout) rootView, btnChangeState, clState,
          tvTimer);
    }
    // A layout lacking tvTimer yields a message ending in package:id/tvTimer, because id still
    // holds R.id.tvTimer from its last assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
