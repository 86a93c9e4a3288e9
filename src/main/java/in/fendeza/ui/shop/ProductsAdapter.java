/*
 * Binds a list of products to RecyclerView rows. Each row shows a one- or two-line title, current
 * and struck-through prices, an image loaded by Glide and up to two description lines. Its click
 * targets open the product's links in a custom tab and log an analytics view event. The caller
 * owns the list and replaces it through swapData, which redraws all rows. Views a row may hide are
 * reset in onBindViewHolder, because rows are recycled across positions.
 */
package in.fendeza.ui.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import in.fendeza.R;
import in.fendeza.api.model.Product;
import in.fendeza.utils.FirebaseAnalyticsLogger;
import in.fendeza.utils.Utils;

import java.util.List;

class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every image load: it caches both the original and the resized data on disk and
     * applies no transformation to the image.
     */
    private final RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontTransform();

    private List<Product> productList;
    private Context context;

    ProductsAdapter(final List<Product> products, final Context context) {
        this.productList = products;
        this.context = context;
    }

    /**
     * Builds a fixed product with both prices set to 0.0, so its price views are hidden when
     * bound. Its id is the key addBreatheEasyProduct uses to avoid adding it twice.
     */
    private static Product getBreatheEasyProduct() {
        final Product product = new Product();
        product.setTitle("SHARP FU-A80E-W");
        product.setAmazonLink("https://amzn.to/2Dh63w9");
        product.setLink("https://breatheeasylabs.com/products/sharp-fu-a80e-w");
        product.setId("SHARP");
        product.setDescription("<html>\n" +
                "        <big>&#8226;</big> Plasmacluster produces positive and negative ions that balance each other out and no ozone is produced.\n" +
                "        <br><big>&#8226;</big> Best in class CADR (Clean Air Delivery Rate) of 480 m3/Hour.\n" +
                "        <br><big>&#8226;</big> Good for rooms of up to 300 square feet (when run on medium speed).\n" +
                "        <br><big>&#8226;</big> Low noise level and power consumption.\n   <br></html>");
        product.setImageUrl("https://cdn.shopify.com/s/files/1/2310/9755/products/Image_35_medium.jpg");
        product.setMrp(0.0);
        product.setPrice(0.0);
        return product;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_product_new, parent, false);

        return new ProductViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A null entry returns early and leaves the recycled row showing whatever it was last
        // bound to.
        final Product product = productList.get(position);
        if (product == null) {
            return;
        }
        final String imageUrl = product.getImageUrl();
        final Double price = product.getPrice();
        final String title = product.getTitle();
        final Double mrp = product.getMrp();
        // Both price views are made visible first and then hidden again further down where the
        // values call for it.
        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.tvPrice.setVisibility(View.VISIBLE);
        productViewHolder.oldPrice.setVisibility(View.VISIBLE);
        // A title may carry a "br;" separator for a second line: "Air Purifier br; 400 sq ft"
        // shows "Air Purifier" on the first line and "400 sq ft" on the second. A title made only
        // of separators splits to an empty array, and both title views then keep their previous
        // text.
        if (title != null && title.contains("br;")) {
            String[] splitTitle = title.split("br;");
            if (splitTitle.length >= 1) {
                productViewHolder.tvTitle.setText(splitTitle[0].trim());
                if (splitTitle.length >= 2) {
                    productViewHolder.tvTitle2.setVisibility(View.VISIBLE);
                    productViewHolder.tvTitle2.setText(splitTitle[1].trim());
                } else {
                    productViewHolder.tvTitle2.setVisibility(View.GONE);
                    productViewHolder.tvTitle2.setText("");
                }
            }
        } else {
            productViewHolder.tvTitle.setText(title != null ? title.trim() : "");
            productViewHolder.tvTitle2.setVisibility(View.GONE);
        }
        // The old price text is set only when the prices differ. intValue truncates, so 2499.9
        // shows as 2499. Both price and mrp must be non-null here.
        if (!(price.equals(mrp))) {
            final String oldPrice = context.getResources().getString(R.string.Rs, String.valueOf(mrp.intValue()));
            productViewHolder.oldPrice.setText(oldPrice);
        }
        final String mainPrice = context.getResources().getString(R.string.Rs, String.valueOf(price.intValue()));
        productViewHolder.tvPrice.setText(mainPrice);
        Glide.with(context).load(imageUrl).apply(requestOptions).into(productViewHolder.ivProduct);

        // The link gets ?ref=android appended, and every click target logs the full title rather
        // than the split first line.
        final String link = product.getLink() + "?ref=android";
        final String productTitle = product.getTitle();

        productViewHolder.rootContainer.setOnClickListener(v -> {
            Utils.openChromeCustomTabs(context, link);
            logBuyAnalytic(productTitle);
        });

        productViewHolder.btnNext.setOnClickListener(v -> {
            Utils.openChromeCustomTabs(context, link);

            logBuyAnalytic(productTitle);
        });

        // The old price is struck through only when the item is discounted. Price 1999 with mrp
        // 2499 shows both prices, while a price equal to or above mrp hides the old price even if
        // its text was set.
        if (price < mrp) {
            productViewHolder.oldPrice.setVisibility(View.VISIBLE);
            productViewHolder.oldPrice.setPaintFlags(productViewHolder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            productViewHolder.oldPrice.setVisibility(View.GONE);
        }

        final String amazonLink = product.getAmazonLink();
        // This link button appears only for a non-empty link. Otherwise it is hidden, so a
        // recycled row does not keep a stale button showing.
        if (amazonLink != null && !amazonLink.isEmpty() && Uri.parse(amazonLink) != null) {
            productViewHolder.btnAmazon.setVisibility(View.VISIBLE);
            productViewHolder.btnAmazon.setOnClickListener(v -> {
                Utils.openChromeCustomTabs(context, amazonLink);

                logBuyAnalytic(productTitle);
            });
        } else {
            productViewHolder.btnAmazon.setVisibility(View.GONE);
        }

        // Zero for both prices means no price is shown, so both price views are hidden. This check
        // runs after the visibility changes above, so it overrides them.
        if (price == 0.0 && mrp == 0.0) {
            productViewHolder.oldPrice.setVisibility(View.GONE);
            productViewHolder.tvPrice.setVisibility(View.GONE);
        }

        // Cleared first, because recycled rows still hold the description views of the previous
        // product.
        productViewHolder.linDescription.removeAllViews();

        if (product.getDescriptionArray() != null && !product.getDescriptionArray().isEmpty()) {
            // length is the last index shown, inclusive. A list of five lines gives 1 and shows
            // two lines; a single line gives 0 and shows one.
            int length = 1;
            if (product.getDescriptionArray().size() < 2) {
                length = product.getDescriptionArray().size() - 1;
            }
            for (int i = 0; i <= length; i++) {
                final View suggestionTextView = getSuggestionTextView(product.getDescriptionArray().get(i));
                productViewHolder.linDescription.addView(suggestionTextView);
            }
        }
        // Rows alternate backgrounds by position: even positions are light blue and odd positions
        // light green.
        if (position % 2 == 0) {
            productViewHolder.productBg.setBackground(ContextCompat.getDrawable(context, R.drawable.light_blue_round));
        } else {
            productViewHolder.productBg.setBackground(ContextCompat.getDrawable(context, R.drawable.light_green_round));
        }
        productViewHolder.line.setBackgroundColor(Color.WHITE);
    }

    /**
     * Inflated with a null parent, so the layout's root layout params are not applied until the
     * view is added to linDescription.
     */
    private View getSuggestionTextView(String suggestion) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_product_description, null);
        final TextView textView = view.findViewById(R.id.tv_description);
        textView.setText(suggestion);
        return view;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, because the fragment may create the adapter before any
        // products are loaded.
        return productList == null ? 0 : productList.size();
    }

    private void logBuyAnalytic(final String title) {
        FirebaseAnalyticsLogger.getInstance(context).logViewItem("product", title);
    }

    /**
     * Replaces the reference without copying, so later changes to the caller's list show up after
     * the next notify.
     */
    void swapData(List<Product> products) {
        this.productList = products;
        notifyDataSetChanged();
    }

    /**
     * Appends the fixed product unless the list is null or empty or already holds an item with the
     * same id. The list is changed in place, so it must be mutable.
     */
    private void addBreatheEasyProduct(List<Product> products) {
        // Add our own product in the products list.
        if (products == null || products.isEmpty()) {
            return;
        }
        final Product breatheEasyProduct = getBreatheEasyProduct();
        for (Product product : products) {
            if (product.getId() != null && product.getId().equals(breatheEasyProduct.getId())) {
                return;
            }
        }
        products.add(getBreatheEasyProduct());
    }

    /**
     * Holds the row's child views, found once per inflation. rootContainer is the whole row and is
     * clickable.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        View rootContainer;
        TextView tvTitle;
        TextView tvTitle2;
        TextView tvPrice;
        ImageView ivProduct;
        Button btnNext;
        TextView oldPrice;
        ImageView btnAmazon;
        LinearLayout linDescription;
        View productBg;
        View line;

        ProductViewHolder(View itemView) {
            super(itemView);
            rootContainer = itemView;
            tvTitle = itemView.findViewById(R.id.tv_product_title);
            tvTitle2 = itemView.findViewById(R.id.tv_product_title_2);
            tvPrice = itemView.findViewById(R.id.tv_product_price);
            ivProduct = itemView.findViewById(R.id.iv_product);
            btnNext = itemView.findViewById(R.id.btn_next);
            oldPrice = itemView.findViewById(R.id.tv_product_price_old);
            btnAmazon = itemView.findViewById(R.id.btn_amazon);
            linDescription = itemView.findViewById(R.id.lin_description);
            productBg = itemView.findViewById(R.id.product_bg);
            line = itemView.findViewById(R.id.line);
        }
    }
}
