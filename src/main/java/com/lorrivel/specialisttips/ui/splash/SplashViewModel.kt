/*
 * Declares a ViewModel subclass that holds no state and no methods.
 */
package com.lorrivel.specialisttips.ui.splash

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {

}
