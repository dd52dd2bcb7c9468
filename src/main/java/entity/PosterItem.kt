package entity

import androidx.annotation.DrawableRes

/** A welfare row of the sign-in tab. */
data class PosterItem(@DrawableRes val imageRes: Int, val title: String, val description: String)
