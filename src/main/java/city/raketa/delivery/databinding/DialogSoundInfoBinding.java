/*
 * Binds the dialog_sound_info layout, a LinearLayout root with two required TextViews, tvLong and
 * tvShort. inflate creates the tree, optionally adds it to a parent, and hands it to bind. bind
 * checks the two ids in order and builds the binding only if both are found.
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

public final class DialogSoundInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvShort;

  private DialogSoundInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLong,
      @NonNull TextView tvShort) {
    this.rootView = rootView;
    this.tvLong = tvLong;
    this.tvShort = tvShort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sound_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundInfoBinding bind(@NonNull View rootView) {
    // Если обязательного view нет, выходим из блока и бросаем NPE с именем ресурса.
    int id;
    // id tracks the current lookup. A break reports tvLong when it is missing, and reports tvShort
    // only when tvLong was found.
    missingId: {
      id = R.id.tvLong;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tvShort;
      TextView tvShort = ViewBindings.findChildViewById(rootView, id);
      if (tvShort == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogSoundInfoBinding((LinearLayout) rootView, tvLong, tvShort);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
