package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the app's API server (api.php and the images it links): HTTPS on 127.0.0.1:443 with the key in
 * target/stand-in.jks, answering from its own small data set held in memory. Run from the project root.
 */
public final class ApiServer {

    /** In any value, stands for "https://" + the host that was asked. */
    static final String HOST = "{host}";

    /**
     * The splash configuration (query "settings"). A test changes a value with the system property "api.settings." + key:
     * each Robolectric sandbox has its own copy of this class, and the one that got the port answers.
     */
    public static final Map<String, String> settings = new LinkedHashMap<>();
    /** The exit dialog's house ad (query "adtxt"). */
    public static final Map<String, String> adText = new LinkedHashMap<>();

    /** A GIF, wallpaper or 4K item with its counters and each device's rating. */
    static final class Item {
        final int id, cat, vip;
        final String image, thumb, tags, type;
        int views, downloads, sets, shares;
        /** Rating by device id. */
        final Map<String, Float> rates = new LinkedHashMap<>();

        Item(int id, int cat, String image, String thumb, String tags, String type) {
            this.id = id;
            this.cat = cat;
            this.vip = id % 4 == 0 ? 1 : 0;
            this.image = image;
            this.thumb = thumb;
            this.tags = tags;
            this.type = type;
            views = id * 37 % 90 + 10;
            downloads = views / 3;
            for (int k = 0; k <= id % 3; k++) rates.put("seed-" + k, (float) ((id + k) % 5 + 1));
        }

        double average() { return rates.values().stream().mapToDouble(f -> f).average().orElse(0); }

        String avg() { return String.format(Locale.ROOT, "%.1f", average()); }
    }

    static final String[][] gifCats = {{"Good night", "good night"}, {"Sweet dreams", "dreams"}, {"Stars", "stars"}};
    static final String[] wallCats = {"Nature", "City", "Abstract"};
    static final List<Item> gifs = new ArrayList<>(), walls = new ArrayList<>(), fourK = new ArrayList<>();
    static final Comparator<Item> NEWEST = Comparator.comparingInt(i -> -i.id),
            VIEWED = Comparator.comparingInt(i -> -i.views), RATED = Comparator.comparingDouble(i -> -i.average());
    static HttpsServer server;

    static {
        String[] pairs = {"app_name", "GIF Gallery", "app_logo", HOST + "/images/logo-thumb.png", "app_version", "1.0",
                "app_author", "Stand-in", "app_contact", "+00 000 000 000", "app_email", "info@api1.example",
                "app_website", "https://api1.example/", "app_description", "Good night GIFs and wallpapers.",
                "app_developed_by", "Stand-in", "app_privacy_policy", "https://api1.example/privacy.html",
                "latest_version", "1.0", "min_sdk", "21", "status", "0", "message", "", "ad_flags", "1010110001",
                "ads_enabled", "true", "banner_enabled", "true", "interstitial_enabled", "true", "click_count", "3",
                "ad_network", "0", "banner_type", "0", "admob_app_open_id", "stand-in-app-open",
                "admob_banner_id", "stand-in-banner", "admob_interstitial_id", "stand-in-interstitial",
                "admob_rewarded_id", "stand-in-rewarded", "admob_native_id", "stand-in-native",
                "max_banner_id", "stand-in-banner", "max_interstitial_id", "stand-in-interstitial",
                "max_rewarded_id", "stand-in-rewarded", "max_native_id", "stand-in-native",
                "adcolony_app_id", "stand-in-app", "adcolony_banner_zone", "stand-in-banner",
                "adcolony_interstitial_zone", "stand-in-interstitial", "rate_link", "https://api1.example/rate",
                "share_link", "https://api1.example/share", "image_base_url", HOST + "/images/", "exit_ad_mode", "1"};
        for (int i = 0; i < pairs.length; i += 2) settings.put(pairs[i], pairs[i + 1]);
        adText.put("ad_title", "More GIFs");
        adText.put("ad_body", "New good night GIFs every day.");
        adText.put("ad_url", "https://api1.example/more");
        String[] gifTags = {"moon", "sleep", "candle", "sky"}, wallTags = {"blue", "calm", "lights", "dark"};
        for (int i = 1; i <= 12; i++) {
            int c = (i - 1) / 4 + 1;
            gifs.add(new Item(i, c, HOST + "/images/gif" + i + "-" + (i % 2 == 0 ? "stars" : "night") + ".gif",
                    HOST + "/images/gif" + i + "-thumb.png", gifCats[c - 1][1] + ", " + gifTags[i % 4], null));
            String w = HOST + "/images/wall" + i + "-w" + ((i - 1) % 3 + 1) + ".jpg";
            walls.add(new Item(i, c, w, w, wallCats[c - 1].toLowerCase(Locale.ROOT) + ", " + wallTags[i % 4], null));
        }
        for (int i = 1; i <= 4; i++) {
            fourK.add(new Item(i, i % 3 + 1, i <= 2 ? "4k" + i + "-w" + i + ".jpg" : "4k" + i + "-night.gif",
                    "4k" + i + "-thumb.png", "4k, " + wallTags[i % 4], i <= 2 ? "photo" : "live"));
        }
    }

