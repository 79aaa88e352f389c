package com.lorrivel.specialisttips.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class BaseDialogFragment extends DialogFragment {
    /** The activity this dialog is attached to. */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
