package city.raketa.delivery.presentation.orders.active

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * The SMS code field of dialog_sms_verification; the dialog reads it as a plain text field.
 */
class PinEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
