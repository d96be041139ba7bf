/*
 * Gives typed, non-null access to the 25 views of activity_order_details under its LinearLayout
 * root. inflate builds the tree unattached and calls bind, which resolves the ids one by one in
 * alphabetical field order, from clAddressTo to tvWrongState. It throws a NullPointerException
 * naming the first id it cannot find. Every id is required, so removing or renaming any of these
 * elements in the layout makes every inflate fail at runtime instead of leaving one field null. A
 * view whose XML class no longer matches its field type fails with ClassCastException in bind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

/**
 * Holds the views of activity_order_details: the pickup block, the delivery block that the
 * activity shows or hides as a whole, the items list and the price rows.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as ConstraintLayout, so the XML elements with these ids must be ConstraintLayout or a
   * subclass of it.
   */
  @NonNull
  public final ConstraintLayout clAddressTo;

  @NonNull
  public final ConstraintLayout clPersonTo;

  /**
   * dividerDeliveryPrice, dividerTo and dividerTotal are plain View, so an element of any class
   * with these ids is accepted.
   */
  @NonNull
  public final View dividerDeliveryPrice;

  @NonNull
  public final View dividerTo;

  @NonNull
  public final View dividerTotal;

  /**
   * ImageView fields: an ImageView subclass in the XML also binds, since the lookup checks only
   * the id and the assignment accepts subclasses.
   */
  @NonNull
  public final ImageView ivAddressNavigationFrom;

  @NonNull
  public final ImageView ivAddressNavigationTo;

  @NonNull
  public final ImageView ivPersonCallFrom;

  @NonNull
  public final ImageView ivPersonCallTo;

  /**
   * These LinearLayout fields are inner rows found by id; the root itself is held separately in
   * rootView.
   */
  @NonNull
  public final LinearLayout llDeliveryPrice;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The eleven TextView fields follow, and bind looks them up in this same order, so the first one
   * absent among them is the one reported.
   */
  @NonNull
  public final TextView tvAddressCommentFrom;

  @NonNull
  public final TextView tvAddressCommentTo;

  @NonNull
  public final TextView tvAddressFrom;

  @NonNull
  public final TextView tvAddressTo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvPartnerFrom;

  @NonNull
  public final TextView tvPersonFrom;

  @NonNull
  public final TextView tvPersonTo;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWrongState;

  /**
   * Private: instances come only from bind, which has found every argument before calling it.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddressTo, @NonNull ConstraintLayout clPersonTo,
      @NonNull View dividerDeliveryPrice, @NonNull View dividerTo, @NonNull View dividerTotal,
      @NonNull ImageView ivAddressNavigationFrom, @NonNull ImageView ivAddressNavigationTo,
      @NonNull ImageView ivPersonCallFrom, @NonNull ImageView ivPersonCallTo,
      @NonNull LinearLayout llDeliveryPrice, @NonNull LinearLayout llTotal,
      @NonNull RecyclerView rvItems, @NonNull SwipeRefreshLayout srl, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddressCommentFrom, @NonNull TextView tvAddressCommentTo,
      @NonNull TextView tvAddressFrom, @NonNull TextView tvAddressTo, @NonNull TextView tvComment,
      @NonNull TextView tvDeliveryPrice, @NonNull TextView tvPartnerFrom,
      @NonNull TextView tvPersonFrom, @NonNull TextView tvPersonTo, @NonNull TextView tvTotal,
      @NonNull TextView tvWrongState) {
    this.rootView = rootView;
    this.clAddressTo = clAddressTo;
    this.clPersonTo = clPersonTo;
    this.dividerDeliveryPrice = dividerDeliveryPrice;
    this.dividerTo = dividerTo;
    this.dividerTotal = dividerTotal;
    this.ivAddressNavigationFrom = ivAddressNavigationFrom;
    this.ivAddressNavigationTo = ivAddressNavigationTo;
    this.ivPersonCallFrom = ivPersonCallFrom;
    this.ivPersonCallTo = ivPersonCallTo;
    this.llDeliveryPrice = llDeliveryPrice;
    this.llTotal = llTotal;
    this.rvItems = rvItems;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvAddressCommentFrom = tvAddressCommentFrom;
    this.tvAddressCommentTo = tvAddressCommentTo;
    this.tvAddressFrom = tvAddressFrom;
    this.tvAddressTo = tvAddressTo;
    this.tvComment = tvComment;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvPartnerFrom = tvPartnerFrom;
    this.tvPersonFrom = tvPersonFrom;
    this.tvPersonTo = tvPersonTo;
    this.tvTotal = tvTotal;
    this.tvWrongState = tvWrongState;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means LayoutInflater applies no layout params from the root's XML attributes.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout with these ids below it, such as one a caller
   * inflated without using inflate().
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; after a break it still holds the failing id, which is
    // why each step assigns id first.
    missingId: {
      id = R.id.clAddressTo;
      ConstraintLayout clAddressTo = ViewBindings.findChildViewById(rootView, id);
      if (clAddressTo == null) {
        break missingId;
      }

      id = R.id.clPersonTo;
      ConstraintLayout clPersonTo = ViewBindings.findChildViewById(rootView, id);
      if (clPersonTo == null) {
        break missingId;
      }

      id = R.id.dividerDeliveryPrice;
      // A plain View target means this lookup cannot fail on class, only on absence.
      View dividerDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (dividerDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.dividerTo;
      View dividerTo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTo == null) {
        break missingId;
      }

      id = R.id.dividerTotal;
      View dividerTotal = ViewBindings.findChildViewById(rootView, id);
      if (dividerTotal == null) {
        break missingId;
      }

      id = R.id.ivAddressNavigationFrom;
      // For typed lookups, the generic result is cast on assignment, so an element of a different
      // class throws ClassCastException here instead of breaking to missingId.
      ImageView ivAddressNavigationFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressNavigationFrom == null) {
        break missingId;
      }

      id = R.id.ivAddressNavigationTo;
      ImageView ivAddressNavigationTo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressNavigationTo == null) {
        break missingId;
      }

      id = R.id.ivPersonCallFrom;
      ImageView ivPersonCallFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonCallFrom == null) {
        break missingId;
      }

      id = R.id.ivPersonCallTo;
      ImageView ivPersonCallTo = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonCallTo == null) {
        break missingId;
      }

      id = R.id.llDeliveryPrice;
      LinearLayout llDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rvItems;
      // Found by id anywhere below the root, including inside nested containers.
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      // The SwipeRefreshLayout type is also enforced at this assignment, so the XML must use that
      // class or a subclass.
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddressCommentFrom;
      TextView tvAddressCommentFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCommentFrom == null) {
        break missingId;
      }

      id = R.id.tvAddressCommentTo;
      TextView tvAddressCommentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCommentTo == null) {
        break missingId;
      }

      id = R.id.tvAddressFrom;
      TextView tvAddressFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFrom == null) {
        break missingId;
      }

      id = R.id.tvAddressTo;
      TextView tvAddressTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTo == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvPartnerFrom;
      TextView tvPartnerFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerFrom == null) {
        break missingId;
      }

      id = R.id.tvPersonFrom;
      TextView tvPersonFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonFrom == null) {
        break missingId;
      }

      id = R.id.tvPersonTo;
      TextView tvPersonTo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTo == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWrongState;
      // This is the last check; reaching the constructor call below means all 25 ids were found.
      TextView tvWrongState = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all 25 lookups. The arguments are matched
      // to the constructor by position, and eleven share the TextView type, so swapping two of
      // them compiles and binds the wrong view to a field.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, clAddressTo, clPersonTo,
          dividerDeliveryPrice, dividerTo, dividerTotal, ivAddressNavigationFrom,
          ivAddressNavigationTo, ivPersonCallFrom, ivPersonCallTo, llDeliveryPrice, llTotal,
          rvItems, srl, toolbar, tvAddressCommentFrom, tvAddressCommentTo, tvAddressFrom,
          tvAddressTo, tvComment, tvDeliveryPrice, tvPartnerFrom, tvPersonFrom, tvPersonTo, tvTotal,
          tvWrongState);
    }
    // For example, if tvTotal were absent, the 23 lookups before it would succeed, the message
    // would end with city.raketa.delivery:id/tvTotal, and tvWrongState would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
