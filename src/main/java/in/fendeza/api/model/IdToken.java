package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the calls that carry the Firebase ID token.
 */
public class IdToken {

    @SerializedName("idToken")
    private final String idToken;

    public IdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
