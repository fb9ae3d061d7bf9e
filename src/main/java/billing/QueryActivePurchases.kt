/*
 * Gathers every owned purchase by running the in-app and subscription queries together in the
 * caller's scope. It returns the in-app results first, then subscriptions.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class QueryActivePurchases(
    private val billing: Billing,
    private val client: BillingClient
) {
    // Queries in-app products and subscriptions in parallel and joins the results
    suspend operator fun invoke(scope: CoroutineScope): List<Purchase> {
        val deferredInapp = scope.async { billing.queryPurchases(client, BillingClient.SkuType.INAPP) }
        val deferredSubs = scope.async { billing.queryPurchases(client, BillingClient.SkuType.SUBS) }

        // await rethrows if either query failed, so no partial list is returned.
        return deferredInapp.await() + deferredSubs.await()
    }
}
