/*
 * Shows FAQ entries grouped into four tabs and lists the chosen tab's entries in a RecyclerView.
 * onCreate and each tab click go through selectTab, which loads that section into the adapter and
 * recolors the four tab labels so only the chosen one is green. The adapter must exist before the
 * first selectTab call, which is why it is set up ahead of the listeners.
 */
package com.obdelia.charging.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdelia.charging.adapter.PlancQuestionListAdapter
import com.obdelia.charging.databinding.PlancActivityQuestionDetailBinding
import app.faq.FaqCatalog

class PlancQuestionDetailActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any tab can be clicked; reading either one earlier throws.
     */
    lateinit var binding: PlancActivityQuestionDetailBinding
    lateinit var adapter: PlancQuestionListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlancActivityQuestionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerivew.setLayoutManager(LinearLayoutManager(this))
        adapter = PlancQuestionListAdapter()
        binding.recyclerivew.setAdapter(adapter)
        binding.category1.setOnClickListener { onFirstTabClick(it) }
        binding.category2.setOnClickListener { onSecondTabClick(it) }
        binding.category3.setOnClickListener { onThirdTabClick(it) }
        binding.category4.setOnClickListener { onFourthTabClick(it) }
        // Opens on the first tab so the list is filled at launch.
        selectTab(0)
    }

    private fun onFirstTabClick(v: View) {
        selectTab(0)
    }

    private fun onSecondTabClick(v: View) {
        selectTab(1)
    }

    private fun onThirdTabClick(v: View) {
        selectTab(2)
    }

    private  fun onFourthTabClick(v: View) {
        selectTab(3)
    }

    /**
     * Rebuilds the sections from FaqCatalog on every call and takes the one at index. The catalog
     * must return at least four sections, since get throws past the end. For example, tapping
     * category3 passes 2, which loads the third section, colors category3 #34A67D and sets the
     * other three to #000000.
     */
    private fun selectTab(index: Int) {
        val sections = FaqCatalog.buildSections()
        adapter.replaceData(sections.get(index).entries)
        // highlight the selected tab
        when(index) {
            0 -> {
                binding.category1.setTextColor(Color.parseColor("#34A67D"))
                binding.category2.setTextColor(Color.parseColor("#000000"))
                binding.category3.setTextColor(Color.parseColor("#000000"))
                binding.category4.setTextColor(Color.parseColor("#000000"))
            }
            1 -> {
                binding.category2.setTextColor(Color.parseColor("#34A67D"))
                binding.category1.setTextColor(Color.parseColor("#000000"))
                binding.category3.setTextColor(Color.parseColor("#000000"))
                binding.category4.setTextColor(Color.parseColor("#000000"))
            }
            2 -> {
                binding.category3.setTextColor(Color.parseColor("#34A67D"))
                binding.category2.setTextColor(Color.parseColor("#000000"))
                binding.category1.setTextColor(Color.parseColor("#000000"))
                binding.category4.setTextColor(Color.parseColor("#000000"))
            }
            3 -> {
                binding.category4.setTextColor(Color.parseColor("#34A67D"))
                binding.category2.setTextColor(Color.parseColor("#000000"))
                binding.category3.setTextColor(Color.parseColor("#000000"))
                binding.category1.setTextColor(Color.parseColor("#000000"))
            }
        }
    }
}
