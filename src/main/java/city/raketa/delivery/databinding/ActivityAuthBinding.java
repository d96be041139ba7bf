/*
 * Gives typed access to the four views of the activity_auth layout, a Button, two EditTexts and a
 * TextView, under a LinearLayout root. inflate builds the view tree and passes it to bind. bind
 * looks each view up by id in a fixed order and stops at the first one absent, throwing an
 * exception that names that id. Callers can also call bind directly on a tree they inflated
 * themselves.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvAgreement;

  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuth,
      @NonNull EditText etName, @NonNull EditText etPassword, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.etName = etName;
    this.etPassword = etPassword;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no layout params from the root's layout_ attributes, so
   * those attributes are dropped.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btnAuth;
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root is cast here; a layout whose root is not a LinearLayout fails with
      // ClassCastException, but only after all four lookups have succeeded.
      return new ActivityAuthBinding((LinearLayout) rootView, btnAuth, etName, etPassword,
          tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
