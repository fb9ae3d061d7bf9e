/*
 * Suspending wrapper that fetches the offer for the product id given at construction.
 */
package billing

internal class OfferCoroutine(
    private val billing: Billing,
    private val productId: String
) {
    suspend operator fun invoke() = billing.fetchOffer(productId)
}
