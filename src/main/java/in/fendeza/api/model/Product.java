/*
 * Carries one shop product as Gson builds it from the product list reply. Each field maps one JSON
 * key, and every field except the description list can also be set by hand through its setter.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product of the shop list.
 */
public class Product {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Has a getter but no setter, so it can only come from the JSON. It stays null when the reply
     * lacks the key.
     */
    @SerializedName("description_array")
    private List<String> descriptionArray;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("link")
    private String link;

    @SerializedName("amazon_link")
    private String amazonLink;

    /**
     * Boxed, so a missing price stays null rather than 0; callers must check before unboxing.
     */
    @SerializedName("price")
    private Double price;

    /**
     * Also boxed and nullable, like price; nothing here relates the two values.
     */
    @SerializedName("mrp")
    private Double mrp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getDescriptionArray() {
        return descriptionArray;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAmazonLink() {
        return amazonLink;
    }

    public void setAmazonLink(String amazonLink) {
        this.amazonLink = amazonLink;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }
}
