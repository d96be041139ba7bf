/*
 * Binds the view_order_state layout's views to typed fields: inflate builds the tree from the
 * layout resource and passes its root to bind, which looks up 21 required children by id, one at a
 * time and sorted by name, then hands them with the root to the private constructor. The fields
 * are final and set only there, so a binding instance stays tied to the one tree it was built
 * from. The lookups share one id variable and a labeled block, so the first child that cannot be
 * found ends the search and is named in a NullPointerException.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class ViewOrderStateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view under which every public field was
   * looked up.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Guideline rather than View, so bind's lookup for this id fails with
   * ClassCastException if the view found there is of another class.
   */
  @NonNull
  public final Guideline glStateEnd;

  @NonNull
  public final Guideline glStateStart;

  @NonNull
  public final ImageView ivAccepted;

  @NonNull
  public final ImageView ivArrivedToClient;

  @NonNull
  public final ImageView ivAwaitedInRestaurant;

  @NonNull
  public final ImageView ivDelivered;

  @NonNull
  public final ImageView ivPickedUp;

  @NonNull
  public final TextView tvAccepted;

  @NonNull
  public final TextView tvArrivedToClient;

  @NonNull
  public final TextView tvAwaitedInRestaurant;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvPickedUp;

  /**
   * Connector fields are plain View, so any view class under these ids satisfies bind.
   */
  @NonNull
  public final View viewAcceptedToAwaitedInRestaurant;

  @NonNull
  public final View viewArrivedToClientToDelivered;

  @NonNull
  public final View viewAwaitedInRestaurantToPickedUp;

  @NonNull
  public final View viewPickedUpToArrivedToClient;

  @NonNull
  public final View viewStateAccepted;

  @NonNull
  public final View viewStateArrivedToClient;

  @NonNull
  public final View viewStateAwaitedInRestaurant;

  @NonNull
  public final View viewStateDelivered;

  @NonNull
  public final View viewStatePickedUp;

  /**
   * Receives 22 views positionally in the order bind finds them; many share a type, so swapping
   * two arguments still compiles but wires the wrong views.
   */
  private ViewOrderStateBinding(@NonNull LinearLayout rootView, @NonNull Guideline glStateEnd,
      @NonNull Guideline glStateStart, @NonNull ImageView ivAccepted,
      @NonNull ImageView ivArrivedToClient, @NonNull ImageView ivAwaitedInRestaurant,
      @NonNull ImageView ivDelivered, @NonNull ImageView ivPickedUp, @NonNull TextView tvAccepted,
      @NonNull TextView tvArrivedToClient, @NonNull TextView tvAwaitedInRestaurant,
      @NonNull TextView tvDelivered, @NonNull TextView tvPickedUp,
      @NonNull View viewAcceptedToAwaitedInRestaurant,
      @NonNull View viewArrivedToClientToDelivered,
      @NonNull View viewAwaitedInRestaurantToPickedUp,
      @NonNull View viewPickedUpToArrivedToClient, @NonNull View viewStateAccepted,
      @NonNull View viewStateArrivedToClient, @NonNull View viewStateAwaitedInRestaurant,
      @NonNull View viewStateDelivered, @NonNull View viewStatePickedUp) {
    this.rootView = rootView;
    this.glStateEnd = glStateEnd;
    this.glStateStart = glStateStart;
    this.ivAccepted = ivAccepted;
    this.ivArrivedToClient = ivArrivedToClient;
    this.ivAwaitedInRestaurant = ivAwaitedInRestaurant;
    this.ivDelivered = ivDelivered;
    this.ivPickedUp = ivPickedUp;
    this.tvAccepted = tvAccepted;
    this.tvArrivedToClient = tvArrivedToClient;
    this.tvAwaitedInRestaurant = tvAwaitedInRestaurant;
    this.tvDelivered = tvDelivered;
    this.tvPickedUp = tvPickedUp;
    this.viewAcceptedToAwaitedInRestaurant = viewAcceptedToAwaitedInRestaurant;
    this.viewArrivedToClientToDelivered = viewArrivedToClientToDelivered;
    this.viewAwaitedInRestaurantToPickedUp = viewAwaitedInRestaurantToPickedUp;
    this.viewPickedUpToArrivedToClient = viewPickedUpToArrivedToClient;
    this.viewStateAccepted = viewStateAccepted;
    this.viewStateArrivedToClient = viewStateArrivedToClient;
    this.viewStateAwaitedInRestaurant = viewStateAwaitedInRestaurant;
    this.viewStateDelivered = viewStateDelivered;
    this.viewStatePickedUp = viewStatePickedUp;
  }

  /**
   * Narrows the interface's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout parameters and
    // bind always receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.view_order_state, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderStateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; every break leaves it on the one that failed, which
    // the code after the block turns into the exception message.
    int id;
    missingId: {
      id = R.id.glStateEnd;
      // findChildViewById returns null when no view under rootView has the id; its result is cast
      // to the declared type at this assignment.
      Guideline glStateEnd = ViewBindings.findChildViewById(rootView, id);
      if (glStateEnd == null) {
        break missingId;
      }

      id = R.id.glStateStart;
      Guideline glStateStart = ViewBindings.findChildViewById(rootView, id);
      if (glStateStart == null) {
        break missingId;
      }

      id = R.id.ivAccepted;
      ImageView ivAccepted = ViewBindings.findChildViewById(rootView, id);
      if (ivAccepted == null) {
        break missingId;
      }

      id = R.id.ivArrivedToClient;
      ImageView ivArrivedToClient = ViewBindings.findChildViewById(rootView, id);
      if (ivArrivedToClient == null) {
        break missingId;
      }

      id = R.id.ivAwaitedInRestaurant;
      ImageView ivAwaitedInRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivAwaitedInRestaurant == null) {
        break missingId;
      }

      id = R.id.ivDelivered;
      ImageView ivDelivered = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivered == null) {
        break missingId;
      }

      id = R.id.ivPickedUp;
      ImageView ivPickedUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPickedUp == null) {
        break missingId;
      }

      // Text views follow the image views; a missing TextView is reported only if every guideline
      // and image view before it was found.
      id = R.id.tvAccepted;
      TextView tvAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvAccepted == null) {
        break missingId;
      }

      id = R.id.tvArrivedToClient;
      TextView tvArrivedToClient = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivedToClient == null) {
        break missingId;
      }

      id = R.id.tvAwaitedInRestaurant;
      TextView tvAwaitedInRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvAwaitedInRestaurant == null) {
        break missingId;
      }

      id = R.id.tvDelivered;
      TextView tvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tvPickedUp;
      TextView tvPickedUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickedUp == null) {
        break missingId;
      }

      // The four connector lookups run before the five viewState lookups, matching the
      // constructor's parameter order.
      id = R.id.viewAcceptedToAwaitedInRestaurant;
      View viewAcceptedToAwaitedInRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (viewAcceptedToAwaitedInRestaurant == null) {
        break missingId;
      }

      id = R.id.viewArrivedToClientToDelivered;
      View viewArrivedToClientToDelivered = ViewBindings.findChildViewById(rootView, id);
      if (viewArrivedToClientToDelivered == null) {
        break missingId;
      }

      id = R.id.viewAwaitedInRestaurantToPickedUp;
      View viewAwaitedInRestaurantToPickedUp = ViewBindings.findChildViewById(rootView, id);
      if (viewAwaitedInRestaurantToPickedUp == null) {
        break missingId;
      }

      id = R.id.viewPickedUpToArrivedToClient;
      View viewPickedUpToArrivedToClient = ViewBindings.findChildViewById(rootView, id);
      if (viewPickedUpToArrivedToClient == null) {
        break missingId;
      }

      id = R.id.viewStateAccepted;
      View viewStateAccepted = ViewBindings.findChildViewById(rootView, id);
      if (viewStateAccepted == null) {
        break missingId;
      }

      id = R.id.viewStateArrivedToClient;
      View viewStateArrivedToClient = ViewBindings.findChildViewById(rootView, id);
      if (viewStateArrivedToClient == null) {
        break missingId;
      }

      id = R.id.viewStateAwaitedInRestaurant;
      View viewStateAwaitedInRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (viewStateAwaitedInRestaurant == null) {
        break missingId;
      }

      id = R.id.viewStateDelivered;
      View viewStateDelivered = ViewBindings.findChildViewById(rootView, id);
      if (viewStateDelivered == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor call below means all 21 children were found.
      id = R.id.viewStatePickedUp;
      View viewStatePickedUp = ViewBindings.findChildViewById(rootView, id);
      if (viewStatePickedUp == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-LinearLayout root with every child
      // present fails with ClassCastException rather than the missing-id exception.
      return new ViewOrderStateBinding((LinearLayout) rootView, glStateEnd, glStateStart, ivAccepted,
          ivArrivedToClient, ivAwaitedInRestaurant, ivDelivered, ivPickedUp, tvAccepted,
          tvArrivedToClient, tvAwaitedInRestaurant, tvDelivered, tvPickedUp,
          viewAcceptedToAwaitedInRestaurant, viewArrivedToClientToDelivered,
          viewAwaitedInRestaurantToPickedUp, viewPickedUpToArrivedToClient, viewStateAccepted,
          viewStateArrivedToClient, viewStateAwaitedInRestaurant, viewStateDelivered,
          viewStatePickedUp);
    }
    // Reached only through a break; e.g. with every view present except ivDelivered, id equals
    // R.id.ivDelivered and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
