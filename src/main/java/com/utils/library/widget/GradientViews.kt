/*
 * Four views call gradientBackground from their initialisers, so the drawable is built from XML
 * attributes once, at construction. Only GradientConstraintLayout keeps the drawable, so that its
 * stroke colour can change afterwards.
 */
package com.utils.library.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

// Views with the GradientBackground attributes' background.

class GradientConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val drawable: GradientDrawable = gradientBackground(attrs)
    /**
     * This is two density-independent pixels converted to pixels, e.g. 6 px at density 3;
     * setStrokeColor always uses this width, whatever width the attributes gave.
     */
    private val strokeWidth = (2 * resources.displayMetrics.density).toInt()

    fun setStrokeColor(color: Int) = drawable.setStroke(strokeWidth, color)
}

class GradientLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        gradientBackground(attrs)
    }
}

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        gradientBackground(attrs)
    }
}

class GradientView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    init {
        gradientBackground(attrs)
    }
}
