/*
 * A DialogFragment that shows an issue's cover image, a title, a message and two labelled buttons,
 * using a layout resource supplied by the caller. newInstance packs every value into the arguments
 * Bundle, onCreate reads them back into fields, and onCreateDialog inflates the layout and binds
 * the values. Button clicks reach a ButtonClickListener held in mListener through the separate
 * Positive and Negative listener classes.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.purchase.model.Issue;
import app.util.StringUtils;
import app.rx.UiUtils;

import com.audiencemedia.app483.R;

public class IssueConfirmationDialog extends DialogFragment
{
    /**
     * These keys must match the string literals used in newInstance and onCreate, which repeat the
     * same values instead of referring to the constants.
     */
    private static final String ISSUE_DETAIL_EXTRA = "ISSUE_DETAIL_EXTRA";
    private static final String LAYOUT_RES_EXTRA = "LAYOUT_RES_EXTRA";
    private static final String MESSAGE_EXTRA = "MESSAGE_EXTRA";
    public static final String TAG;
    private static final String TITLE_EXTRA = "TITLE_EXTRA";
    private static final String TITLE_NEGATIVE_BUTTON = "TITLE_NEGATIVE_BUTTON";
    private static final String TITLE_POSITIVE_BUTTON = "TITLE_POSITIVE_BUTTON";
    private Issue issueDetailView;
    private int layoutRes;
    /**
     * Package-private so the two click-listener classes can read it when a button is pressed. It
     * is not stored in the arguments, so it must be set again after the fragment is recreated.
     */
    ButtonClickListener mListener;
    private String message;
    private String negativeButtonText;
    private String positiveButtonText;
    private String title;
    
    static {
        TAG = "t";
    }
    
    /**
     * The only shown way to supply arguments. onCreate reads getArguments() without a null check,
     * so a dialog built with the plain constructor fails there.
     */
    public static IssueConfirmationDialog newInstance(final Issue issueDetailView, final int layoutRes, final String title, final String message, final String positiveButtonText, final String negativeButtonText) {
        final IssueConfirmationDialog mutable = new IssueConfirmationDialog();
        final Bundle arguments = new Bundle();
        arguments.putParcelable("ISSUE_DETAIL_EXTRA", issueDetailView);
        arguments.putInt("LAYOUT_RES_EXTRA", layoutRes);
        arguments.putString("MESSAGE_EXTRA", message);
        arguments.putString("TITLE_EXTRA", title);
        arguments.putString("TITLE_POSITIVE_BUTTON", positiveButtonText);
        arguments.putString("TITLE_NEGATIVE_BUTTON", negativeButtonText);
        mutable.setArguments(arguments);
        return mutable;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.issueDetailView = (Issue)this.getArguments().getParcelable("ISSUE_DETAIL_EXTRA");
        this.title = this.getArguments().getString("TITLE_EXTRA");
        this.message = this.getArguments().getString("MESSAGE_EXTRA");
        // getInt returns 0 when the key is absent, and that 0 is later used as the layout to
        // inflate.
        this.layoutRes = this.getArguments().getInt("LAYOUT_RES_EXTRA");
        this.positiveButtonText = this.getArguments().getString("TITLE_POSITIVE_BUTTON");
        this.negativeButtonText = this.getArguments().getString("TITLE_NEGATIVE_BUTTON");
    }
    
    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // The inflated layout must contain btn_positive, btn_cancel, tv_title, tv_message and
        // iv_cover, because each lookup result is cast and used without a null check.
        final View inflate = this.getActivity().getLayoutInflater().inflate(this.layoutRes, null);
        final Button button = (Button)inflate.findViewById(R.id.btn_positive);
        // Each listener keeps a reference to this fragment and reads mListener at click time, so a
        // listener set after the dialog is shown still receives clicks.
        button.setOnClickListener(new PositiveButtonClickListener(this));
        button.setText(this.positiveButtonText);
        final Button button2 = (Button)inflate.findViewById(R.id.btn_cancel);
        button2.setOnClickListener(new NegativeButtonClickListener(this));
        button2.setText(this.negativeButtonText);
        ((TextView)inflate.findViewById(R.id.tv_title)).setText(this.title);
        ((TextView)inflate.findViewById(R.id.tv_message)).setText(this.message);
        final ImageView imageView = (ImageView)inflate.findViewById(R.id.iv_cover);
        final FragmentActivity activity = this.getActivity();
        // When the latest issue has a null or empty cover URL, the image loader receives an empty
        // string instead of null.
        String coverImage = "";
        // Requires a non-null issue whose getLatestIssue() is also non-null.
        if (!StringUtils.isEmptyOrNull(this.issueDetailView.getLatestIssue().getCoverImage())) {
            coverImage = this.issueDetailView.getLatestIssue().getCoverImage();
        }
        UiUtils.glideLoadScaledImage(activity, imageView, coverImage);
        builder.setView(inflate);
        return builder.create();
    }
    
    /**
     * Without a listener, both buttons do nothing when pressed.
     */
    public void setSubscriptionWarningDialogListener(final ButtonClickListener mListener) {
        this.mListener = mListener;
    }
    
    /**
     * Neither button handler dismisses the dialog. The fragment is passed in so the implementer
     * can dismiss it or read its state.
     */
    public interface ButtonClickListener
    {
        void onDialogNegativeClick(final DialogFragment dialog);
        
        void onDialogPositiveClick(final DialogFragment dialog);
    }
}
