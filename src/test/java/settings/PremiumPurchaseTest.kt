/*
 * Checks the premium screen's plan buttons and its purchase callback without a store connection.
 * The test fills in plan details for the first plan only. It clicks each plan and reads both the
 * highlighted background and the log tagged Premium to see whether a purchase was attempted. It
 * then feeds onPurchasesUpdated a series of results and purchases, and checks that only an OK
 * result carrying a purchase in state 0 sets the isPremium flag in the sub preferences.
 */
package settings

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.elvario.storysaverandreelsdownloader.ui.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PremiumPurchaseTest {

    /**
     * A plan counts as selected when its background fill is anything but white, the outline-only
     * colour.
     */
    private fun selected(view: View) = (view.background as GradientDrawable).color!!.defaultColor != -1 // white = outline

    @Test
    fun planClickHighlightsItAndStartsItsPurchaseOnlyPurchasedSetsPremium() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // Runs whatever startup queued on the main looper before the checks begin.
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = activity.getSharedPreferences("sub", Context.MODE_PRIVATE)
        val plans = listOf(activity.binding.firstPlanOption, activity.binding.secondPlanOption, activity.binding.thirdPlanOption)
        // no store here: no plan details, not premium
        assertTrue(activity.skuDetailsList.isEmpty())
        assertFalse(prefs.getBoolean("isPremium", false))

        // Only the first plan gets details, built from JSON the billing library parses, so the
        // other two plans have nothing to buy.
        activity.skuDetailsList[activity.firstPlanKey] = SkuDetails(
            """{"productId":"${activity.firstPlanKey}","type":"subs","price":"$1.99","price_amount_micros":1990000,""" +
                """"price_currency_code":"USD","title":"Monthly","description":"","subscriptionPeriod":"P1M"}"""
        )
        for ((i, plan) in plans.withIndex()) {
            // Clearing the log before each click means single() sees only this click's entry.
            ShadowLog.clear()
            plan.performClick()
            // Exactly the clicked plan is highlighted, and the other plans show the outline.
            assertEquals(listOf(i), plans.indices.filter { selected(plans[it]) })
            val logs = ShadowLog.getLogsForTag("Premium")
            if (i == 0) {
                // its purchase reaches launchBillingFlow (the client, with no store, answers disconnected)
                assertEquals("launchBillingFlow ${activity.firstPlanKey}: ${BillingResponseCode.SERVICE_DISCONNECTED}", logs.single().msg)
            } else {
                // no SkuDetails for this plan: logged, nothing started
                assertEquals(Log.ERROR, logs.single().type)
            }
        }

        fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
        fun purchase(state: Int) = Purchase(
            """{"orderId":"GPA.1","packageName":"${activity.packageName}","productId":"${activity.firstPlanKey}",""" +
                """"purchaseTime":1,"purchaseState":$state,"purchaseToken":"token","acknowledged":false}""", "signature"
        )
        // A cancelled result does not grant premium, even with a purchase in state 0.
        activity.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), mutableListOf(purchase(0)))
        activity.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(4))) // pending
        // An OK result with no purchase list is accepted without throwing and grants nothing.
        activity.onPurchasesUpdated(result(BillingResponseCode.OK), null)
        assertFalse(prefs.getBoolean("isPremium", false))
        activity.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(0)))
        assertTrue(prefs.getBoolean("isPremium", false))
    }
}
