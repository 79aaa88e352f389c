/*
 * Adds nothing to DialogFragment; it is a common parent for the app's dialogs.
 */
package com.lorrivel.specialisttips.base;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
