/*
 * Runs the in-app and subscription history queries at the same time on the given scope and returns
 * Success(true) if either one returns true.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class HistoryPurchasesCoroutine(
    private val billing: Billing,
    private val client: BillingClient
) {
    suspend operator fun invoke(scope: CoroutineScope): OperationResult<Boolean> {
        val inApp = scope.async { billing.queryHistory(client, SkuType.INAPP) }
        val subs = scope.async { billing.queryHistory(client, SkuType.SUBS) }

        // The || stops early: if in-app is true, subs is not awaited, though it still runs in the
        // scope.
        return OperationResult.Success(inApp.await() || subs.await())
    }
}
