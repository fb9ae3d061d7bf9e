/*
 * Queries in-app and subscription purchases at the same time on the caller's scope and joins them
 * into one list. It records in preferences whether the user has purchases, then publishes the
 * resulting state to billing.purchasesState. It then stores the list on an IO coroutine. When the
 * list is non-empty, it also enqueues AcknowledgePurchaseWorker to run once a network is connected
 * and calls totoFeature.scheduleRegister(). The joined list is returned as Success without waiting
 * for that background work.
 */
package billing

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.Purchase
import com.zipoapps.premiumhelper.AcknowledgePurchaseWorker
import configuration.PremiumConfigKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import premiumhelper.PremiumHelper

internal class ActivePurchasesCoroutine(
    private val billing: Billing,
    private val client: BillingClient
) {

    /**
     * Queries for purchases and returns a list of purchases.
     *
     * @return the list of purchases wrapped in a success result
     */
    suspend fun run(scope: CoroutineScope): OperationResult<List<Purchase>> {
        val inAppDeferredList = scope.async {
            billing.queryPurchases(client, SkuType.INAPP)
        }

        val subsDeferredList = scope.async {
            billing.queryPurchases(client, SkuType.SUBS)
        }

        // Both queries are already running, so the awaits only wait for them to finish; the joined
        // list has in-app purchases first, then subscriptions.
        val purchases = inAppDeferredList.await() + subsDeferredList.await()
        val hasLegacyPurchases = BillingHelper.isEnabled(
            billing.context,
            billing.remoteConfig.get(PremiumConfigKeys.M)
        )

        // The flag is false only when no purchases came back and BillingHelper.isEnabled is false
        // for the M config value. One subscription, or an empty list with isEnabled true, both
        // give true.
        billing.preferences.setHasPurchases(
            if (purchases.isEmpty() && !hasLegacyPurchases) {
                false
            } else {
                true
            }
        )

        // Read after setHasPurchases so the published state includes the flag just written.
        billing.purchasesState.value = billing.preferences.currentState()

        // Store purchases even if empty
        scope.launch(Dispatchers.IO) {
            billing.storePurchases(purchases)

            if (!purchases.isNullOrEmpty()) {
                val context = billing.context
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val request = OneTimeWorkRequest.Builder(AcknowledgePurchaseWorker::class.java)
                    .setConstraints(constraints)
                    .build()
                // With KEEP and this fixed name, a request already pending or running under the
                // name stays and this one is dropped; PurchasesUpdatedCoroutine uses the same
                // name.
                WorkManager.getInstance(context)
                    .enqueueUniqueWork("AcknowledgePurchaseWorker", ExistingWorkPolicy.KEEP, request)

                PremiumHelper.getInstance().totoFeature
                    .scheduleRegister()
            }
        }

        billing.log.i("Purchases: $purchases")
        return OperationResult.Success(purchases)
    }
}
