// Stands in for the app's own server: file uploads, the appeals of blocked accounts and the FAQ.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;

public final class Feedback {

    private final List<JsonObject> appeals = new ArrayList<>();
    /** the FAQ: its articles (ID, CateID, Title, Content) and their categories (ID, Name) */
    private final JsonArray articles = new JsonArray(), categories = new JsonArray();

    Feedback() {
        AppServer.route("/muse_api/v2/common/uploadMultiFile", this::upload);
        AppServer.route("/muse_api/v1/feedback/addFeedbackAccount", this::appeal);
        AppServer.route("/muse_api/v1/feedback/add", this::appeal);
        AppServer.route("/muse_api/v1/feedback/detailFeedbackAccount", this::appealsOf);
        AppServer.route("/muse_api/v2/user/uploadMultipleImages", this::upload);
        AppServer.route("/muse_api/v2/certi/saveFeedback", this::appeal);
        AppServer.route("/muse_api/v2/certi/museFeedbackList", this::feedbackList);
        AppServer.route("/muse_api/v1/problem", c -> problems());
    }

    synchronized void clear() {
        appeals.clear();
        articles.asList().clear();
        categories.asList().clear();
    }

    // ---- for tests ----

    /** The appeals filed for an account (Content, Pic, CreateTime ... as the app reads them), oldest first. */
    public synchronized List<JsonObject> appeals(String account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : appeals) {
            if (a.get("account").getAsString().equals(account)) {
                out.add(a.deepCopy());
            }
        }
        return out;
    }

    /** Adds a question and its answer to the FAQ under category (made on its first use). */
    public synchronized void addProblem(String category, String title, String content) {
        int cate = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getAsJsonObject().get("Name").getAsString().equals(category)) {
                cate = i + 1;
            }
        }
        if (cate == 0) {
            JsonObject c = new JsonObject();
            c.addProperty("ID", cate = categories.size() + 1);
            c.addProperty("Name", category);
            categories.add(c);
        }
        JsonObject a = new JsonObject();
        a.addProperty("ID", articles.size() + 1);
        a.addProperty("CateID", cate);
        a.addProperty("Title", title);
        a.addProperty("Content", content);
        a.addProperty("NewsThumbnail", "");
        articles.add(a);
    }

    // ---- endpoints ----

    private synchronized JsonObject problems() {
        JsonObject out = new JsonObject();
        out.add("articleList", articles.deepCopy());
        out.add("articleCateList", categories.deepCopy());
        return out;
    }

    /** Keeps every file part and answers their URLs; a blocked account may upload too, so no session is asked. */
    private JsonObject upload(Call c) throws ApiError {
        if (c.files.isEmpty()) {
            throw new ApiError(10006, "请选择文件");
        }
        JsonArray urls = new JsonArray();
        for (String key : c.files.keySet()) {
            urls.add(AppServer.store(c.fileNames.get(key), c.files.get(key)));
        }
        JsonObject out = new JsonObject();
        out.add("url", urls);
        return out;
    }

    /** The account sent, else the signed-in user's phone; refused when neither is there. */
    private static String account(Call c) throws ApiError {
        String account = c.str("account");
        Accounts.Account me = AppServer.accounts.sessionOf(c);
        if (account.isEmpty() && me != null) {
            account = me.phone;
        }
        if (account.isEmpty()) {
            throw new ApiError(10010, "请输入账号");
        }
        return account;
    }

    /** An appeal names the blocked account, says why (content) and may carry picture URLs (pic, comma-separated); CreateTime in epoch seconds. */
    private synchronized JsonObject appeal(Call c) throws ApiError {
        String account = account(c);
        if (!c.has("content")) {
            throw new ApiError(10011, "请输入申诉内容");
        }
        if (c.str("content").length() > 500) {
            throw new ApiError(10012, "申诉内容不能超过500字");
        }
        JsonObject a = new JsonObject();
        a.addProperty("Id", appeals.size() + 1);
        a.addProperty("account", account);
        a.addProperty("Content", c.str("content"));
        a.addProperty("Pic", c.has("pic") ? c.str("pic") : pictures(c));
        a.addProperty("CreateTime", String.valueOf(System.currentTimeMillis() / 1000));
        a.addProperty("IsRead", 0);
        a.addProperty("IsReply", 0);
        a.addProperty("UserId", 0);
        appeals.add(a);
        JsonObject out = new JsonObject();
        out.addProperty("id", a.get("Id").getAsInt());
        throw AppServer.success(0, "提交成功", out);
    }

    /** The appeals of the account (else of the signed-in user's phone) under "feedback", newest first, a page (20 unless pageSize says) at a time. */
    private synchronized JsonObject appealsOf(Call c) throws ApiError {
        String account = account(c);
        List<JsonObject> all = new ArrayList<>();
        for (int i = appeals.size() - 1; i >= 0; i--) {
            if (appeals.get(i).get("account").getAsString().equals(account)) {
                all.add(appeals.get(i).deepCopy());
            }
        }
        JsonArray list = new JsonArray();
        c.page(all, 20).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("feedback", list);
        return out;
    }

    /** The pictures of a signed-in user's feedback: "img", a JSON array of URLs, as one comma-separated text. */
    private static String pictures(Call c) {
        JsonElement img = c.params.get("img");
        List<String> urls = new ArrayList<>();
        if (img != null && img.isJsonArray()) {
            img.getAsJsonArray().forEach(e -> urls.add(e.getAsString()));
        }
        return String.join(",", urls);
    }

    /** The signed-in user's feedback (id, content, img, create_time as the records show it, recontent ...) under "list", newest first. */
    private synchronized JsonObject feedbackList(Call c) throws ApiError {
        Accounts.Account me = AppServer.accounts.signedIn(c);
        JsonArray list = new JsonArray();
        for (int i = appeals.size() - 1; i >= 0; i--) {
            JsonObject a = appeals.get(i);
            if (a.get("account").getAsString().equals(me.phone)) {
                JsonObject f = new JsonObject();
                f.addProperty("id", a.get("Id").getAsInt());
                f.addProperty("user_id", me.id);
                f.addProperty("nick_name", me.nickname);
                f.addProperty("user_avatar", me.avatar);
                f.addProperty("content", a.get("Content").getAsString());
                JsonArray img = new JsonArray();
                for (String url : a.get("Pic").getAsString().split(",")) {
                    if (!url.isEmpty()) {
                        img.add(url);
                    }
                }
                f.add("img", img);
                f.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .format(new Date(a.get("CreateTime").getAsLong() * 1000)));
                f.addProperty("recontent", "");
                list.add(f);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }
}
