/*
 * Wraps the product list of one reply. getProducts returns null when the JSON has no products key.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of app_list_products.
 */
public class ProductResponse {

    @SerializedName("products")
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }
}
