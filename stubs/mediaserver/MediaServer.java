// Stand-in for the media API server that HomeFragment calls (GET index?url=<post/reel/IGTV link> and
// story/index?url=<story link or username>): it answers from a folder of media files, <root>/<shortcode or
// username>/*, and serves those files itself under /media/.
package mediaserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's index and story/index requests from a local folder tree, and serves the listed
 * files back under /media/. start binds 127.0.0.1. Both API handlers first require keyHeader to
 * equal keyValue and answer 403 otherwise. They then decode everything after url=, take a folder
 * name from the link by regex (a post shortcode, or a story username or the trimmed bare text),
 * and list that folder's files with a known extension in name order. One post file yields a typed
 * object, several yield a Carousel array, and stories yield an array of objects; an empty result
 * gives 500. Media URLs are built from the request's Host header, so clients reach /media/ through
 * that same host; /media/ needs no key and answers 404 for anything it cannot serve.
 */
public final class MediaServer {

    private static final Pattern POST = Pattern.compile("/(p|reel|tv)/([^/?#]+)");
    private static final Pattern STORY = Pattern.compile("/stories/([^/?#]+)");

    private final HttpServer server;
    private final File root;
    private final String keyHeader;
    private final String keyValue;

    private MediaServer(HttpServer server, File root, String keyHeader, String keyValue) {
        this.server = server;
        this.root = root;
        this.keyHeader = keyHeader;
        this.keyValue = keyValue;
    }

    public static MediaServer start(int port, File root, String keyHeader, String keyValue) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        MediaServer server = new MediaServer(http, root, keyHeader, keyValue);
        http.createContext("/index", server::index);
        http.createContext("/story/index", server::story);
        http.createContext("/media/", server::media);
        http.start();
        return server;
    }

    public void stop() {
        server.stop(0);
    }

    /** Post, reel or IGTV: one file gives its type, several files make a carousel. */
    private void index(HttpExchange exchange) throws IOException {
        if (!keyChecked(exchange)) return;
        Matcher m = POST.matcher(link(exchange));
        List<File> files = m.find() ? mediaFiles(m.group(2)) : new ArrayList<>();
        if (files.isEmpty()) {
            send(exchange, 500, "text/plain", "nothing to serve".getBytes(StandardCharsets.UTF_8));
        } else if (files.size() == 1) {
            String type = (m.group(1).equals("p") ? "Post-" : "") + (isVideo(files.get(0)) ? "Video" : "Image");
            json(exchange, "{\"Type\":\"" + type + "\",\"media\":\"" + url(exchange, files.get(0)) + "\"}");
        } else {
            StringBuilder media = new StringBuilder();
            for (File file : files) {
                media.append(media.length() == 0 ? "" : ",").append('"').append(url(exchange, file)).append('"');
            }
            json(exchange, "{\"Type\":\"Carousel\",\"media\":[" + media + "]}");
        }
    }

    /** Stories of the user named by a /stories/<user>/ link or by the bare username. */
    private void story(HttpExchange exchange) throws IOException {
        if (!keyChecked(exchange)) return;
        String link = link(exchange).trim();
        Matcher m = STORY.matcher(link);
        List<File> files = mediaFiles(m.find() ? m.group(1) : link);
        if (files.isEmpty()) {
            send(exchange, 500, "text/plain", "nothing to serve".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder stories = new StringBuilder();
        for (File file : files) {
            stories.append(stories.length() == 0 ? "" : ",").append("{\"media\":\"").append(url(exchange, file)).append("\"}");
        }
        json(exchange, "{\"stories\":[" + stories + "]}");
    }

    /** The media files themselves: /media/<folder>/<file>. */
    private void media(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        File file = parts.length == 4 ? new File(new File(root, parts[2]), parts[3]) : null;
        if (file == null || !file.isFile() || type(file) == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, type(file), Files.readAllBytes(file.toPath()));
    }

    private boolean keyChecked(HttpExchange exchange) throws IOException {
        if (keyValue.equals(exchange.getRequestHeaders().getFirst(keyHeader))) return true;
        send(exchange, 403, "text/plain", "bad key".getBytes(StandardCharsets.UTF_8));
        return false;
    }

    /** Everything after "url=" in the query: the link is passed unencoded and may hold its own query. */
    private static String link(HttpExchange exchange) throws UnsupportedEncodingException {
        String query = exchange.getRequestURI().getRawQuery();
        return query != null && query.startsWith("url=") ? URLDecoder.decode(query.substring(4), "UTF-8") : "";
    }

    /** The files under root/name that have a media extension, by name. */
    private List<File> mediaFiles(String name) {
        List<File> files = new ArrayList<>();
        File[] all = new File(root, name).listFiles();
        if (all == null) return files;
        Arrays.sort(all);
        for (File file : all) {
            if (file.isFile() && type(file) != null) files.add(file);
        }
        return files;
    }

    private static String type(File file) {
        String name = file.getName().toLowerCase();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "mp4": return "video/mp4";
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "webp": return "image/webp";
            default: return null;
        }
    }

    private static boolean isVideo(File file) {
        return type(file).startsWith("video/");
    }

    private static String url(HttpExchange exchange, File file) throws UnsupportedEncodingException {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/"
                + encode(file.getParentFile().getName()) + "/" + encode(file.getName());
    }

    private static String encode(String segment) throws UnsupportedEncodingException {
        return URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** java mediaserver.MediaServer [root [port]]: serves root (default "media") on 127.0.0.1 with the app's key. */
    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "media");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(port, root, "X-Api-Key", "local-media-key");
        System.out.println("media server on http://127.0.0.1:" + port + "/ serving " + root.getAbsolutePath());
    }
}
