/*
 * Simulates a finished subscription purchase without the store. It builds one debug purchase for
 * the offer's product, pairs it with SkuDetails parsed from inline JSON, and sends it through
 * Billing's prefs, state, update and result stream. When the list holds entries, it also schedules
 * registration and an acknowledgement job. It ends by emitting an OK result.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.zipoapps.premiumhelper.AcknowledgePurchaseWorker
import com.zipoapps.premiumhelper.OfferData
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.configuration.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

internal class DebugBillingFlow(
    private val billing: Billing,
    private val offer: OfferData,
) {
    suspend operator fun invoke() {
        val purchases = listOf(DebugPurchases.create(billing.app, offer.productId))
        val purchaseDetailsList = purchases.map { purchase ->
            val skuDetails = try {
                // The JSON is built inside the try, so a parse failure, or an empty skus list
                // making skus[0] throw, leaves skuDetails null. The purchase is still kept with
                // null details. The description "debug-offer" is the marker that LaunchBillingFlow
                // checks.
                SkuDetails(
                    """
                    {
                    "title":"Debug offer",
                    "price":"",
                    "type":"subs",
                    "subscriptionPeriod":"P1Y",
                    "freeTrialPeriod":"P1W",
                    "description":"debug-offer",
                    "price_amount_micros":890000,
                    "price_currency_code":"USD",
                    "productId":"${purchase.skus[0]}"
                    }
                    """.trimIndent()
                )
            } catch (e: Exception) {
                null
            }
            val purchaseInfo = billing.createPurchaseInfo(purchase, skuDetails)
            PurchaseDetails(purchase, skuDetails, purchaseInfo)
        }

        // Prefs store true when any purchase detail exists or debug mode is on.
        val isDebug = DebugPurchases.isDebug(billing.app, billing.config[Configuration.DEBUG_MODE])

        billing.prefs.set(purchaseDetailsList.isNotEmpty() || isDebug)
        // State is read back from prefs after the write, so it mirrors the persisted value.
        billing.state.value = billing.prefs.get()
        billing.update(purchaseDetailsList)

        if (purchaseDetailsList.isNotEmpty()) {
            val helper = PremiumHelper.getInstance()
            helper.registration.scheduleRegister(true)

            val wm = WorkManager.getInstance(billing.app)
            // The job runs only once a network connection is available.
            val workRequest = OneTimeWorkRequestBuilder<AcknowledgePurchaseWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            // With KEEP, a pending or running job under this unique name keeps its place and this
            // request is dropped, so repeated calls queue one job, not several.
            wm.enqueueUniqueWork("AcknowledgePurchaseWorker", ExistingWorkPolicy.KEEP, workRequest)
        }

        val billingResult = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.OK)
            .setDebugMessage("")
            .build()
        // Collectors of purchaseResults receive success with the same detail list passed to
        // update.
        billing.purchaseResults.emit(PurchasesResult(billingResult, purchaseDetailsList))
    }
}
