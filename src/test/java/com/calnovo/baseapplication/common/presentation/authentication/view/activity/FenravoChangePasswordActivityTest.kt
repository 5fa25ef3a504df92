package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.app.Activity
import android.app.Application
import com.gigya.socialize.android.GSAPI
import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A partner password change that cannot be shown (the partner service is not initialised, or its
 * screen-set fails) closes the screen without a result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FenravoChangePasswordActivityTest {

    private fun open(): FenravoChangePasswordActivity =
        Robolectric.buildActivity(FenravoChangePasswordActivity::class.java).setup().get()

    @Test
    fun unavailablePartnerServiceClosesWithoutResult() {
        val withoutService = open()
        assertTrue(withoutService.isFinishing)
        // RESULT_CANCELED is also an activity's result when it sets none, so this holds for a
        // screen that closes without answering.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(withoutService).resultCode)

        // The service is initialised only after the first open. That open fails for the missing
        // service, and the next one gets as far as the screen-set.
        GigyaLoginManager.getInstance().initialize(RuntimeEnvironment.getApplication(), "partner-key")
        val screenSetFailed = open()
        assertTrue(screenSetFailed.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screenSetFailed).resultCode)
    }

    private fun shadowOf(activity: Activity) = org.robolectric.Shadows.shadowOf(activity)
}
