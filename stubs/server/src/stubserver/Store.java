// Stand-in for the app's server (not served anywhere): part of the stub server in stubs/server/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * In-memory state of the stub server for one run, filled from seed.json. Fields are public so
 * that a test can arrange state (e.g. {@code store.user("13800000001").vip = true}); the server
 * itself never makes anyone VIP and never marks an order paid.
 */
public class Store {

    /** An account; int profile fields hold the app's codes, 0 = not set. */
    public static class User {
        public int id;
        public String telno = "", password = "", phoneNo = "", openid;
        public int sex;                     // 0 male, 1 female
        public boolean parents, nice, hidden, complete, vip, urgent;
        public String nickname = "", description = "", nation = "", birth = "", zodiac = "", town = "",
                wechat = "", avatar = "";
        public int height, weight, skin, face, education, occupation, marital, children, sonInLaw,
                liveInSonInLaw, brethren, income, housing, hasCar, area, workIn, dayShowTimes = 9;
        /** identity verification: 0 not sent, 1 pending, 2 passed, 9 rejected */
        public int authStatus;
        public String realName = "", idcardNo = "", picFront = "", picBack = "", picHand = "";
        public final Set<Integer> paidContacts = new HashSet<>();
        public final Set<Integer> blacklist = new HashSet<>();
        public final Set<Integer> readArticles = new HashSet<>();
        public final Set<Integer> deletedArticles = new HashSet<>();
        /** whom the contact was shown to on {@code shownDay}; at most dayShowTimes a day (9 = no limit) */
        public final Set<Integer> shownTo = new HashSet<>();
        public String shownDay = "";
    }

    public static class Region {
        public int id, parent;
        public String name;
        public List<Region> children = new ArrayList<>();
    }

    public static class Album {
        public int id, owner, mediaType;
        public String file;
    }

    public static class Follow {
        public int id, from, to;
        public long time;
    }

    /** One row of someone's visit history; {@code incoming} rows are "who viewed me". */
    public static class Visit {
        public int id, owner, other;
        public boolean incoming;
        public long time;
    }

    public static class Article {
        public int id;
        public String title, summary, details;
        public long createAt;
    }

    public static class Order {
        public String no, kind, amount;   // kind "vip" or "contact"
        public int user, target, payType;
        public boolean paid;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** WeChat sign-ins not yet bound to an account: token → {openid, nickname, avatar} */
    public final Map<String, String[]> pendingWx = new HashMap<>();
    public final Map<String, String[]> wxTokens = new HashMap<>();      // access_token → {openid, name}
    public final Map<String, String> smsCodes = new HashMap<>();        // telno → code
    public final Map<Integer, Region> regions = new LinkedHashMap<>();
    public final List<Region> provinces = new ArrayList<>();
    public final List<Album> albums = new ArrayList<>();
    public final List<Follow> follows = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<String[]> feedback = new ArrayList<>();           // {userId, content}
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<Integer, String> prices = new HashMap<>();
    public final Map<Integer, String> pages = new HashMap<>();
    public final List<JsonObject> ads = new ArrayList<>();
    public final Map<String, JsonObject> wechatUsers = new HashMap<>();
    public JsonObject latestVersion = new JsonObject();
    private int nextId = 1;

    public int newId() {
        return nextId++;
    }

    public static Store load(File seed) {
        try {
            Store s = new Store();
            s.read(new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Seed users, regions and articles use the field names of User, Region and Article. */
    private void read(JsonObject seed) throws IOException {
        Gson gson = new Gson();
        latestVersion = seed.getAsJsonObject("latest_version");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("prices").entrySet()) {
            prices.put(Integer.parseInt(e.getKey()), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
            pages.put(Integer.parseInt(e.getKey()), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("images")) {
            JsonObject o = e.getAsJsonObject();
            files.put(o.get("name").getAsString(), png(Color.decode(o.get("color").getAsString())));
        }
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            ads.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("wechat_users")) {
            wechatUsers.put(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            provinces.add(register(gson.fromJson(e, Region.class), 0));
        }
        nextId = 1001;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            u.id = newId();
            u.complete = true;
            u.vip = false;   // a seed makes no member and buys no contact
            u.paidContacts.clear();
            users.put(u.id, u);
        }
        for (User u : new ArrayList<>(users.values())) {   // album ids come after the user ids
            JsonObject o = seed.getAsJsonArray("users").get(u.id - 1001).getAsJsonObject();
            for (JsonElement a : o.has("albums") ? o.getAsJsonArray("albums") : new JsonArray()) {
                addAlbum(u.id, a.getAsString());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            articles.add(gson.fromJson(e, Article.class));
        }
    }

    private Region register(Region r, int parent) {
        r.parent = parent;
        regions.put(r.id, r);
        for (Region c : r.children) {
            register(c, r.id);
        }
        return r;
    }

    /** A tiny solid-colour PNG, for seed avatars and ads. */
    static byte[] png(Color c) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public Album addAlbum(int owner, String file) {
        Album a = new Album();
        a.id = newId();
        a.owner = owner;
        a.file = file;
        a.mediaType = file.matches("(?i).*\\.(mp4|3gp|mov|avi|mkv|webm|m4v)$") ? 1 : 0;
        albums.add(a);
        return a;
    }

    /** Stores an uploaded file under a fresh name (keeping a safe extension) and returns the name. */
    public String saveFile(String original, byte[] bytes) {
        String ext = "";
        int dot = original == null ? -1 : original.lastIndexOf('.');
        if (dot >= 0 && original.substring(dot).matches("\\.[A-Za-z0-9]{1,5}")) {
            ext = original.substring(dot).toLowerCase();
        }
        String name = "up" + newId() + ext;
        files.put(name, bytes);
        return name;
    }

    // ---- lookups and the test seam ----

    public User user(String telno) {
        for (User u : users.values()) {
            if (u.telno.equals(telno)) {
                return u;
            }
        }
        return null;
    }

    public User byOpenid(String openid) {
        for (User u : users.values()) {
            if (openid != null && openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    public String issueToken(int userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }
}
