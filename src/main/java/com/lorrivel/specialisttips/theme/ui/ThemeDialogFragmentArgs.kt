/*
 * Carries the single required theme argument for the theme dialog, writing it into and reading it
 * back from a Bundle under the key "theme". Theme is an enum and Kotlin enums are Serializable, so
 * toBundle takes the Serializable branch and fromBundle reads the value back as a Theme.
 */
package com.lorrivel.specialisttips.theme.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorrivel.specialisttips.theme.model.Theme
import java.io.Serializable

data class ThemeDialogFragmentArgs(
    val theme: Theme
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Theme::class.java)) {
            result.putParcelable("theme", this.theme as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Theme::class.java)) {
            result.putSerializable("theme", this.theme as Serializable)
        } else {
            throw UnsupportedOperationException(Theme::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThemeDialogFragmentArgs {
            // Set so that app classes stored in the bundle can be resolved when the value is read.
            bundle.setClassLoader(ThemeDialogFragmentArgs::class.java.classLoader)
            val __theme : Theme?
            if (bundle.containsKey("theme")) {
                if (Parcelable::class.java.isAssignableFrom(Theme::class.java) ||
                    Serializable::class.java.isAssignableFrom(Theme::class.java)) {
                    __theme = bundle.get("theme") as Theme?
                } else {
                    throw UnsupportedOperationException(Theme::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected, so the returned args always hold a
                // theme.
                if (__theme == null) {
                    throw IllegalArgumentException("Argument \"theme\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default, so callers must always supply the theme.
                throw IllegalArgumentException("Required argument \"theme\" is missing and does not have an android:defaultValue")
            }
            return ThemeDialogFragmentArgs(__theme)
        }
    }
}
