/*
 * Packs a Theme into a Bundle for the home graph's info-to-theme navigation action; infoToTheme
 * wraps it in a NavDirections whose actionId and arguments the navigation controller reads.
 */
package com.lorrivel.specialisttips

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorrivel.specialisttips.theme.model.Theme
import java.io.Serializable

public class HomeNavGraphDirections private constructor() {
  private data class InfoToTheme(
    public val theme: Theme,
  ) : NavDirections {
    public override val actionId: Int = R.id.infoToTheme

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a Theme implementing both is stored as Parcelable; the
        // key "theme" must match what the destination reads.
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
  }

  public companion object {
    public fun infoToTheme(theme: Theme): NavDirections = InfoToTheme(theme)
  }
}
