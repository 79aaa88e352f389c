/*
 * Shows match statistics in a list, fetched through TipsViewModel with an auth token taken from a
 * runtime config stored as JSON in Hawk. A load runs when the view is created and again on each
 * swipe-to-refresh. Each load puts the status view into its loading state, turns the refresh
 * spinner on and asks the view model to fetch. One observer on the view model's response LiveData
 * then shows either the content or the error state and stops the spinner. On success it also
 * builds a new adapter from the response data.
 */
package com.lorrivel.specialisttips.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.classic.common.MultipleStatusView
import com.google.android.material.transition.MaterialFadeThrough
import com.google.gson.Gson
import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.data.remote.responsemodels.MatchStatsResponse
import com.lorrivel.specialisttips.databinding.FragmentMatchStatsBinding
import com.lorrivel.specialisttips.ui.home.adapters.MatchStatsAdapter
import com.lorrivel.specialisttips.ui.splash.models.RuntimeConfigModel
import com.lorrivel.specialisttips.utils.AppConstants
import com.lorrivel.specialisttips.utils.openDrawer
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import retrofit2.Response
import timber.log.Timber

@AndroidEntryPoint
class MatchStatsFragment : Hilt_MatchStatsFragment(), SwipeRefreshLayout.OnRefreshListener {
    private var _binding: FragmentMatchStatsBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onCreateView assigns it.
     */
    private val binding get() = _binding!!
    private val tipsViewModel: TipsViewModel by viewModels()
    /**
     * Lazy because resources need an attached context; it holds the platform's medium animation
     * time in milliseconds, as a Long for transition durations.
     */
    private val transitionDuration by lazy {
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }
    private lateinit var matchStatsAdapter: MatchStatsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so both fade-through transitions exist before the fragment is first
        // shown, each with the same duration.
        enterTransition = MaterialFadeThrough().apply {
            duration = transitionDuration
        }
        exitTransition = MaterialFadeThrough().apply {
            duration = transitionDuration
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMatchStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the enter transition until the view's first pre-draw, when layout is done, so the
        // fade does not start on an empty frame.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }
        setupEdgeToEdge()
        // The fragment is its own refresh listener, so a swipe calls onRefresh.
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.refreshingLayout).setOnRefreshListener(this)
        initUi()
        setupNavigation()
        loadMatchStats()
    }

    private fun loadMatchStats() {
        getView()!!.findViewById<MultipleStatusView>(R.id.multipleStatusView).showLoading()
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.refreshingLayout).isRefreshing = true
        // Requires a runtime config stored as JSON under RUNTIME_CONFIG_DATA; its apiAuthToken
        // authenticates the stats request.
        val runtimeConfigData =
            Gson().fromJson(
                Hawk.get<String>(AppConstants.RUNTIME_CONFIG_DATA), RuntimeConfigModel::class.java
            )

        // The result is read from matchStatsResponse below rather than returned here.
        tipsViewModel.loadStatsData(runtimeConfigData.apiAuthToken)

        // Updates are scoped to the view lifecycle, so none reach a destroyed view. A refresh keeps
        // the observer already registered. A null response is a call that failed without a status.
        if (!tipsViewModel.matchStatsResponse.hasObservers()) tipsViewModel.matchStatsResponse.observe(viewLifecycleOwner) { it: Response<MatchStatsResponse>? ->
            if (it?.isSuccessful == true) {
                getView()!!.findViewById<MultipleStatusView>(R.id.multipleStatusView).showContent()
                getView()!!.findViewById<SwipeRefreshLayout>(R.id.refreshingLayout).isRefreshing = false
                Timber.e("STATS DATA" + Gson().toJson(it.body()))
                // Assumes a successful response has a body; each refresh builds a new adapter that
                // replaces the previous one.
                val data = it.body()!!.data
                matchStatsAdapter = MatchStatsAdapter(data)
                getView()!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = matchStatsAdapter
            } else {
                // Handles both an HTTP error status and a null response, logging the error body if
                // there is one.
                Timber.e("STATS DATA" + it?.errorBody()?.string())
                getView()!!.findViewById<MultipleStatusView>(R.id.multipleStatusView).showError()
                getView()!!.findViewById<SwipeRefreshLayout>(R.id.refreshingLayout).isRefreshing = false
            }
        }
    }

    private fun initUi() {
        binding.appBar.toolbar.title = "Match Stats"
    }

    private fun setupNavigation() {
        binding.appBar.toolbar.setNavigationOnClickListener {
            openDrawer()
        }

    }

    private fun setupEdgeToEdge() {
        // Pads the app bar and the refresh layout by the system window insets on top and sides,
        // leaving the bottom unpadded.
        binding.appBar.appBarLayout.applySystemWindowInsetsToPadding(
            top = true,
            bottom = false,
            left = true,
            right = true
        )
        binding.refreshingLayout.applySystemWindowInsetsToPadding(
            top = true,
            bottom = false,
            left = true, right = true
        )
    }

    /**
     * Reruns the full load, which reads the config again but keeps the observer already
     * registered.
     */
    override fun onRefresh() {
        loadMatchStats()
    }


}
