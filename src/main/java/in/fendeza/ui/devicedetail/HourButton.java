/*
 * A compound view that inflates hour_button_layout and reads an `hour` XML attribute, defaulting
 * to 1. It shows that number with a singular or plural label and changes the number's colour when
 * selected.
 */
package in.fendeza.ui.devicedetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import in.fendeza.R;

public class HourButton extends LinearLayout {

    private int hour = 1;

    public HourButton(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    public HourButton(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context, attr);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.hour_button_layout, this);

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.HourButton,
                0, 0);


        try {
            hour = typedArray.getInteger(R.styleable.HourButton_hour, 1);
        } finally {
            typedArray.recycle();
        }

        ((TextView)findViewById(R.id.hour_no)).setText(Integer.toString(hour));
        // Only 1 gets the singular label, so values such as 0 or 3 show the plural one.
        if (hour == 1)
            ((TextView)findViewById(R.id.hour_text)).setText(R.string.hour);
        else
            ((TextView)findViewById(R.id.hour_text)).setText(R.string.hours);

        // Starts unselected, so the number is black.
        this.setSelected(false);
    }

    public int getHour() {
        return hour;
    }

    /**
     * Only the field changes; the number and label shown keep the values read from XML.
     */
    public void setHour(int hour) {
        this.hour = hour;
    }

    @Override
    public void setSelected(boolean selected) {
        // Only the number's text colour changes here; the view's own selected state is left as it
        // was.
        if (selected)
            ((TextView)findViewById(R.id.hour_no)).setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        else
            ((TextView)findViewById(R.id.hour_no)).setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
    }
}
