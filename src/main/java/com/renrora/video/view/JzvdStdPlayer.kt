package com.renrora.video.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import cn.jzvd.JzvdStd

class JzvdStdPlayer(context: Context?, attrs: AttributeSet?) : JzvdStd(context, attrs) {

    override fun n(context: Context?) {
        super.n(context)

        // After the base setup, s, r and j0 start out GONE.
        s.visibility = android.view.View.GONE
        r.visibility = android.view.View.GONE
        j0.visibility = android.view.View.GONE
        // FIT_CENTER scales the whole image to fit, without cropping.
        m0.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun p() {
        super.p()
        L()
    }

    override fun r0() {
        super.r0()
        Log.i("JZVD", "click blank")
        // The hiding below runs after performClick, so it wins over any visibility the click sets.
        l.performClick()
        s.visibility = android.view.View.GONE
        r.visibility = android.view.View.GONE
    }

    override fun m0() {
        // When a is 0, 8 or 7, controls are left as they are.
        if (a == 0 || a == 8 || a == 7) return
        //在界面线程中隐藏控件
        post {
            hideControls()
        }
    }

    /**
     * x, y and w are ignored; r, s and j0 are forced regardless of the arguments.
     */
    override fun t0(
        x: Int,
        y: Int,
        lVisibility: Int,
        kVisibility: Int,
        mVisibility: Int,
        w: Int,
        a0Visibility: Int
    ) {
        r.visibility = android.view.View.INVISIBLE
        s.visibility = android.view.View.INVISIBLE
        l.visibility = lVisibility
        k0.visibility = kVisibility
        m0.visibility = mVisibility
        j0.visibility = android.view.View.GONE

        A0.visibility = a0Visibility
    }

    override fun y0() {
        if (a == 5) {
            l.visibility = VISIBLE
            w0.visibility = GONE
        } else if (a == 8) {
            l.visibility = INVISIBLE
            w0.visibility = GONE
        } else if (a == 7) {
            l.visibility = VISIBLE
            w0.visibility = VISIBLE
        } else {
            w0.visibility = GONE
        }
    }
    override fun Z() {
        super.Z()
        s.visibility = android.view.View.GONE
        r.visibility = android.view.View.GONE
    }
    private fun hideControls() {
        s.visibility = android.view.View.INVISIBLE
        r.visibility = android.view.View.INVISIBLE
        l.visibility = android.view.View.INVISIBLE

        // y0 may be null, so dismiss is skipped then.
        y0?.dismiss()
        // When b is 2, j0 keeps its visibility.
        if (b != 2) {
            j0.visibility = android.view.View.GONE
        }
    }
}
