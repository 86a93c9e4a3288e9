/*
 * Builds and posts a notification with an image in its expanded view. As an AsyncTask,
 * doInBackground first starts an asynchronous refresh of the cached blog post list, then blocks
 * while Glide downloads the image at imageUrl. onPostExecute then runs on the main thread and
 * styles the caller's builder. It uses a custom expanded layout showing the title and bitmap, or
 * plain big-text style when there is no bitmap, and then posts the notification. The execute
 * params are not read.
 */
package in.fendeza.job;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;

import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.BlogPost;
import in.fendeza.app.PreferencesManager;
import in.fendeza.utils.NotificationUtilsKt;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SendBigPictureStyleNotificationTask extends AsyncTask<String, Void, Bitmap> {

    private Context context;
    /**
     * Supplied by the caller and mutated in onPostExecute, which sets its style and builds it.
     */
    private NotificationCompat.Builder builder;
    private String imageUrl;
    private final String title;

    public SendBigPictureStyleNotificationTask(Context context, String imageURL,
                                               String title, NotificationCompat.Builder builder) {
        this.context = context;
        this.imageUrl = imageURL;
        this.builder = builder;
        this.title = title;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        try {
            // refresh blog data as someone received a new notification
            refreshBlogData();
            // submit().get() blocks this background thread until Glide finishes; any load failure
            // or interruption lands in the catch, which returns null.
            return Glide.with(context).asBitmap().load(imageUrl).submit().get();
        } catch (Exception ex) {
            // whatever happened, send the notification in default vanilla style
            Timber.d(ex, "Couldn't download blog image for notification display");
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        // A null bitmap means the download failed, so only the title is shown as expanded text.
        if (bitmap == null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(title));
        } else {
            try {
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

                RemoteViews largeStyle = new RemoteViews(context.getPackageName(), R.layout.blog_notification_expanded);
                largeStyle.setTextViewText(R.id.notification_title, title);
                largeStyle.setImageViewBitmap(R.id.notification_image, bitmap);
                builder.setCustomBigContentView(largeStyle);
            } catch (OutOfMemoryError e) {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(title));
            }
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, in which case nothing is posted.
        if (notificationManager != null) {
            notificationManager.notify(NotificationUtilsKt.createID(), builder.build());
        }
    }

    private void refreshBlogData() {
        // enqueue returns at once, so the image download does not wait for this request; a
        // non-null body replaces the cached list under pref_blog_posts_key, while a failure leaves
        // the old cache untouched.
        FendezaAuthApi.getInstance().getService().listBlogPosts().enqueue(new Callback<List<BlogPost>>() {
            @Override
            public void onResponse(Call<List<BlogPost>> call, Response<List<BlogPost>> response) {
                List<BlogPost> body = response.body();
                if (body != null)
                    PreferencesManager.putObject("pref_blog_posts_key", body);
            }

            @Override
            public void onFailure(Call<List<BlogPost>> call, Throwable t) {
                // silently fail this one
            }
        });
    }
}
