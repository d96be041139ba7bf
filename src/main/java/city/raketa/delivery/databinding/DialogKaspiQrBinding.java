/*
 * Gives typed access to the views of a dialog layout whose root is a ConstraintLayout. inflate
 * builds the view tree and hands it to bind. bind looks up six required children by id and stores
 * them in final fields. The root itself serves as both rootView and clRoot. A caller either gets a
 * fully filled binding or a NullPointerException that names the first child not found.
 */
package city.raketa.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import city.raketa.delivery.R;

public final class DialogKaspiQrBinding implements ViewBinding {
  /**
   * The same object as clRoot. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivKaspiQR;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, after every view has been checked to be non-null.
   */
  private DialogKaspiQrBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivClose, @NonNull ImageView ivKaspiQR, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivKaspiQR = ivKaspiQR;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKaspiQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKaspiQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can build layout params from the XML.
    // The root is then added only when asked. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_kaspi_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKaspiQrBinding bind(@NonNull View rootView) {
    // Если обязательного view нет, выходим из блока и бросаем NPE с именем ресурса.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // The root cast just above runs first, so a root that is not a ConstraintLayout throws
    // ClassCastException before any lookup.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches below rootView, never rootView itself. That is why clRoot comes
      // from a cast and not from a lookup.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivKaspiQR;
      ImageView ivKaspiQR = ViewBindings.findChildViewById(rootView, id);
      // Example: if ivClose is found but this lookup returns null, the break leaves id at this
      // view's id, and the message names it.
      if (ivKaspiQR == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. rootView is passed twice, as the private root
      // and as clRoot.
      return new DialogKaspiQrBinding((ConstraintLayout) rootView, clRoot, ivClose, ivKaspiQR,
          tvAddress, tvName, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form. For an unknown id it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
