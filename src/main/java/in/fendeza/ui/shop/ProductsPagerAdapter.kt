/*
 * Renders a list of Product objects as full-size item views, each showing title lines, prices, an
 * image loaded through Glide, up to two description lines and buy buttons. onCreateViewHolder
 * inflates each view and stretches it to fill the parent, and onBindViewHolder passes the product
 * at that position to setProductData, which fills in every view. Taps on the card, the next button
 * or the Amazon button open a link in Chrome Custom Tabs and record an analytics event through
 * logBuyAnalytic. swapData replaces the list and redraws every item.
 */
package `in`.fendeza.ui.shop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import `in`.fendeza.R
import `in`.fendeza.api.model.Product
import `in`.fendeza.databinding.ShopProductNewBinding
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.Utils

class ProductsPagerAdapter(
    val context: Context,
    var productList: List<Product>?,
    var isViewAll: Boolean = false
) :
    RecyclerView.Adapter<ProductsPagerAdapter.VHolder>() {

    private var currentPosition = -1
    /**
     * Shared by every Glide load in this adapter: it caches all image versions on disk and skips
     * transformations, so images keep their own scaling.
     */
    private val requestOptions: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontTransform()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val bind = ShopProductNewBinding.inflate(LayoutInflater.from(context), parent, false)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // MATCH_PARENT in both directions makes each item fill the whole RecyclerView, so one
        // product fills the screen like a page.
        bind.root.rootView.layoutParams = layoutParams
        return VHolder(bind)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        setProductData(holder.bind, productList?.get(position))
    }

    // Items whose id is found in the list get view type -1, all others -2
    override fun getItemViewType(position: Int): Int {
        // The item at position always matches itself, so indexOf never returns -1 here and any
        // non-null list gives -1 for every position. -2 comes back only when productList is null.
        val matches = productList?.filter { it.id == productList!![position].id }
            ?.toList() ?: return -2
        return if (matches.isNotEmpty()) {
            val indexOf = productList?.indexOf(matches[0])
            if (indexOf != -1) -1 else -2
        } else {
            -2
        }
    }

    override fun getItemCount(): Int = productList?.size ?: 0

    @SuppressLint("SetTextI18n")
    private fun setProductData(binding: ShopProductNewBinding, product: Product?) {
        if (product != null) {
            val imageUrl: String? = product.imageUrl
            val price: Double? = product.price
            val mrp = product.mrp
            val productName = product.title
            binding.tvProductPrice.visibility = View.VISIBLE
            binding.tvProductPriceOld.visibility = View.VISIBLE

            // A title such as "Shoe br; Red" splits into "Shoe" and "Red", which go to the two
            // title views after trimming. Any third part is ignored. dropLastWhile removes
            // trailing empty parts, so "Shoebr;" leaves only "Shoe" and the second title is
            // hidden.
            if (productName != null && productName.contains("br;")) {
                val list = productName.split("br;".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                list.let {
                    if (it.isNotEmpty()) {
                        binding.tvProductTitle.text = it[0].trim()
                        if (it.size >= 2) {
                            binding.tvProductTitle2.visibility = View.VISIBLE
                            binding.tvProductTitle2.text = it[1].trim()
                        } else {
                            binding.tvProductTitle2.visibility = View.GONE
                            binding.tvProductTitle2.text =""
                        }
                    }
                }


            } else {
                binding.tvProductTitle2.visibility = View.GONE
                // The title must be non-null when it has no "br;" marker, or this throws.
                binding.tvProductTitle.text = productName!!.trim()
            }
            // Only the digits before the decimal point are kept: an mrp of 999.9 shows as 999
            // inside the R.string.Rs format.
            if (price != mrp) {
                binding.tvProductPriceOld.text = context.resources.getString(
                    R.string.Rs,
                    mrp.toInt().toString()
                )
            }
            binding.tvProductPrice.text = context.resources.getString(R.string.Rs, price!!.toInt().toString())
            Glide.with(context).load(imageUrl).apply(requestOptions).into(binding.ivProduct)
            val description = product.description
            val link = "${product.link}?ref=android"
            val title = product.title

            Html.fromHtml(description)

            //### Handle Click on any area of the view
            binding.root.setOnClickListener {
                Utils.openChromeCustomTabs(context, link)
                logBuyAnalytic(title!!)
            }
            binding.btnNext.setOnClickListener {
                Utils.openChromeCustomTabs(context, link)
                logBuyAnalytic(title!!)
            }

            // The old price stays visible only for a real discount. For example, price 799.0 and
            // mrp 999.0 show 999 struck through, while equal prices hide it. The strike flag is
            // added to any flags already on the view.
            if (price < mrp!!) {
                binding.tvProductPriceOld.visibility = View.VISIBLE
                binding.tvProductPriceOld.paintFlags =
                    binding.tvProductPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvProductPriceOld.visibility = View.GONE
            }
            val amazonUrl = product.amazonLink
            // The Amazon button appears only when the product has a non-empty amazonLink. Its tap
            // handler opens that link instead of the product link.
            if (amazonUrl.isNullOrEmpty() || Uri.parse(amazonUrl) == null) {
                binding.btnAmazon.visibility = View.GONE
            } else {
                binding.btnAmazon.visibility = View.VISIBLE
                binding.btnAmazon.setOnClickListener {
                    Utils.openChromeCustomTabs(context, amazonUrl)
                    logBuyAnalytic(title!!)
                }
            }
            // A product with both price and mrp at zero shows no price at all, overriding the
            // visibility set above.
            if (price == 0.0 && mrp == 0.0) {
                binding.tvProductPriceOld.visibility = View.GONE
                binding.tvProductPrice.visibility = View.GONE
            }

            // Recycled views still hold the previous product's description lines, so they are
            // cleared before new ones are added.
            binding.linDescription.removeAllViews()
            if (!product.descriptionArray.isNullOrEmpty()) {
                // Show at most the first two description lines
                var descriptionSize: Int = 1
                // descriptionSize is the last index shown: it stays 1 (two lines) for arrays of
                // two or more, and becomes 0 (one line) for a single-entry array.
                if (product.descriptionArray!!.size < 2) {
                    descriptionSize = product.descriptionArray.size - 1
                }
                for (i in 0..descriptionSize) {
                    binding.linDescription.addView(getSuggestionTextView(product.descriptionArray[i]))
                }
            }
            // When isViewAll is true, each bound card gets a light blue background and a white
            // divider line.
            if (isViewAll) {
                binding.productBg.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.light_blue
                    )
                )
                binding.line.setBackgroundColor(Color.WHITE)
            }
        }
    }

    /**
     * Inflates one description row without a parent and sets its text. The caller adds it to
     * linDescription.
     */
    private fun getSuggestionTextView(suggestion: String): View {
        val descriptionText = LayoutInflater.from(context)
            .inflate(R.layout.item_product_description, null)
        val tv = descriptionText.findViewById<TextView>(R.id.tv_description)
        tv.text = suggestion
        return descriptionText
    }

    /**
     * Replaces the list reference and redraws every item, since no per-item change notifications
     * are sent.
     */
    fun swapData(products: List<Product>) {
        productList = products
        notifyDataSetChanged()
    }

    /**
     * Records a view-item event with the type "product" and the product's title, sent after every
     * buy-link tap.
     */
    private fun logBuyAnalytic(productName: String) {
        FirebaseAnalyticsLogger.getInstance(context).logViewItem("product", productName)
    }


    class VHolder(var bind: ShopProductNewBinding) : RecyclerView.ViewHolder(bind.root)
}