    /** Starts the server once per JVM (daemon threads); a port already bound by an earlier start is left as it is. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream("target/stand-in.jks")) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/api.php", ex -> {
                String host = ex.getRequestHeaders().getFirst("Host");
                String body = answer(ex.getRequestURI().getRawQuery(), "https://" + (host == null ? "localhost" : host));
                send(ex, body == null ? null : body.getBytes(UTF_8), "application/json");
            });
            s.createContext("/images/", ApiServer::file);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            }));
            // The server's dispatcher thread takes the daemon flag of the thread that starts it.
            Thread t = new Thread(s::start);
            t.setDaemon(true);
            t.start();
            t.join();
            server = s;
        } catch (BindException e) {
            // Bound by an earlier start in this JVM (e.g. from another class loader).
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server and waits. */
    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** Serves /images/[prefix-]FILE from stubs/api/files/FILE (many item names share a few files). */
    static void file(HttpExchange ex) throws IOException {
        String name = Path.of(ex.getRequestURI().getPath()).getFileName().toString();
        Path f = Path.of("stubs/api/files", name.substring(name.lastIndexOf('-') + 1));
        String type = Map.of("gif", "image/gif", "jpg", "image/jpeg", "png", "image/png")
                .get(name.substring(name.lastIndexOf('.') + 1));
        send(ex, type != null && Files.isRegularFile(f) ? Files.readAllBytes(f) : null, type);
    }

