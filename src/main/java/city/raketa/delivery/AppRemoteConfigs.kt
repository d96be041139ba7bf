/*
 * Returns one Remote Config flag from the last activated values, or false when none exists.
 */
package city.raketa.delivery

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object AppRemoteConfigs {

    fun isShowDeliveryAddressWhenOrderAssignedEnabled(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_delivery_address_when_order_assigned_enabled")
    }
}
