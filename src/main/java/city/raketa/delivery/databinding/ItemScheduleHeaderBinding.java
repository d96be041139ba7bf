/*
 * Wraps the inflated item_schedule_header layout for code that fills schedule headers. Both
 * inflate overloads build the view from the layout and pass it to bind. Bind casts the root to a
 * TextView and exposes it twice.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import city.raketa.delivery.R;

/**
 * Binding for item_schedule_header. The root is itself the text view, so getRoot() and tvTitle
 * return the same object.
 */
public final class ItemScheduleHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemScheduleHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_schedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleHeaderBinding bind(@NonNull View rootView) {
    // An annotation does not stop a null at run time, so a null root fails here, with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemScheduleHeaderBinding((TextView) rootView, tvTitle);
  }
}
