/*
 * Shows betting tips in one list section per date header, with pull-to-refresh. Each load reads
 * the stored runtime config JSON, passes its API token to the view model and shows the loading
 * state. A response observer then either shows the error state or asks the view model to sort the
 * games. A second observer turns the sorted map into sections on a fresh sectioned adapter. Each
 * observer is registered only when its LiveData has none, so later refreshes reuse it.
 */
package com.lorrivel.specialisttips.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.classic.common.MultipleStatusView
import com.google.gson.Gson
import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.databinding.FragmentTipsBinding
import com.lorrivel.specialisttips.ui.home.adapters.GamesDataAdapter
import com.lorrivel.specialisttips.ui.home.adapters.MatchTipsSection
import com.lorrivel.specialisttips.ui.splash.models.RuntimeConfigModel
import com.lorrivel.specialisttips.utils.AppConstants
import com.lorrivel.specialisttips.utils.openDrawer
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

@AndroidEntryPoint
class TipsFragment : Hilt_TipsFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, so reading binding
     * outside that window throws.
     */
    private var _binding: FragmentTipsBinding? = null
    private val binding get() = _binding!!

    private var gamesDataAdapter: GamesDataAdapter? = null
    /**
     * Replaced by a new instance on each successful response. The sorted-map observer reads this
     * field when it fires, so its sections go to the latest adapter.
     */
    var sectionedRecyclerViewAdapter: SectionedRecyclerViewAdapter? = null
    private val tipsViewModel by viewModels<TipsViewModel>()

    /**
     * Created disabled, so it does not intercept back presses while its enabled flag stays false.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Do nothing...
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the enter transition until the view is about to draw its first frame, so the
        // transition runs on a laid-out view.
        postponeEnterTransition()
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }
        // Navigation and insets are set up before loading, and the refresh listener is attached
        // last. loadTipsData needs requireView(), which is available at this point.
        setupNavigation()
        setupEdgeToEdge()
        loadTipsData()
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshingLayout).setOnRefreshListener(this)

    }

    /**
     * Precondition: a runtime config JSON must already be stored under
     * AppConstants.RUNTIME_CONFIG_DATA, because its token is read with no null check.
     */
    private fun loadTipsData() {
        val json = Hawk.get<String>(AppConstants.RUNTIME_CONFIG_DATA)
        val gson = Gson()
        val runtimeConfigModel = gson.fromJson(json, RuntimeConfigModel::class.java)
        tipsViewModel.loadTipsData(runtimeConfigModel.apiAuthToken)
        // The status view and the refresh spinner both stay in the loading state until an observer
        // below resets them.
        requireView().findViewById<MultipleStatusView>(R.id.multipleStatusView).showLoading()
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshingLayout).isRefreshing = true
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed. A
        // refresh keeps the ones already registered, which get the new response.
        if (!tipsViewModel.tipsResponse.hasObservers()) tipsViewModel.tipsResponse.observe(viewLifecycleOwner) { response ->
            // A null response is a call that failed without an HTTP status.
            if (response?.isSuccessful == true) {
                // A fresh adapter per response means sections from an earlier load are not carried
                // into the new list.
                sectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
                // A successful response is assumed to carry a body. The sorted result arrives
                // through sortedGamesMap, not as a return value.
                tipsViewModel.sortGamesData(response.body()!!.data)
                if (!tipsViewModel.sortedGamesMap.hasObservers()) tipsViewModel.sortedGamesMap.observe(viewLifecycleOwner) { map ->
                    map!!.forEach { entry ->
                        val dateHeader = entry.key
                        val matches = entry.value
                        sectionedRecyclerViewAdapter!!.addSection(
                            MatchTipsSection(
                                matches, dateHeader,
                                SectionParameters.builder()
                                        .itemResourceId(R.layout.row_match_item)
                                        .headerResourceId(R.layout.item_match_header)
                                        .build()
                            )
                        )
                    }
                    // The adapter is attached only after all sections are added, so the whole list
                    // appears at once. The content view and the spinner are then reset.
                    requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = sectionedRecyclerViewAdapter
                    requireView().findViewById<MultipleStatusView>(R.id.multipleStatusView).showContent()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshingLayout).isRefreshing = false
                }
            } else {
                // A failed or null response only switches to the error state. Any adapter set by
                // an earlier load stays on the RecyclerView.
                requireView().findViewById<MultipleStatusView>(R.id.multipleStatusView).showError()
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshingLayout).isRefreshing = false
            }
        }
    }

    private fun setupNavigation() {
        binding.appBar.toolbar.title = "Betting Coupons"

        // The toolbar's navigation icon opens the drawer instead of navigating up.
        binding.appBar.toolbar.setNavigationOnClickListener {
            openDrawer()
        }

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    private fun setupEdgeToEdge() {
        // Top, left and right insets become padding. The bottom edge is left unpadded on both
        // views.
        binding.appBar.appBarLayout.applySystemWindowInsetsToPadding(
            top = true,
            left = true,
            right = true
        )

        binding.refreshingLayout.applySystemWindowInsetsToPadding(
            top = true,
            left = true,
            right = true
        )
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    /**
     * A pull-to-refresh repeats the whole load and reuses the observers already registered for
     * this view.
     */
    override fun onRefresh() {
        loadTipsData()
    }
}
