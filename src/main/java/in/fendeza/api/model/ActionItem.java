/*
 * Gson-mapped value object that pairs a text with an icon string, with equality and hashing over
 * both fields.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionItem {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * Arguments come icon first, then text, which is the reverse of the field order.
     */
    public ActionItem(String icon, String text) {
        this.text = text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, which matches equals treating two nulls as equal.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ActionItem.
        if (o == null || getClass() != o.getClass()) return false;

        ActionItem that = (ActionItem) o;

        if (text != null ? !text.equals(that.text) : that.text != null)
            return false;
        return icon != null ? icon.equals(that.icon) : that.icon == null;

    }

    @Override
    public String toString() {
        return "ActionItem{" +
                "text='" + text + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
