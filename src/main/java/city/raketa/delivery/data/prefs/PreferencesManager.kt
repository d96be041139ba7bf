/*
 * Thin wrapper over an injected SharedPreferences: each read takes a typed value with a
 * caller-supplied default, and each write is its own edit, applied with apply(). Doubles have no
 * native SharedPreferences type, so they are kept as longs that hold their IEEE bit patterns.
 */
package city.raketa.delivery.data.prefs

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesManager @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    fun getString(key: String, defaultValue: String? = null): String? =
        sharedPreferences.getString(key, defaultValue)

    /**
     * apply() updates the in-memory values at once and writes to disk asynchronously, so a read
     * right after the call sees the new value.
     */
    fun setString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int =
        sharedPreferences.getInt(key, defaultValue)

    fun setInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long =
        sharedPreferences.getLong(key, defaultValue)

    fun setLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    // Doubles are stored as their raw long bits
    fun getDouble(key: String, defaultValue: Double): Double =
        sharedPreferences.getLong(key, defaultValue.toRawBits()).let(Double::fromBits)

    /**
     * Pairs with getDouble: the key holds a long, so reading it with getString or getBoolean fails
     * with a ClassCastException. The default is converted the same way, so 0.0 becomes bits 0L and
     * an absent key reads back as exactly 0.0.
     */
    fun setDouble(key: String, value: Double) {
        sharedPreferences.edit().putLong(key, value.toRawBits()).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Removes one key; later typed reads of it return the caller's default.
     */
    fun clearValue(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }
}
