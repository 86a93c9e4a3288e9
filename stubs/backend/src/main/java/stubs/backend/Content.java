// Stand-in for the app's backend (which can't be had): blog posts, comments, shares and products.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import static stubs.backend.BackendServer.obj;

/** The seed's posts and products; comments and share counts the users add. */
final class Content {
    private Content() {}

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("readapis/app-auth/blog", r -> st.seedList("blog"));
        s.on("payU/app-auth/app_list_products", r -> {
            JsonArray products = st.seedList("products");
            for (JsonElement p : products) {
                JsonArray lines = new JsonArray();
                for (String l : p.getAsJsonObject().get("description").getAsString().split("\\|")) lines.add(l);
                p.getAsJsonObject().add("description_array", lines);
            }
            return obj("status", 200, "products", products);
        });
        s.on("readapis/app-auth/blogShares/get", r -> shares(st, r.need("blog"), 0));
        s.on("readapis/app-auth/blogShares/update", r -> shares(st, r.need("blog"), 1));
        s.on("readapis/app-auth/blogComments/get", r -> {
            String blog = post(st, r.need("blog"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.table("comments")) if (c.get("blog").getAsString().equals(blog)) list.add(c);
            return obj("status", 200, "data", BackendServer.arr(list));
        });
        s.on("readapis/app-auth/blogComments/create", r -> {
            String uid = r.uid();
            JsonObject c = obj("commentUid", "c" + st.id(), "userUid", uid, "userImageUrl", str(r.str("userImageUrl")),
                    "userTag", str(r.str("userTag")), "comment", r.need("comment"), "blog", post(st, r.need("blog")),
                    "createdDate", Readings.time(ZonedDateTime.now(ZoneOffset.UTC)));
            st.table("comments").add(c);
            return obj("status", 200, "data", c);
        });
        s.on("readapis/app-auth/blogComments/update", r -> {
            JsonObject c = own(st, r);
            c.addProperty("comment", r.need("comment"));
            return obj("status", 200, "data", null);
        });
        s.on("readapis/app-auth/blogComments/delete", r -> {
            st.table("comments").remove(own(st, r));
            return obj("status", 200, "data", null);
        });
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    /** The id of a seeded post, named by its id or by the path of its link (as the app names it), else 404. */
    private static String post(Store st, String id) {
        for (JsonElement p : st.seed.getAsJsonArray("blog")) {
            JsonObject o = p.getAsJsonObject();
            if (o.get("id").getAsString().equals(id) || URI.create(o.get("link").getAsString()).getPath().equals(id))
                return o.get("id").getAsString();
        }
        throw new Req.Fail(404, "no post " + id);
    }

    /** The comment named in the body, if the signed-in user wrote it. */
    private static JsonObject own(Store st, Req r) {
        String uid = r.uid();
        JsonObject c = st.find("comments", "commentUid", r.need("commentUid"));
        if (!c.get("userUid").getAsString().equals(uid)) throw new Req.Fail(403, "not your comment");
        return c;
    }

    private static JsonObject shares(Store st, String blog, int add) {
        return obj("status", 200, "count", st.shares.merge(post(st, blog), add, Integer::sum));
    }
}
