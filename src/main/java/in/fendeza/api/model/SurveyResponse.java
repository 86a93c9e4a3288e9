/*
 * Gson model pairing an idToken with a list of survey items, each field bound to the JSON key
 * named in its annotation.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SurveyResponse implements Serializable {

    @SerializedName("idToken")
    @Expose
    private String idToken;
    @SerializedName("questions")
    @Expose
    private List<SurveyItem> questions = null;

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public List<SurveyItem> getQuestions() {
        return questions;
    }

    public void setQuestions(List<SurveyItem> questions) {
        this.questions = questions;
    }

    @Override
    public String toString() {
        return "SurveyResponse{" +
                "idToken='" + idToken + '\'' +
                ", questions=" + questions +
                '}';
    }
}
