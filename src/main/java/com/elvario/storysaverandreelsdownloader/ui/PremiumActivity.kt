/*
 * Subscription screen for three plans whose product ids come from string resources. onCreate wires
 * the plan views and connects a BillingClient that reports purchases to this activity. Once setup
 * answers OK, querySkuDetails fills skuDetailsList asynchronously, and startPurchase launches the
 * store flow for one of those entries. onPurchasesUpdated acknowledges completed purchases and
 * sets isPremium in the "sub" preferences; onDestroy closes the connection.
 */
package com.elvario.storysaverandreelsdownloader.ui

import android.os.Bundle
import android.util.Log
import app.ui.DialogActionClickListener
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.PremiumClickListener
import base.BaseActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.elvario.storysaverandreelsdownloader.R
import databinding.PremiumBinding

class PremiumActivity : BaseActivity(), PurchasesUpdatedListener {

    lateinit var binding: PremiumBinding
    lateinit var billingClient: BillingClient
    /**
     * All three ids are set in onCreate before startConnection, so they exist by the time
     * querySkuDetails runs.
     */
    lateinit var firstPlanKey: String
    lateinit var secondPlanKey: String
    lateinit var thirdPlanKey: String

    // SkuDetails of the three plans, keyed by subscription id; filled once the store answers
    @JvmField
    val skuDetailsList = HashMap<String, SkuDetails>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firstPlanKey = getString(R.string.premium_first_plan_id)
        secondPlanKey = getString(R.string.premium_second_plan_id)
        thirdPlanKey = getString(R.string.premium_third_plan_id)
        binding.firstPlanOption.setOnClickListener(DialogActionClickListener(2, this))
        binding.secondPlanOption.setOnClickListener(PremiumClickListener(this))
        binding.thirdPlanOption.setOnClickListener(ActivityClickListener(this, 2))

        // The billing library requires enablePendingPurchases before build(). setListener routes
        // purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                } else {
                    Log.e("Premium", "billing setup: " + billingResult.debugMessage)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e("Premium", "billing service disconnected")
            }
        })
    }

    fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(firstPlanKey, secondPlanKey, thirdPlanKey))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        // The callback arrives later. A non-OK result or a null list leaves the map unchanged. Any
        // id the store does not return has no entry, so a lookup by plan key can give null.
        billingClient.querySkuDetailsAsync(params) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (skuDetails in list) {
                    skuDetailsList[skuDetails.sku] = skuDetails
                }
            }
        }
    }

    /**
     * The SkuDetails must come from skuDetailsList after the query has answered. Only the launch
     * code is logged; the outcome arrives later in onPurchasesUpdated.
     */
    fun startPurchase(skuDetails: SkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        val billingResult = billingClient.launchBillingFlow(this, params)
        Log.d("Premium", "launchBillingFlow " + skuDetails.sku + ": " + billingResult.responseCode)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancels, errors and a null list all end here with nothing saved.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            return
        }
        for (purchase in purchases) {
            // Pending purchases are skipped and do not set the premium flag.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                continue
            }
            // Play Billing refunds purchases that are left unacknowledged, so each new purchase is
            // acknowledged; already acknowledged ones skip the call.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { result ->
                    Log.d("Premium", "acknowledgePurchase: " + result.responseCode)
                }
            }
            // Written for each purchased entry without waiting for the acknowledgement result, and
            // apply() saves in the background. With two purchased entries, the flag is simply set
            // true twice.
            getSharedPreferences("sub", MODE_PRIVATE).edit().putBoolean("isPremium", true).apply()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the connection opened in onCreate.
        billingClient.endConnection()
    }
}
