/*
 * Shows a contact form and mails its contents through the Fendeza API. onCreate sets up the
 * toolbar and views. The submit button validates the fields, joins them into one labelled text
 * body and calls sendEmailCall. sendEmailCall shows a loader and enqueues sendMail. When a
 * response or failure arrives, it hides the loader and, on success, clears the form and shows the
 * server's message, or otherwise shows "Try Again".
 */
package in.fendeza.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.APIResponse;
import in.fendeza.utils.FirebaseAnalyticsLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActvity extends AppCompatActivity {


    private EditText emailEditText;
    private EditText nameEditText;
    private EditText phoneEditText;
    private EditText messageEditText;
    private View loaderView;

    private static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_actvity);

        FirebaseAnalyticsLogger.logScreenEvent(this, "ContactUsScreen");

        // setToolbar installs the toolbar as the support action bar, so it must run before
        // getSupportActionBar is used for the Up button.
        setToolbar(getResources().getString(R.string.contact));
        // Show the Up button in the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Must follow setContentView, since initViews looks up views in that layout.
        initViews();

    }

    private void initViews() {
        nameEditText = findViewById(R.id.name_editText);
        loaderView = findViewById(R.id.loader);
        emailEditText = findViewById(R.id.email_editText);
        phoneEditText = findViewById(R.id.phone_editText);
        messageEditText = findViewById(R.id.message_editText);
        TextView contactText = findViewById(R.id.tv_contact_us);
        Button button = findViewById(R.id.submit_button);

        SpannableString spannable = new SpannableString(getString(R.string.contact_us_by_email_and_phone));
        // Context.getColor exists from API 23 (M); older devices use the Resources overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The highlighted ranges, characters 25 to 40 and 56 to 69 of the resource string, are
            // fixed offsets; if the text is changed or translated they colour other words, and a
            // string shorter than 70 characters makes setSpan throw IndexOutOfBoundsException.
            spannable.setSpan(new ForegroundColorSpan(this.getColor(R.color.selectedColor)), 25, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(this.getColor(R.color.selectedColor)), 56, 70, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selectedColor)), 25, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selectedColor)), 56, 70, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        contactText.setText(spannable);

        button.setOnClickListener(v -> {
            // Checks run in order, name, email, message, then email format, so one click marks
            // only the first failing field; phone is optional.
            if (nameEditText.getText().toString().isEmpty()) {
                nameEditText.setError(getResources().getString(R.string.please_name));
            } else if (emailEditText.getText().toString().isEmpty()) {
                emailEditText.setError(getResources().getString(R.string.please_email));
            } else if (messageEditText.getText().toString().isEmpty()) {
                messageEditText.setError(getResources().getString(R.string.please_message));
            } else if (isValidEmail(emailEditText.getText().toString())) {
                String subjectEmail = getResources().getString(R.string.subject_email);
                StringBuilder sb = new StringBuilder();
                // Each field becomes a label, a colon and the value, followed by CRLF, a space,
                // CRLF and a space, which leaves a blank line before the next entry; the message
                // follows last without a label.
                sb.append(getResources().getString(R.string.contact_sender_name) + ": ").append(nameEditText.getText().toString() + "\r\n" + " " + "\r\n" + " ");
                sb.append(getResources().getString(R.string.email) + ": ").append(emailEditText.getText().toString() + "\r\n" + " " + "\r\n" + " ");
                if (!phoneEditText.getText().toString().isEmpty()) {
                    sb.append(getResources().getString(R.string.phone) + ": ").append(phoneEditText.getText().toString() + "\r\n" + " " + "\r\n" + " ");
                }
                final String bodyText = sb.append(messageEditText.getText().toString()).toString();
                // The sender's address is sent both inside the body and as its own argument.
                sendEmailCall(subjectEmail, bodyText, emailEditText.getText().toString());
            } else {
                emailEditText.setError(getResources().getString(R.string.wrong_email));
            }
        });

    }

    private void setToolbar(String tag) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(tag);
        setSupportActionBar(toolbar);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up button behaves like the system back button.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendEmailCall(final String subject, final String message, final String senderEmail) {
        // The loader is shown before the request and hidden in both onResponse and onFailure.
        showLoader();
        FendezaAuthApi fendezaAuthApi = FendezaAuthApi.getInstance();
        Call<APIResponse> call = fendezaAuthApi.getService().sendMail(subject, message, senderEmail);

        call.enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                hideLoader();
                // Success means a body whose status contains "success"; the form is cleared only
                // then, so after any other reply the user can resend unchanged.
                if (response.body() != null && response.body().getStatus().contains("success")) {
                    nameEditText.setText("");
                    emailEditText.setText("");
                    phoneEditText.setText("");
                    messageEditText.setText("");
                    Toast.makeText(ContactUsActvity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ContactUsActvity.this, "Try Again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                hideLoader();
                Toast.makeText(ContactUsActvity.this, "Try Again", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        loaderView.setVisibility(View.GONE);
    }
}
