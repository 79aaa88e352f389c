/*
 * Exposes a version string as read-only LiveData; it starts null and changes only through
 * setVersion, on the main thread.
 */
package com.lorrivel.specialisttips.ui.appinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InfoViewModel : ViewModel() {
    private val _version = MutableLiveData<String>().apply {
        value = null
    }
    val version: LiveData<String> = _version

    fun setVersion(version: String) {
        _version.value = version
    }
}
