/*
 * Renders a recommended-products response on the home fragment: it hides the loader, then shows
 * retry or rebuilds the product pager.
 */
package `in`.fendeza.ui.home

import `in`.fendeza.api.model.ProductResponse
import `in`.fendeza.ui.shop.ProductsPagerAdapter
import retrofit2.Response

class ShowRecommendedProducts(
    private val fragment: HomeFragment,
    private val response: Response<ProductResponse>
) {
    operator fun invoke() = fragment.run {
        hideLoaderRecommendedProducts()
        val productResponse = response.body()
        // Retrofit's body() is null for unsuccessful responses, so errors end on the retry view.
        if (productResponse == null)
            showRetryRecommendedProducts()
        else {
            hideRetryRecommendedProducts()
            showProductViewPager()
            val products = productResponse.products
            // The old adapter is detached, and a new one is built from this response's products
            // instead of updating the old one.
            binding.productPager?.adapter = null
            productsAdapter = ProductsPagerAdapter(requireContext(), products)
            binding.productPager?.adapter = productsAdapter
            productsAdapter?.notifyDataSetChanged()
        }
    }
}
