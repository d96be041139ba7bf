/*
 * Binds the layout_notification views: inflate builds the tree from the layout resource and passes
 * its root to bind, which casts the root to LinearLayout for llRoot and finds the title and body
 * text views by id before calling the private constructor. rootView and llRoot end up as the same
 * object, and a missing text view ends bind with a NullPointerException naming its id.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private LayoutNotificationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout parameters; the
    // optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both text views are present.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      // tvBody is checked first, so when both text views are absent the exception names tvBody,
      // not tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNotificationBinding((LinearLayout) rootView, llRoot, tvBody, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
