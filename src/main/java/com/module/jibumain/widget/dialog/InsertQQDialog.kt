/*
 * Shows a fixed group number in a dialog. The same constant fills the text and the clipboard, so
 * what is copied always matches what is seen. Copying shows a toast and closes the dialog, and the
 * close image only closes it.
 */
package com.module.jibumain.widget.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.brirelor.ToastUtils
import com.module.jibumain.databinding.DialogInsertQqBinding
import com.utils.library.widget.dialogPop.BaseDialogFragment

/** The invitation to the app's QQ group: its number, copied with one tap. */
class InsertQQDialog : BaseDialogFragment<DialogInsertQqBinding>() {

    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?) = DialogInsertQqBinding.inflate(inflater)

    override fun createViewed() {
        binding.tvGroupNumber.text = QQ_GROUP
        binding.btnCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is only the clip's label; pasting yields QQ_GROUP alone.
            clipboard.setPrimaryClip(ClipData.newPlainText("qq", QQ_GROUP))
            ToastUtils.showToast(context, "群号已复制")
            dismiss()
        }
        binding.imgClose.setOnClickListener { dismiss() }
    }

    companion object {
        private const val QQ_GROUP = "YOUR_QQ_GROUP_ID"
    }
}
