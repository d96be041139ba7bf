/*
 * Wraps the item_check_list layout as a check box and a price text view under a LinearLayout root.
 * Both inflate overloads lead to bind, which looks up cbTitle and then tvPrice below the root. It
 * throws, naming whichever is missing first, and otherwise fixes both references in final fields.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

/**
 * One row of the check list. Items, additions and modifications all use this layout.
 */
public final class ItemCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final TextView tvPrice;

  private ItemCheckListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTitle,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each search, so the exception after the block names the view that
   * failed; if both are absent, cbTitle is the one reported.
   */
  @NonNull
  public static ItemCheckListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbTitle;
      CheckBox cbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // lookups have already succeeded.
      return new ItemCheckListBinding((LinearLayout) rootView, cbTitle, tvPrice);
    }
    // getResourceName yields a name such as package:id/tvPrice for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
