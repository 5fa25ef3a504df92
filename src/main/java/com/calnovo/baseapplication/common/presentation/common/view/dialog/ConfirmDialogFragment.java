/*
 * A yes/no confirmation dialog whose title and message travel in the fragment arguments, so they
 * survive re-creation of the fragment. The host activity must implement ConfirmDialogCallback; the
 * dialog refuses to build otherwise, and each button click is forwarded to the activity current at
 * click time.
 */
package com.calnovo.baseapplication.common.presentation.common.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ConfirmDialogFragment extends DialogFragment {

    /**
     * Implemented by the host activity to receive the user's answer.
     */
    public interface ConfirmDialogCallback {
        void onDialogClickYes();
        void onDialogClickNo();
    }

    private static final String DIALOG_TAG = "DIALOG_TAG";
    private static final String TITLE_EXTRA = "TITLE_EXTRA";
    private static final String MESSAGE_EXTRA = "MESSAGE_EXTRA";


    /**
     * No title is stored, so onCreateDialog reads null for it.
     */
    public static ConfirmDialogFragment newInstance(String message) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE_EXTRA, message);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public static ConfirmDialogFragment newInstance(String title, String message) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_EXTRA, title);
        args.putString(MESSAGE_EXTRA, message);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString(TITLE_EXTRA);
        String message = getArguments().getString(MESSAGE_EXTRA);
        // The host is checked when the dialog is built, not when show is called, so a wrong host
        // fails at creation with a ClassCastException.
        if (getActivity() instanceof ConfirmDialogCallback) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.yes, (dialog, id) -> {
                ((ConfirmDialogCallback) getActivity()).onDialogClickYes();
            });
            builder.setNegativeButton(android.R.string.no, (dialog, id) -> {
                ((ConfirmDialogCallback) getActivity()).onDialogClickNo();
                dialog.dismiss();
            });
            return builder.create();

        } else {
            throw new ClassCastException(
                    getActivity().toString() + " must implement DialogCallback");
        }
    }

    /**
     * Uses a fixed tag, so the shown dialog can be found again through findFragmentByTag with
     * DIALOG_TAG.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, DIALOG_TAG);
    }
}
