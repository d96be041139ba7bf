/*
 * Gives typed access to the 21 required descendants of the dialog_payment_types layout, which has
 * a LinearLayout root. They are four ConstraintLayout containers, three plain View dividers, four
 * ImageViews and ten TextViews. inflate creates the tree and passes it to bind. bind resolves each
 * id in a fixed order and builds the object only when every lookup succeeds. The first id not
 * found becomes a resource name inside a NullPointerException, so a caller receives a complete
 * binding or none.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class DialogPaymentTypesBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself. Unlike the other fields, it is never looked up by id, only
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the cast to ConstraintLayout happens at the assignment in
   * bind. A view of another class under the same id fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clCash;

  @NonNull
  public final ConstraintLayout clPayByKaspiQR;

  @NonNull
  public final ConstraintLayout clPayByLink;

  @NonNull
  public final ConstraintLayout clTapToPhone;

  /**
   * The dividers are typed as plain View, so any view class with these ids is accepted.
   */
  @NonNull
  public final View dividerPayByKaspiQR;

  @NonNull
  public final View dividerPayByLink;

  @NonNull
  public final View dividerTapToPhone;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivPayByKaspiQR;

  @NonNull
  public final ImageView ivPayByLink;

  @NonNull
  public final ImageView ivTapToPhone;

  @NonNull
  public final TextView tvCashSubtitle;

  @NonNull
  public final TextView tvCashTitle;

  @NonNull
  public final TextView tvPayByKaspiQRSubtitle;

  @NonNull
  public final TextView tvPayByKaspiQRTitle;

  @NonNull
  public final TextView tvPayByLinkSubtitle;

  @NonNull
  public final TextView tvPayByLinkTitle;

  /**
   * This option has a third TextView beyond its title and subtitle. It is required like every
   * other field.
   */
  @NonNull
  public final TextView tvTapToPhoneNfc;

  @NonNull
  public final TextView tvTapToPhoneSubtitle;

  @NonNull
  public final TextView tvTapToPhoneTitle;

  /**
   * The same R.id.tvTitle constant is also looked up in DialogKaspiQrBinding. Ids only need to be
   * unique within the one inflated tree that bind searches.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind with every argument already non-null. Many
   * parameters share a type, so the argument order in bind must match this list exactly, or views
   * end up in the wrong fields without any error.
   */
  private DialogPaymentTypesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCash, @NonNull ConstraintLayout clPayByKaspiQR,
      @NonNull ConstraintLayout clPayByLink, @NonNull ConstraintLayout clTapToPhone,
      @NonNull View dividerPayByKaspiQR, @NonNull View dividerPayByLink,
      @NonNull View dividerTapToPhone, @NonNull ImageView ivCash,
      @NonNull ImageView ivPayByKaspiQR, @NonNull ImageView ivPayByLink,
      @NonNull ImageView ivTapToPhone, @NonNull TextView tvCashSubtitle,
      @NonNull TextView tvCashTitle, @NonNull TextView tvPayByKaspiQRSubtitle,
      @NonNull TextView tvPayByKaspiQRTitle, @NonNull TextView tvPayByLinkSubtitle,
      @NonNull TextView tvPayByLinkTitle, @NonNull TextView tvTapToPhoneNfc,
      @NonNull TextView tvTapToPhoneSubtitle, @NonNull TextView tvTapToPhoneTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCash = clCash;
    this.clPayByKaspiQR = clPayByKaspiQR;
    this.clPayByLink = clPayByLink;
    this.clTapToPhone = clTapToPhone;
    this.dividerPayByKaspiQR = dividerPayByKaspiQR;
    this.dividerPayByLink = dividerPayByLink;
    this.dividerTapToPhone = dividerTapToPhone;
    this.ivCash = ivCash;
    this.ivPayByKaspiQR = ivPayByKaspiQR;
    this.ivPayByLink = ivPayByLink;
    this.ivTapToPhone = ivTapToPhone;
    this.tvCashSubtitle = tvCashSubtitle;
    this.tvCashTitle = tvCashTitle;
    this.tvPayByKaspiQRSubtitle = tvPayByKaspiQRSubtitle;
    this.tvPayByKaspiQRTitle = tvPayByKaspiQRTitle;
    this.tvPayByLinkSubtitle = tvPayByLinkSubtitle;
    this.tvPayByLinkTitle = tvPayByLinkTitle;
    this.tvTapToPhoneNfc = tvTapToPhoneNfc;
    this.tvTapToPhoneSubtitle = tvTapToPhoneSubtitle;
    this.tvTapToPhoneTitle = tvTapToPhoneTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's XML layout params are dropped here. Use the three-argument form when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Adding the root to it is a separate
    // step below.
    View root = inflater.inflate(R.layout.dialog_payment_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPaymentTypesBinding bind(@NonNull View rootView) {
    // Если обязательного view нет, выходим из блока и бросаем NPE с именем ресурса.
    int id;
    // id is assigned before each lookup, so at any break it holds the id that returned null.
    missingId: {
      // Checks run in constructor-parameter order. Only the first missing view is reported, even
      // when several are absent.
      id = R.id.clCash;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null if rootView is not a ViewGroup, so in that case this first check
      // reports clCash.
      ConstraintLayout clCash = ViewBindings.findChildViewById(rootView, id);
      if (clCash == null) {
        break missingId;
      }

      id = R.id.clPayByKaspiQR;
      ConstraintLayout clPayByKaspiQR = ViewBindings.findChildViewById(rootView, id);
      if (clPayByKaspiQR == null) {
        break missingId;
      }

      id = R.id.clPayByLink;
      ConstraintLayout clPayByLink = ViewBindings.findChildViewById(rootView, id);
      if (clPayByLink == null) {
        break missingId;
      }

      id = R.id.clTapToPhone;
      ConstraintLayout clTapToPhone = ViewBindings.findChildViewById(rootView, id);
      if (clTapToPhone == null) {
        break missingId;
      }

      // Dividers are checked like any other view. Removing one from the layout makes bind throw.
      id = R.id.dividerPayByKaspiQR;
      View dividerPayByKaspiQR = ViewBindings.findChildViewById(rootView, id);
      if (dividerPayByKaspiQR == null) {
        break missingId;
      }

      id = R.id.dividerPayByLink;
      View dividerPayByLink = ViewBindings.findChildViewById(rootView, id);
      if (dividerPayByLink == null) {
        break missingId;
      }

      id = R.id.dividerTapToPhone;
      View dividerTapToPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerTapToPhone == null) {
        break missingId;
      }

      id = R.id.ivCash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.ivPayByKaspiQR;
      ImageView ivPayByKaspiQR = ViewBindings.findChildViewById(rootView, id);
      if (ivPayByKaspiQR == null) {
        break missingId;
      }

      id = R.id.ivPayByLink;
      ImageView ivPayByLink = ViewBindings.findChildViewById(rootView, id);
      if (ivPayByLink == null) {
        break missingId;
      }

      id = R.id.ivTapToPhone;
      ImageView ivTapToPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivTapToPhone == null) {
        break missingId;
      }

      // Example: if the four containers, three dividers and four icons are all found but
      // tvCashSubtitle is absent, id is R.id.tvCashSubtitle at the break and the message ends with
      // that resource's name.
      id = R.id.tvCashSubtitle;
      TextView tvCashSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCashTitle;
      TextView tvCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashTitle == null) {
        break missingId;
      }

      id = R.id.tvPayByKaspiQRSubtitle;
      TextView tvPayByKaspiQRSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayByKaspiQRSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPayByKaspiQRTitle;
      TextView tvPayByKaspiQRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayByKaspiQRTitle == null) {
        break missingId;
      }

      id = R.id.tvPayByLinkSubtitle;
      TextView tvPayByLinkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayByLinkSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPayByLinkTitle;
      TextView tvPayByLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayByLinkTitle == null) {
        break missingId;
      }

      id = R.id.tvTapToPhoneNfc;
      TextView tvTapToPhoneNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToPhoneNfc == null) {
        break missingId;
      }

      id = R.id.tvTapToPhoneSubtitle;
      TextView tvTapToPhoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToPhoneSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTapToPhoneTitle;
      TextView tvTapToPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToPhoneTitle == null) {
        break missingId;
      }

      // The last of the 21 lookups. Getting past it means all succeeded.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup. A ViewGroup root of another type
      // passes all 21 checks and then throws ClassCastException here.
      return new DialogPaymentTypesBinding((LinearLayout) rootView, clCash, clPayByKaspiQR,
          clPayByLink, clTapToPhone, dividerPayByKaspiQR, dividerPayByLink, dividerTapToPhone,
          ivCash, ivPayByKaspiQR, ivPayByLink, ivTapToPhone, tvCashSubtitle, tvCashTitle,
          tvPayByKaspiQRSubtitle, tvPayByKaspiQRTitle, tvPayByLinkSubtitle, tvPayByLinkTitle,
          tvTapToPhoneNfc, tvTapToPhoneSubtitle, tvTapToPhoneTitle, tvTitle);
    }
    // Resolves the failing id into its package:type/name string. An id missing from the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though nothing was dereferenced. Code that catches
    // layout mismatches must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
