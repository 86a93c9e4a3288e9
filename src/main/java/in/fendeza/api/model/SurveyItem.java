/*
 * Carries one question from the survey reply; after parsing, only the answer changes, through
 * setAnswer.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One survey question and the user's yes/no answer (null while unanswered).
 */
public class SurveyItem implements Serializable {

    /**
     * A primitive int, so a reply without an id leaves it at 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("question")
    private String question;

    @SerializedName("image")
    private String image;

    /**
     * Boxed so that null can stand apart from false.
     */
    @SerializedName("answer")
    private Boolean answer;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getImage() {
        return image;
    }

    public Boolean getAnswer() {
        return answer;
    }

    public void setAnswer(Boolean answer) {
        this.answer = answer;
    }
}
