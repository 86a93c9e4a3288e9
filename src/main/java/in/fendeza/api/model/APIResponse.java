/*
 * Holds the status, message and raw JSON data of a reply as Gson reads them, and can be passed on
 * as a Serializable.
 */
package in.fendeza.api.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.ObjectStreamField;
import java.io.Serializable;

/**
 * Reply of the older endpoints: a status word ("success", or a number as text) and a message.
 */
public class APIResponse implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private JsonElement data;

    /**
     * Limits Java serialization to status and message, so a serialized copy comes back with data
     * null; Gson's JsonElement is not Serializable.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("status", String.class),
            new ObjectStreamField("message", String.class)
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JsonElement getData() {
        return data;
    }
}
