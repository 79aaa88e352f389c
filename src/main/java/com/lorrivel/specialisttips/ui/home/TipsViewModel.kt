/*
 * Fetches tips and match statistics through the repository and regroups tip lists into sections.
 * Each result is exposed as read-only LiveData backed by a private mutable field. All work runs in
 * viewModelScope, so unfinished loads are cancelled when the ViewModel is cleared.
 */
package com.lorrivel.specialisttips.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrivel.specialisttips.data.remote.datarepository.TipsRepository
import com.lorrivel.specialisttips.data.remote.responsemodels.MatchStatsResponse
import com.lorrivel.specialisttips.data.remote.responsemodels.TipsResponse
import com.lorrivel.specialisttips.utils.CouponsMapperUtils
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

class TipsViewModel(private val tipsRepository: TipsRepository) : ViewModel() {
    private val _tipsResponse = MutableLiveData<Response<TipsResponse>>()
    val tipsResponse: LiveData<Response<TipsResponse>> = _tipsResponse

    private val _matchStatsResponse = MutableLiveData<Response<MatchStatsResponse>>()
    val matchStatsResponse: LiveData<Response<MatchStatsResponse>> = _matchStatsResponse

    private val _sortedGamesMap = MutableLiveData<Map<String, List<TipsResponse.TipsData>>>()
    val sortedGamesMap: LiveData<Map<String, List<TipsResponse.TipsData>>> = _sortedGamesMap


    /**
     * Publishes the whole Retrofit Response, error codes included, so observers must check
     * isSuccessful before reading the body. The authorization string is passed through unchanged.
     */
    fun loadTipsData(authorization: String) {
        viewModelScope.launch {
            val response = tipsRepository.getTips(authorization)
            _tipsResponse.value = response
        }
    }

    fun loadStatsData(authorization: String) {
        viewModelScope.launch {
            val response = tipsRepository.getMatchStats(authorization)
            _matchStatsResponse.value = response
        }
    }

    /**
     * Section keys come from CouponsMapperUtils.createSectionsMaps. Because postValue is used,
     * observers see only the latest map if several are posted before the main thread handles them.
     */
    fun sortGamesData(gamesData: List<TipsResponse.TipsData>) {
        viewModelScope.launch {
            val gamesMap = CouponsMapperUtils.createSectionsMaps(gamesData)
            Timber.e("sorte data $gamesMap")
            _sortedGamesMap.postValue(gamesMap)
        }
    }
}
