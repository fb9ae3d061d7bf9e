/*
 * Handles a purchases-updated callback. On an OK response with a non-empty list, it passes the
 * purchases through billing.processPurchases and stores the result. If any purchases remain after
 * processing, it calls totoFeature.scheduleRegister(true) and enqueues AcknowledgePurchaseWorker.
 * Every path ends by emitting a PurchasesUpdateResult on billing.purchaseUpdates, holding the
 * processed list on success and null otherwise.
 */
package billing

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.zipoapps.premiumhelper.AcknowledgePurchaseWorker
import premiumhelper.PremiumHelper

internal class PurchasesUpdatedCoroutine(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    private val billing: Billing
) {
    suspend fun run() {
        // A null or empty list with an OK code takes the else branch, so listeners get null
        // purchases, the same as for an error code.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            val processedPurchases: List<Purchase> = billing.processPurchases(purchases)
            // Stored even when processing left the list empty.
            billing.storePurchases(processedPurchases)

            // Schedule ack and tracking
            if (processedPurchases.isNotEmpty()) {
                PremiumHelper.getInstance().totoFeature
                    .scheduleRegister(true)

                val context = billing.context
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val request = OneTimeWorkRequest.Builder(AcknowledgePurchaseWorker::class.java)
                    .setConstraints(constraints)
                    .build()
                // KEEP under the shared name means a request already pending or running is not
                // replaced.
                WorkManager.getInstance(context)
                    .enqueueUniqueWork("AcknowledgePurchaseWorker", ExistingWorkPolicy.KEEP, request)
            }

            // Emitted after storing and scheduling; the list is empty when processing dropped
            // every purchase.
            billing.purchaseUpdates.emit(PurchasesUpdateResult(billingResult, processedPurchases))
        } else {
            billing.purchaseUpdates.emit(PurchasesUpdateResult(billingResult, null))
        }
    }
}
