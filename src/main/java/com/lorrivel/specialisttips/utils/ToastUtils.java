/*
 * Shows a short toast from anywhere through the application context.
 */
package com.lorrivel.specialisttips.utils;

import android.widget.Toast;

import com.lorrivel.specialisttips.base.BaseApplication;

public class ToastUtils {
    public static void showShortToast(String message) {
        // Needs BaseApplication's context to be set first.
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
