// Stand-in for com.google.firebase:firebase-dynamic-links (see FirebaseDynamicLinks): a dynamic
// link and its builder. The long link has the documented form
// https://<domain>/?link=<deep link>&apn=..&amv=..&ibi=..&isi=..&imv=..&st=..&sd=..&si=..
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private String domain;
        private final Map<String, String> params = new LinkedHashMap<>();

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        @NonNull
        public Builder setDynamicLinkDomain(@NonNull String domain) {
            this.domain = domain.replaceFirst("^https?://", "").replaceAll("/+$", "");
            return this;
        }

        @NonNull
        public Builder setLink(@NonNull Uri link) {
            params.put("link", link.toString());
            return this;
        }

        @NonNull
        public Builder setAndroidParameters(@NonNull AndroidParameters p) {
            params.putAll(p.params);
            return this;
        }

        @NonNull
        public Builder setIosParameters(@NonNull IosParameters p) {
            params.putAll(p.params);
            return this;
        }

        @NonNull
        public Builder setSocialMetaTagParameters(@NonNull SocialMetaTagParameters p) {
            params.putAll(p.params);
            return this;
        }

        @NonNull
        public DynamicLink buildDynamicLink() {
            if (domain == null) throw new IllegalArgumentException("No domain specified.");
            Uri.Builder b = new Uri.Builder().scheme("https").authority(domain).path("/");
            for (Map.Entry<String, String> e : params.entrySet()) b.appendQueryParameter(e.getKey(), e.getValue());
            return new DynamicLink(b.build());
        }

        /**
         * Completes at once with the result of links.shorten, where the library's task asks
         * Firebase's servers for the short link and finishes later or fails on network errors.
         */
        @NonNull
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            if (domain == null || !params.containsKey("link")) {
                return Tasks.forException(new IllegalArgumentException("A dynamic link needs a domain and a link."));
            }
            Uri longLink = buildDynamicLink().getUri();
            return Tasks.forResult(new ShortDynamicLink(links.shorten(longLink, domain, suffix)));
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> params;

        private AndroidParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            /**
             * Leaves apn unset, whereas the library's no-argument builder fills in the calling
             * app's own package name.
             */
            public Builder() {
            }

            public Builder(@NonNull String packageName) {
                params.put("apn", packageName);
            }

            @NonNull
            public Builder setMinimumVersion(int minimumVersion) {
                params.put("amv", Integer.toString(minimumVersion));
                return this;
            }

            @NonNull
            public AndroidParameters build() {
                return new AndroidParameters(params);
            }
        }
    }

    public static final class IosParameters {
        final Map<String, String> params;

        private IosParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder(@NonNull String bundleId) {
                params.put("ibi", bundleId);
            }

            @NonNull
            public Builder setAppStoreId(@NonNull String appStoreId) {
                params.put("isi", appStoreId);
                return this;
            }

            @NonNull
            public Builder setMinimumVersion(@NonNull String minimumVersion) {
                params.put("imv", minimumVersion);
                return this;
            }

            @NonNull
            public IosParameters build() {
                return new IosParameters(params);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Map<String, String> params;

        private SocialMetaTagParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            @NonNull
            public Builder setTitle(@NonNull String title) {
                params.put("st", title);
                return this;
            }

            @NonNull
            public Builder setDescription(@NonNull String description) {
                params.put("sd", description);
                return this;
            }

            @NonNull
            public Builder setImageUrl(@NonNull Uri imageUrl) {
                params.put("si", imageUrl.toString());
                return this;
            }

            @NonNull
            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(params);
            }
        }
    }
}
