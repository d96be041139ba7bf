/*
 * Binds the item_schedule layout, whose LinearLayout root holds a FrameLayout, two ImageButtons,
 * an ImageView, an inner LinearLayout and four text views. Both inflate overloads pass the
 * inflated root to bind. bind resolves the nine views one after another and fails at the first
 * missing id. This class sets no text, visibility or listeners on any of them.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class ItemScheduleBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is a different object from llDay, which is a LinearLayout
   * found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flShowMap;

  @NonNull
  public final ImageButton ibNewSchedule;

  @NonNull
  public final ImageButton ibShowMap;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final TextView tvHub;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvNoSchedule;

  @NonNull
  public final TextView tvWeekDay;

  /**
   * Takes the nine children in the same order that bind finds them. Adding a view to the layout
   * means adding a field, a parameter here and a lookup in bind.
   */
  private ItemScheduleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flShowMap,
      @NonNull ImageButton ibNewSchedule, @NonNull ImageButton ibShowMap, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llDay, @NonNull TextView tvHub, @NonNull TextView tvMonthDay,
      @NonNull TextView tvNoSchedule, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.flShowMap = flShowMap;
    this.ibNewSchedule = ibNewSchedule;
    this.ibShowMap = ibShowMap;
    this.ivEdit = ivEdit;
    this.llDay = llDay;
    this.tvHub = tvHub;
    this.tvMonthDay = tvMonthDay;
    this.tvNoSchedule = tvNoSchedule;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With nine lookups, the order decides the error: flShowMap is checked first and tvWeekDay last,
   * so a layout missing both tvHub and tvWeekDay reports only tvHub.
   */
  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flShowMap;
      FrameLayout flShowMap = ViewBindings.findChildViewById(rootView, id);
      if (flShowMap == null) {
        break missingId;
      }

      id = R.id.ibNewSchedule;
      ImageButton ibNewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ibNewSchedule == null) {
        break missingId;
      }

      id = R.id.ibShowMap;
      ImageButton ibShowMap = ViewBindings.findChildViewById(rootView, id);
      if (ibShowMap == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // llDay is resolved like any other child, so it must be a LinearLayout below the root; the
      // root itself does not match this search.
      id = R.id.llDay;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.tvHub;
      TextView tvHub = ViewBindings.findChildViewById(rootView, id);
      if (tvHub == null) {
        break missingId;
      }

      id = R.id.tvMonthDay;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tvNoSchedule;
      TextView tvNoSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSchedule == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // Reached after all nine lookups return non-null; the root cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new ItemScheduleBinding((LinearLayout) rootView, flShowMap, ibNewSchedule, ibShowMap,
          ivEdit, llDay, tvHub, tvMonthDay, tvNoSchedule, tvWeekDay);
    }
    // getResourceName turns the int back into a name such as package:id/tvNoSchedule for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
