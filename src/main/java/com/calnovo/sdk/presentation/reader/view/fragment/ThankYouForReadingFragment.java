/*
 * End-of-reading screen for an issue, acting as the view for an injected presenter. onCreate
 * injects the presenter and reads the publication and issue ids from the arguments. Each onResume
 * requests issue information and button info, which come back through showIssueInformation and
 * showButtonInfo. The main button passes both ids to the presenter's callback, the close text asks
 * the presenter to close the screen, and background taps go to the host, which must implement
 * HtmlReaderActivityInterface.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.sdk.R;
import com.calnovo.sdk.CalnovoPro;
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton;
import com.calnovo.sdk.presentation.dagger.component.DaggerThankYouForReadingComponent;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.ThankYouForReadingModule;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface;

import javax.inject.Inject;

public class ThankYouForReadingFragment extends Fragment implements ThankYouForReadingContract.View {

  private static final String ARG_ISSUE_ID = "ARG_ISSUE_ID";
  private static final String ARG_PUBLICATION_ID = "ARG_PUBLICATION_ID";
  /**
   * Radius handed to Glide's RoundedCorners transformation for the cover image.
   */
  private static final int IMAGE_CORNER_RADIUS_DP = 16;

  /**
   * Typed by the contract interface and filled during setupComponent by the generated injector.
   */
  @Inject ThankYouForReadingContract.ViewActions presenter;

  private TextView tvThankYouForReading;
  private TextView tvIssueNameDate;
  private ImageView ivCoverImage;
  private TextView tvClose;
  private Button btnThankYouForReadingActionDone;
  private View backgroundLayout;
  private HtmlReaderActivityInterface htmlReaderInterface;

  private int issueId;
  private int publicationId;

  private void onGoToThankYouClicked(View view) {
    presenter.onClickThankYouForReadingCallback(publicationId, issueId);
  }

  private void onBackgroundClicked(View view) {
    htmlReaderInterface.onActionUp();
  }

  private void onCloseClicked(View close) {
    presenter.closeScreen();
  }

  /**
   * Both ids come from the arguments written by newInstance, so a fragment built without them
   * fails here.
   */
  private void getExtras() {
    issueId = getArguments().getInt(ARG_ISSUE_ID);
    publicationId = getArguments().getInt(ARG_PUBLICATION_ID);
  }

  /**
   * Inflates without attaching to the container and wires three click targets: the action button,
   * the background and the close text.
   */
  private View getViews(LayoutInflater inflater, ViewGroup container) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.zsdk_fragment_thank_you_for_reading, container, false);
    tvThankYouForReading = root.findViewById(R.id.tv_thank_you_for_reading);
    tvIssueNameDate = root.findViewById(R.id.tv_issue_name_and_date);
    ivCoverImage = root.findViewById(R.id.iv_thank_you_issue_image);
    btnThankYouForReadingActionDone = root.findViewById(R.id.btn_go_to_thank_you_for_reading_callback);
    btnThankYouForReadingActionDone.setOnClickListener(this::onGoToThankYouClicked);
    backgroundLayout = root.findViewById(R.id.rl_background);
    backgroundLayout.setOnClickListener(this::onBackgroundClicked);
    tvClose = root.findViewById(R.id.tv_close);
    tvClose.setOnClickListener(this::onCloseClicked);
    return root;
  }

  /**
   * The ids go under separate keys, so their order in the bundle does not matter, but callers must
   * pass publicationId first.
   */
  public static ThankYouForReadingFragment newInstance(final int publicationId, final int issueId) {
    ThankYouForReadingFragment fragment = new ThankYouForReadingFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_ISSUE_ID, issueId);
    args.putInt(ARG_PUBLICATION_ID, publicationId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Only HtmlReaderActivityInterface is required here; a host lacking it makes the cast fail, and
   * the failure is rethrown with a message naming the interface.
   */
  private void onAttachToContext(final Context context) {
    try {
      htmlReaderInterface = (HtmlReaderActivityInterface) context;
    } catch (ClassCastException e) {
      throw new ClassCastException("You must implement HtmlReaderActivityInterface");
    }
  }

  //----------------------------------------------------------------------------------------------------------------------------------------
  // SETUP
  //----------------------------------------------------------------------------------------------------------------------------------------

  private void setupComponent() {
    // Builds the thank-you component from the application component and the fragment-scoped
    // modules, then injects presenter. onCreate runs this before any presenter call.
    DaggerThankYouForReadingComponent.builder()
        .applicationComponent(ApplicationComponentSingleton.INSTANCE.getApplicationComponent())
        .fragmentModule(new FragmentModule(this))
        .thankYouForReadingModule(new ThankYouForReadingModule(this))
        .build()
        .inject(this);
  }

  //----------------------------------------------------------------------------------------------------------------------------------------
  // LOGIC
  //----------------------------------------------------------------------------------------------------------------------------------------

  @Override
  public void showIssueInformation(String issueDate, String issueName, String issueImage) {
    tvThankYouForReading.setText(R.string.zsdk_thank_you_for_reading);
    // Name and date go on two lines with the name first, for example a name "Spring" and a date
    // "May" give "Spring\nMay".
    tvIssueNameDate.setText(issueName + "\n" + issueDate);

    // Glide.with(this) ties the request to this fragment's lifecycle. The image is loaded from
    // issueImage, given rounded corners and set into ivCoverImage.
    Glide.with(this)
        .load(issueImage)
        .apply(new RequestOptions()
            .transform(new RoundedCorners(IMAGE_CORNER_RADIUS_DP)))
        .into(ivCoverImage);
  }

  @Override
  public void showButtonInfo() {
    // The button's text resource comes from the SDK preferences rather than the layout.
    btnThankYouForReadingActionDone.setText(CalnovoPro.INSTANCE.sdk()
        .getPreferences()
        .getThankYouForReadingButtonTextRes());
  }

  @Override
  public void showMessageArchiveSuccessfully() {
    Integer message = CalnovoPro.INSTANCE.sdk()
        .getPreferences()
        .getThankYouForReadingActionMessage();
    // The message is optional, so a null from the preferences means no toast is shown.
    if (message != null) {
      Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
  }

  //----------------------------------------------------------------------------------------------------------------------------------------
  // LIFE CYCLE
  //----------------------------------------------------------------------------------------------------------------------------------------

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupComponent();
    getExtras();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return getViews(inflater, container);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both loads run on every resume, so the screen's content is requested again whenever it
    // returns to the foreground.
    presenter.loadIssueInformation(issueId);
    presenter.loadButtonInfo();
  }

  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public void onAttach(Context context) {
    super.onAttach(context);
    // The Activity overload resolves the interface only below API 23.
    onAttachToContext(context);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      onAttachToContext(activity);
    }
  }

}
