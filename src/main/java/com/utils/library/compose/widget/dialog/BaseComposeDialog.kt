/*
 * Hosts a Compose tree in a DialogFragment. onCreateView returns a ComposeView whose content is
 * the subclass's createComposeView, and onStart restyles the window. DrawButton is a shared white,
 * bold, 17sp button label.
 */
package com.utils.library.compose.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment

/** A dialog drawn with Compose on a transparent window across the screen's width. */
abstract class BaseComposeDialog : DialogFragment() {

    @Composable
    abstract fun createComposeView()

    @Composable
    fun DrawButton(text: String) {
        Text(text = text, color = androidx.compose.ui.graphics.Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { createComposeView() } }

    override fun onStart() {
        super.onStart()
        // This is done in onStart, once the dialog's window exists. The transparent background
        // lets the Compose content draw its own shape, and WRAP_CONTENT fits the height to that
        // content.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
