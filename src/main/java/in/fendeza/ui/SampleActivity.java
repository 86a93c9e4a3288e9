/*
 * Activity whose only behavior is to inflate the activity_sample layout as its content when
 * created.
 */
package in.fendeza.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.fendeza.R;

public class SampleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
    }
}
