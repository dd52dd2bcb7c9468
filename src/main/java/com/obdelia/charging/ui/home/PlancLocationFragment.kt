/*
 * Lists charge points from PlancLocationViewModel, filtered by four category tabs or a keyword,
 * and sorts the loaded rows in place. Clicks and the location callback start view-model searches.
 * The pois LiveData feeds handleListData, which fills the adapter or shows the empty layout. The
 * searching LiveData shows or hides the loading text. The stored coordinates start at 0.0 to mean
 * no fix yet. onResume asks for updates while permission is granted and either coordinate is still
 * zero. The first fix then starts a search if the list is empty.
 */
package com.obdelia.charging.ui.home

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.device.LocationCallback
import model.ChargePoint
import helper.LocationHelper
import com.obdelia.charging.R
import com.obdelia.charging.adapter.PlancHomeAdapter
import com.obdelia.charging.databinding.PlancFragmentLocationBinding
import com.obdelia.charging.viewmodel.PlancLocationViewModel

/**
 * The fragment is the click listener for every view passed to setClickListeners, and onClick tells
 * them apart by view id.
 */
class PlancLocationFragment : Fragment(), View.OnClickListener {

    val viewCache = mutableMapOf<Int, View>()

    private var _binding: PlancFragmentLocationBinding? = null
    /**
     * _binding is set only between onCreateView and onDestroyView, so binding throws through !!
     * outside that window.
     */
    private val binding get() = _binding!!
    
    /**
     * Both coordinates at zero mean no fix yet. The keyword search sends them as "lat,lng", which
     * is "0.0,0.0" before any fix.
     */
    private var latitude: Double = .0
    private var longitude: Double = .0

    /**
     * The view model is scoped to the fragment, so it and its LiveData survive when the view is
     * recreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[PlancLocationViewModel::class.java]
    }

    private val adapter by lazy {
        PlancHomeAdapter()
    }

    // On the first fix, load the list if it is still empty
    private val locationListener = LocationCallback { location -> 
        if (latitude == .0 && longitude == .0) {
            // This test runs before the assignments below, so only the first fix (or one at
            // exactly 0,0) reaches it. Moving the assignments up would mean it never matches. With
            // rows already shown, it only shows a toast.
            if (adapter.itemCount <= 0) {
                viewModel.search()
            } else {
                Toast.makeText(context, "正在获取定位", Toast.LENGTH_SHORT).show() 
            }
        }
        
        // Each later fix only updates the stored coordinates and starts no search.
        latitude = location.latitude
        longitude = location.longitude
    }
    
    /**
     * The cast needs an attached fragment at first access, which happens in startLocationUpdates
     * or onDestroy.
     */
    val locationManager by lazy { context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        _binding = PlancFragmentLocationBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // All eight views share onClick, so a view left out here gets no click handling.
        setClickListeners(binding.imgSearch, binding.txtAll, binding.txtQi, binding.txtDian, binding.txtYou, binding.txtSort, binding.imgNodata, binding.btnLocation)
        
        binding.recyclerView.adapter = adapter
        // These observers follow the view lifecycle, so they stop before onDestroyView clears the
        // binding that handleListData and updateTitleVisibility use.
        viewModel.pois.observe(viewLifecycleOwner, Observer { list -> handleListData(list) })
        viewModel.searching.observe(viewLifecycleOwner, Observer { searching -> updateTitleVisibility(searching) })

        val context = context
        // With permission granted, a plain search starts at once without waiting for a fix.
        // Without permission the list stays empty until img_nodata or btn_location asks for
        // updates.
        if (context != null && LocationHelper.isGranted(context)) {
            viewModel.search()
        }
        return root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each tab pairs a search with an index for updateTabStyles. Tab 0 searches with no
            // keyword, and tabs 1 to 3 each pass one fixed keyword.
            R.id.txt_all -> {
                viewModel.search()
                updateTabStyles(0)
            }
            R.id.txt_qi -> {
                viewModel.search("加气")
                updateTabStyles(1)
            }
            R.id.txt_dian -> {
                viewModel.search("加电")
                updateTabStyles(2)
            }
            R.id.txt_you -> {
                viewModel.search("加油")
                updateTabStyles(3)
            }
            R.id.txt_sort -> {
                showSortPopup(binding.txtSort)
            }
            R.id.img_nodata, R.id.btn_location -> {
                // It searches again only when permission is granted and both stored coordinates
                // are above zero. Otherwise it asks for updates, and the first fix can then start
                // the search through locationListener.
                if (LocationHelper.isGranted(context) && latitude > .0 && longitude > .0) {
                    viewModel.search()
                } else {
                    startLocationUpdates()
                }
            }
            R.id.img_search -> {
                val context = context ?: return
                if (LocationHelper.isGranted(context)) {
                    // An empty box returns silently. Otherwise the keyword goes out with the
                    // stored coordinates, which are still 0.0,0.0 if no fix has arrived.
                    if (binding.editSearch.text.toString().isEmpty()) return
                    viewModel.search(binding.editSearch.text.toString(), "$latitude,$longitude")
                } else {
                    startLocationUpdates()
                }
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        val context = context ?: return
        // The check runs on every resume, so the button hides once permission is granted in system
        // settings.
        binding.btnLocation.visibility = if (LocationHelper.isGranted(context)) View.GONE else View.VISIBLE 
        // Updates are requested again on each resume until a fix has set both coordinates.
        val shouldRequest = latitude == .0 || longitude ==.0 
        if (shouldRequest && LocationHelper.isGranted(context)) {
            startLocationUpdates()
        }
    }
    
    override fun onDestroy() {
        // This removes the same listener instance that startLocationUpdates registered. It sits in
        // onDestroy, not onDestroyView, because the listener keeps setting coordinates across view
        // recreations.
        locationManager.removeUpdates(locationListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any use of binding before the next onCreateView throws.
        _binding = null
        clearViewCache()
    }
    
    fun clearViewCache() {
        viewCache.clear()
    }

    private fun startLocationUpdates() {
        LocationHelper.requestUpdates(requireActivity(), locationListener, locationManager)
    }
    
    private fun handleListData(list: List<ChargePoint>) {
        // A non-empty list replaces the adapter data and shows it. An empty list leaves the old
        // adapter data in place but hides it behind the no-data layout.
        if (list.size > 0) {
            adapter.replaceData(list)
            binding.recyclerView.visibility = View.VISIBLE
            binding.layoutNodata.visibility = View.GONE
        } else {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show()
            binding.layoutNodata.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            // Only the location button update is skipped when the fragment has no context.
            val context = context ?: return
            binding.btnLocation.visibility = if (LocationHelper.isGranted(context)) View.GONE else View.VISIBLE
        }
    }
    
    private fun updateTitleVisibility(searching: Boolean) {
        binding.txtLoading.visibility = if (searching) View.VISIBLE else View.GONE
    }
    
    /**
     * Exactly one tab gets the filled background and white text, and the other three get the white
     * background and gray-blue text. Index 2, for example, highlights txtDian. An index outside
     * 0..3 changes nothing.
     */
    private fun updateTabStyles(selectedIndex: Int) {
        when (selectedIndex) {
            0 -> {
                val context = context ?: return
                binding.txtAll.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_bg)
                binding.txtQi.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtDian.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtYou.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtAll.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.txtQi.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
                binding.txtDian.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
                binding.txtYou.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
            }
            1 -> {
                val context = context ?: return
                binding.txtAll.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtQi.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_bg)
                binding.txtDian.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtYou.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtAll.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
                binding.txtQi.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.txtDian.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
                binding.txtYou.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
            }
            2 -> {
                val context = context ?: return
                binding.txtAll.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtQi.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtDian.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_bg)
                binding.txtYou.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtAll.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
                binding.txtQi.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
                binding.txtDian.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.txtYou.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
            }
            3 -> {
                val context = context ?: return
                binding.txtAll.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtQi.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtDian.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_white_bg)
                binding.txtYou.background = ContextCompat.getDrawable(context, R.drawable.planc_btn_bg)
                binding.txtAll.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
                binding.txtQi.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
                binding.txtDian.setTextColor(ContextCompat.getColor(context, R.color.planc_text_gray_blue))
                binding.txtYou.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }
    
