/*
 * Hosts VideoFragment against StandInServer and answers the first video's question. The test waits
 * for the first row's question_layout to become visible and checks the question text. It then taps
 * option B and expects TodayAnswerCount's right count to be 1 straight away, with the today label
 * showing 1/1 once the looper runs.
 */
package com.renrora.video

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renrora.video.fragment.VideoFragment
import manager.TodayAnswerCount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testing.host
import testing.idleUntil
import testing.startConfigured

@RunWith(RobolectricTestRunner::class)
class AnswerVideoTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = startConfigured(ApplicationProvider.getApplicationContext<com.tornebex.cd.MainApplication>())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aRightAnswerCountsTowardTodaysTotal() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = VideoFragment()
        activity.host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(com.tornebex.cd.R.id.video_recyclerview)
        // The row is read again on every poll and gives null until it has been bound.
        val question = { list.getChildAt(0)?.findViewById<View>(com.tornebex.cd.R.id.question_layout) }
        idleUntil { question()?.visibility == View.VISIBLE }

        assertEquals("第1题：视频里出现的是？", list.getChildAt(0).findViewById<TextView>(com.tornebex.cd.R.id.tv_question).text)
        // the stand-in's video 1 has its right answer second
        list.getChildAt(0).findViewById<View>(com.tornebex.cd.R.id.tv_option_b).performClick()
        // This is checked without idling, so the count must be updated synchronously inside the
        // click.
        assertEquals(1, TodayAnswerCount.rightCount())
        // The label updates later than the count, which is why this step waits.
        idleUntil { fragment.requireView().findViewById<TextView>(com.tornebex.cd.R.id.tv_today_right_num).text == "1/1" }
    }
}
