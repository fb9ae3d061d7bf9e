package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.zipoapps.premiumhelper.OfferData

internal class LaunchBillingFlow(
    private val offer: OfferData,
    private val billingHelper: Billing,
    private val hostActivity: Activity,
) {
    suspend operator fun invoke() {
        try {
            // A null skuDetails falls through to the store path.
            when (offer.skuDetails?.description) {
                "debug-offer" -> {
                    billingHelper.launchDebugBillingFlow(hostActivity, offer)
                    return
                }
            }

            val client = billingHelper.clientProvider.getClient()
            // Details already on the offer are reused, and a query runs only when they are null.
            val skuDetails =
                offer.skuDetails ?: billingHelper.querySkuDetails(client, offer.productId, offer.basePlanId)

            val billingParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(billingHelper.satelliteInfo.getObfuscatedAccountId())
                .build()

            billingHelper.logger.d("Launching billing flow for offer: $offer")

            // The returned BillingResult is not checked, so only exceptions reach the catch.
            client.launchBillingFlow(hostActivity, billingParams)
        } catch (e: Exception) {
            billingHelper.logger.e(e)
            val responseCode = BillingClient.BillingResponseCode.DEVELOPER_ERROR
            val billingResult = BillingResult.newBuilder()
                .setResponseCode(responseCode)
                .setDebugMessage(e.message ?: "")
                .build()
            // The result carries DEVELOPER_ERROR with null purchases, and the debug message falls
            // back to an empty string when the exception has no message.
            billingHelper.purchaseResults.emit(PurchasesResult(billingResult, null))
        }
    }
}
