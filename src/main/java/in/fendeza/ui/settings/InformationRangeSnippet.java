/*
 * A compound view that inflates the information item layout into itself and fills its child views
 * from string setters: two side values, an AQI range label, an AQI description and a colour
 * applied to both side bars. Every constructor runs init, so the child views are found before any
 * setter can be called.
 */
package in.fendeza.ui.settings;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.fendeza.R;

public class InformationRangeSnippet extends RelativeLayout {

    private String aqiRange;
    private String aqiText;
    private String colorValue;

    private View leftBar;
    private View rightBar;

    private TextView leftTextView;
    private TextView rightTextView;
    private TextView aqiRangeTextView;
    private TextView aqiTextTextView;

    public InformationRangeSnippet(Context context) {
        super(context);
        init(context);
    }

    public InformationRangeSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InformationRangeSnippet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates with this view as the root, so the layout's children attach directly to this
     * RelativeLayout. The findViewById lookups below only work after that inflation.
     */
    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.information_item_layout, this);
        leftTextView = findViewById(R.id.tv_pm25);
        rightTextView = findViewById(R.id.tv_pm10);
        aqiRangeTextView = findViewById(R.id.tv_aqi_value);
        aqiTextTextView = findViewById(R.id.tv_aqi_text);
        leftBar = findViewById(R.id.left_bar);
        rightBar = findViewById(R.id.right_bar);
    }

    public void setPm10Value(final String pm10Value) {
        rightTextView.setText(pm10Value);
    }

    /**
     * The PM2.5 value goes to the left text view, while setPm10Value fills the right one.
     */
    public void setPm25Value(final String pm25Value) {
        leftTextView.setText(pm25Value);
    }

    public void setAqiRange(final String aqiRange) {
        this.aqiRange = aqiRange;
        aqiRangeTextView.setText(aqiRange);
    }

    /**
     * Both bars get the same colour. Color.parseColor accepts strings in a form such as #RRGGBB
     * and throws IllegalArgumentException for an unknown colour, so callers must pass a valid
     * colour string.
     */
    public void setColorValue(final String colorValue) {
        this.colorValue = colorValue;
        leftBar.setBackgroundColor(Color.parseColor(colorValue));
        rightBar.setBackgroundColor(Color.parseColor(colorValue));
    }

    public void setAqiText(final String aqiText) {
        this.aqiText = aqiText;
        aqiTextTextView.setText(aqiText);
    }
}
