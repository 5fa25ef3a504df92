package com.calnovo.baseapplication.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnovo.baseapplication.common.presentation.common.view.state.ViewState;
import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep;
import com.calnovo.baseapplication.onboarding.presentation.view.viewmodel.OnboardingState;
import com.calnovo.baseapplication.onboarding.presentation.view.viewmodel.OnboardingViewModel;

import java.util.Arrays;
import java.util.List;

import onboarding.data.OnboardingInteractor;
import onboarding.mapper.OnboardingMapper;
import onboarding.model.OnboardingCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Onboarding: the cards become pager steps in order; starting the app records it and leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnboardingFlowTest {

    /**
     * Fake interactor that serves two fixed cards and counts saveOnboardingPrefs calls, so the
     * test can check the save happens exactly once.
     */
    private static final class Interactor implements OnboardingInteractor {
        int saved;

        @Override
        public List<OnboardingCard> getOnboardingData() {
            return Arrays.asList(new OnboardingCard("Read", "anywhere", 1, 2, 3),
                    new OnboardingCard("Save", "issues", 4, 5, 6));
        }

        @Override
        public void saveOnboardingPrefs() {
            saved++;
        }
    }

    @Test
    public void stepsFollowTheCardsAndStartSavesThenNavigates() {
        Interactor interactor = new Interactor();
        OnboardingViewModel viewModel = new OnboardingViewModel(interactor, new OnboardingMapper());

        // No load call comes first: the steps are expected to be in the state as soon as the view
        // model is built.
        ViewState<OnboardingState> loaded = viewModel.getState().getValue();
        List<OnboardingStep> steps =
                ((OnboardingState.StepsLoadedState) ((ViewState.Content<OnboardingState>) loaded).getRenderState()).getSteps();
        assertEquals(Arrays.asList(new OnboardingStep("Read", "anywhere", 1, 2, 3),
                new OnboardingStep("Save", "issues", 4, 5, 6)), steps);
        // Loading the steps must not record onboarding as done; only starting the app does.
        assertEquals(0, interactor.saved);

        viewModel.onStartApp();

        // One start gives one save, and then the state becomes the navigation singleton, which is
        // compared by identity.
        assertEquals(1, interactor.saved);
        ViewState<OnboardingState> started = viewModel.getState().getValue();
        assertTrue(started instanceof ViewState.Content);
        assertSame(OnboardingState.NavigateToDefaultState.INSTANCE,
                ((ViewState.Content<OnboardingState>) started).getRenderState());
    }
}