    private fun setClickListeners(vararg views: View) {
        views.forEach { 
            it.setOnClickListener(this)
        }
    }

    private fun showSortPopup(anchor: View) {
        // The layout is inflated with a null parent, so its root layout parameters are dropped and
        // the window's WRAP_CONTENT sizing applies.
        val popupView = LayoutInflater.from(context).inflate(R.layout.planc_item_pop, null)

        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // Both items reorder only the rows already in the adapter and make no new search. An id
        // missing from the layout is skipped by the safe call.
        popupView.findViewById<TextView>(R.id.txt_distance)?.setOnClickListener { sortByDistance(it) }
        popupView.findViewById<TextView>(R.id.txt_score)?.setOnClickListener { sortByScore(it) }

        PopupWindowCompat.showAsDropDown(popupWindow, anchor, 0, 0, Gravity.BOTTOM)
    }

    private fun sortByDistance(view: View) {
        if (adapter.data.size > 0) {
            // This sorts a copy by distance as Float, ascending, and hands it to replaceData. For
            // example, 3.0, 1.5, 2.0 becomes 1.5, 2.0, 3.0. sortedWith is stable, so equal
            // distances keep their current order.
            val sortedList = adapter.data.sortedWith { point1, point2 -> compareValues(
                point1.distance.toFloat(),
                point2.distance.toFloat()) }.toMutableList()
            adapter.replaceData(sortedList)
        }
    }

    // Highest score first
    private fun sortByScore(view: View) {
        if (adapter.data.size > 0) {
            // Passing point2 before point1 reverses compareValues, so 4.5, 3.0, 5.0 becomes 5.0,
            // 4.5, 3.0. Equal scores keep their order.
            val sortedList = adapter.data.sortedWith { point1, point2 -> compareValues(
                point2.score.toFloat(),
                point1.score.toFloat()) }.toMutableList()
            adapter.replaceData(sortedList)
        }
    }
}
