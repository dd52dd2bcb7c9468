/*
 * A centred progress dialog on a transparent window, which can carry a message. Every constructor
 * calls init, and init sets the layout before the message view is touched. Because show and
 * dismiss check isShowing first, repeated calls do nothing.
 */
package com.utils.library.widget.dialogPop

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.TextView
import com.utils.library.R
import app.brirelor.StringUtils

class SimpleCircleProgressDialog : Dialog, DialogInterface.OnDismissListener {

    /**
     * The lookup is lazy, so the first access must follow setContentView in init, or findViewById
     * would find nothing.
     */
    private val textView by lazy { findViewById<TextView>(R.id.text1) }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        init()
    }

    /**
     * This uses the default theme and passes the text on to init.
     */
    constructor(context: Context, text: String) : super(context) {
        init(text)
    }

    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }

    /**
     * For a blank or null msg, the layout's own text stays; for example, init("") leaves text1
     * unchanged.
     */
    fun init(msg: String = "") {
        setContentView(R.layout.simple_circle_progress_dialog)
        window!!.attributes.gravity = Gravity.CENTER
        if (StringUtils.isNotBlankOrNull(msg)) {
            textView.text = msg
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setMessageTextContent(msg: String) {
        textView.text = msg
    }

    override fun show() {
        if (!isShowing) {
            super.show()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {

    }
}