    /** Sends 200 with the body, or 404 when there is none. */
    static void send(HttpExchange ex, byte[] body, String type) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON answer to an api.php query, or null (404) for an unknown query or item. */
    static synchronized String answer(String query, String host) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String p : query == null ? new String[0] : query.split("&")) {
            int e = p.indexOf('=');
            q.put(e < 0 ? p : p.substring(0, e), e < 0 ? "" : URLDecoder.decode(p.substring(e + 1), UTF_8));
        }
        try {
            Object r = route(q);
            return r == null ? null : json(r).replace(HOST, host);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Object route(Map<String, String> q) {
        String id = q.get("post_id"), device = q.get("device_id");
        // A test makes one query fail (404) with the system property "api.fail", e.g. "settings".
        if (q.containsKey(System.getProperty("api.fail", "&"))) return null;
        if (q.containsKey("settings")) {
            Map<String, String> now = new LinkedHashMap<>(settings);
            now.replaceAll((k, v) -> System.getProperty("api.settings." + k, v));
            return envelope(List.of(now));
        }
        if (q.containsKey("adtxt")) return envelope(List.of(adText));
        if (q.containsKey("gifs_cat_lists")) {
            List<Object> l = new ArrayList<>();
            for (int c = 1; c <= gifCats.length; c++) {
                l.add(map("gcat_id", "" + c, "category_name", gifCats[c - 1][0],
                        "category_image", HOST + "/images/gcat" + c + "-thumb.png", "search_keyword", gifCats[c - 1][1]));
            }
            return envelope(l);
        }
        if (q.containsKey("cat_list")) {
            List<Object> l = new ArrayList<>();
            for (int c = 1; c <= wallCats.length; c++) {
                int cat = c;
                l.add(map("cid", "" + c, "category_name", wallCats[c - 1],
                        "category_image_thumb", HOST + "/images/cat" + c + "-w" + c + ".jpg",
                        "category_total_wall", "" + walls.stream().filter(w -> w.cat == cat).count()));
            }
            return envelope(l);
        }
        if (q.containsKey("homegif")) {
            int today = LocalDate.now().getDayOfYear() % gifCats.length + 1;
            return envelope(map("latest_homegif", gifList(gifs, NEWEST, g -> true),
                    "most_viewed_homegif", gifList(gifs, VIEWED, g -> true),
                    "most_rated_homegif", gifList(gifs, RATED, g -> true),
                    "today_homegif", gifList(gifs, NEWEST, g -> g.cat == today)));
        }
        if (q.containsKey("latest_gif")) return envelope(gifList(gifs, NEWEST, g -> true));
        if (q.containsKey("get_gif_wallpaper_most_viewed")) return envelope(gifList(gifs, VIEWED, g -> true));
        if (q.containsKey("get_gif_wallpaper_most_rated")) return envelope(gifList(gifs, RATED, g -> true));
        if (q.containsKey("gif_search_text")) {
            String c = q.getOrDefault("gcat_id", ""), text = q.get("gif_search_text").toLowerCase(Locale.ROOT);
            return envelope(gifList(gifs, NEWEST, g -> (c.isEmpty() || c.equals("" + g.cat))
                    && (g.tags + " " + String.join(" ", gifCats[g.cat - 1])).toLowerCase(Locale.ROOT).contains(text)));
        }
        if (q.containsKey("search_text")) {
            String text = q.get("search_text").toLowerCase(Locale.ROOT);
            return envelope(wallList(w -> (w.tags + " " + wallCats[w.cat - 1]).toLowerCase(Locale.ROOT).contains(text),
                    NEWEST));
        }
        if (q.containsKey("cat_id")) return envelope(wallList(w -> w.cat == Integer.parseInt(q.get("cat_id")), NEWEST));
        if (q.containsKey("latest")) return envelope(wallList(w -> true, NEWEST));
        if (q.containsKey("get_wallpaper_most_viewed")) return envelope(wallList(w -> true, VIEWED));
        if (q.containsKey("get_wallpaper_most_rated")) return envelope(wallList(w -> true, RATED));
        if (q.containsKey("gif_id")) return counts(find(gifs, q.get("gif_id")), true);
        if (q.containsKey("wallpaper_id")) return counts(find(walls, q.get("wallpaper_id")), true);
        if (q.containsKey("gif_download_id")) return counts(find(gifs, q.get("gif_download_id")), false);
        if (q.containsKey("wallpaper_download_id")) return counts(find(walls, q.get("wallpaper_download_id")), false);
        if (q.containsKey("gif_rate")) return rate(find(gifs, id), device, q.get("rate"));
        if (q.containsKey("wallpaper_rate")) return rate(find(walls, id), device, q.get("rate"));
        if (q.containsKey("get_gif_rate") || q.containsKey("get_wallpaper_rate")) {
            Float r = find(q.containsKey("get_gif_rate") ? gifs : walls, id).rates.get(device);
            return envelope(List.of(map("post_id", id, "rate", r == null ? "0" : r.toString())));
        }
        if (q.containsKey("4k")) return fourK(q);
        return null;
    }

    /** The 4K queries: act=load&type=..., or act=count_view / count_set / count_share / count_download with id. */
    static Object fourK(Map<String, String> q) {
        String act = q.get("act");
        if ("load".equals(act)) {
            List<Object> l = new ArrayList<>();
            for (Item i : fourK) {
                if (!i.type.equals(q.get("type"))) continue;
                l.add(map("no", "" + (l.size() + 1), "image_id", "" + i.id, "image_url", i.image,
                        "image_thumb_url", i.thumb, "image_name", "4K " + i.type + " " + i.id, "type", i.type,
                        "view_count", i.views, "download_count", i.downloads, "set_count", i.sets,
                        "share_count", i.shares, "cat_id", "" + i.cat, "cat_name", wallCats[i.cat - 1], "tags", i.tags,
                        "clid", "1", "clname", "4K", "vip", i.vip));
            }
            return map("4K_WALLPAPER", l);
        }
        Item i = find(fourK, q.get("id"));
        if ("count_view".equals(act)) i.views++;
        else if ("count_set".equals(act)) i.sets++;
        else if ("count_share".equals(act)) i.shares++;
        else if ("count_download".equals(act)) i.downloads++;
        else return null;
        return map("4K_WALLPAPER", List.of(map("image_id", "" + i.id, "view_count", i.views,
                "download_count", i.downloads, "set_count", i.sets, "share_count", i.shares)));
    }

    static Item find(List<Item> items, String id) {
        return items.stream().filter(i -> String.valueOf(i.id).equals(id)).findFirst().orElseThrow();
    }

    /** Counts one view (or download) of the item. */
    static Object counts(Item i, boolean view) {
        if (view) i.views++;
        else i.downloads++;
        return envelope(List.of(map("id", "" + i.id, "total_views", "" + i.views, "total_download", "" + i.downloads,
                "rate_avg", i.avg())));
    }

    /** Keeps the device's rating, replacing its earlier one. */
    static Object rate(Item i, String device, String rate) {
        i.rates.put(device, Float.parseFloat(rate));
        return envelope(List.of(map("MSG", "Thanks for rating", "rate_avg", i.avg(),
                "total_rate", "" + i.rates.size())));
    }

    static List<Object> gifList(List<Item> items, Comparator<Item> order, Predicate<Item> filter) {
        return items.stream().filter(filter).sorted(order).map(g -> map("id", "" + g.id, "gif_image", g.image,
                "gif_imagethumb", g.thumb, "total_views", "" + g.views, "total_rate", "" + g.rates.size(),
                "rate_avg", g.avg(), "total_download", "" + g.downloads, "gif_tags", g.tags, "vip", "" + g.vip))
                .collect(Collectors.toList());
    }

    static List<Object> wallList(Predicate<Item> filter, Comparator<Item> order) {
        return walls.stream().filter(filter).sorted(order).map(w -> map("id", "" + w.id, "cid", "" + w.cat,
                "category_name", wallCats[w.cat - 1], "wallpaper_image", w.image, "wallpaper_image_thumb", w.thumb,
                "total_views", "" + w.views, "total_rate", "" + w.rates.size(), "rate_avg", w.avg(),
                "total_download", "" + w.downloads, "wall_tags", w.tags, "vip", "" + w.vip))
                .collect(Collectors.toList());
    }

    /** The answer's envelope: every api.php answer but the 4K ones carries its value under "HD_WALLPAPER". */
    static Map<String, Object> envelope(Object value) {
        return map("HD_WALLPAPER", value);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static String json(Object o) {
        if (o instanceof Map) {
            return ((Map<?, ?>) o).entrySet().stream().map(e -> json(e.getKey()) + ":" + json(e.getValue()))
                    .collect(Collectors.joining(",", "{", "}"));
        }
        if (o instanceof List) return ((List<?>) o).stream().map(ApiServer::json).collect(Collectors.joining(",", "[", "]"));
        if (o instanceof Number) return o.toString();
        return "\"" + o.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
