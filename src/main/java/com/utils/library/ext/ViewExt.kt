/*
 * hide uses GONE, so hidden views take no layout space; setListeners gives one listener to every
 * view passed.
 */
package com.utils.library.ext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun hideViews(vararg views: View) = views.forEach { it.hide() }

fun setListeners(listener: View.OnClickListener, vararg views: View) = views.forEach { it.setOnClickListener(listener) }
