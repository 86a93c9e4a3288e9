package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the newer endpoints: a numeric status (200 on success) and a message.
 */
public class APIResponseV2 {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
