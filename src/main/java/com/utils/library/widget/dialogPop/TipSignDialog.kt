/*
 * Builds its view from DialogTipSignBinding and reports a CHECK_IN_TIPS event when createViewed
 * runs, then another on each click. The close image and the action button log identical click data
 * and call the same okClickListener, so a listener cannot tell which was pressed. The listener may
 * stay null, and then clicks only log.
 */
package com.utils.library.widget.dialogPop

import android.view.LayoutInflater
import android.view.ViewGroup
import com.utils.library.bi.EventType
import com.utils.library.bi.TractEventObject
import com.utils.library.databinding.DialogTipSignBinding

class TipSignDialog : BaseDialogFragment<DialogTipSignBinding>() {
    /**
     * Read at click time, so a listener set after the view is created still receives clicks.
     */
    private var buttonCLick: ButtonClickListener? = null

    override fun setBindinglayout(inflater: LayoutInflater, viewGroup: ViewGroup?): DialogTipSignBinding {
        // Inflates without the parent, so the root's XML layout params are not resolved against
        // viewGroup.
        return DialogTipSignBinding.inflate(inflater)
    }

    override fun createViewed() {
        TractEventObject.tractEventMap(EventType.CHECK_IN_TIPS.value, mapOf("show" to "弹框展示"))
        binding.imgClose.setOnClickListener {
            TractEventObject.tractEventMap(EventType.CHECK_IN_TIPS.value, mapOf("click" to "open"))
            buttonCLick?.okClickListener()
        }

        binding.btnAction.setOnClickListener {
            TractEventObject.tractEventMap(EventType.CHECK_IN_TIPS.value, mapOf("click" to "open"))
            buttonCLick?.okClickListener()
        }

    }



    fun setOKCLicklistener(l: ButtonClickListener?) {
        buttonCLick = l
    }


    interface ButtonClickListener {
        fun okClickListener()
    }

    /**
     * Only calls super.
     */
    override fun onStart() {
        super.onStart()
    }

}
