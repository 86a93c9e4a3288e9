/*
 * Callable wrapper that shows the home fragment's recommended-products loader when invoked.
 */
package `in`.fendeza.ui.home

class ShowLoaderRecommendedProducts(private val fragment: HomeFragment) {
    operator fun invoke() = fragment.showLoaderRecommendedProducts()
}
