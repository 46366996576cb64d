package ads;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mediaserver.MediaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MediaServerTest {

    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    private MediaServer server;
    private String base;

    @Before
    public void start() throws IOException {
        file("ABC", "clip.mp4");
        file("ABC", "notes.txt");
        file("XYZ", "1.jpg");
        file("XYZ", "2.png");
        file("alice", "s1.jpg");
        file("alice", "s2.mp4");
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        base = "http://127.0.0.1:" + port + "/";
        server = MediaServer.start(port, root.getRoot(), "X-Api-Key", "local-media-key");
    }

    @After
    public void stop() {
        server.stop();
    }

    private void file(String folder, String name) throws IOException {
        File dir = new File(root.getRoot(), folder);
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), (folder + "/" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** "code body" of a GET with the given key. */
    private String get(String url, String key) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("X-Api-Key", key);
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return code + " " + out.toString("UTF-8");
    }

    @Test
    public void linkPicksFilesAndExtensionsPickType() throws IOException {
        assertEquals("200 {\"Type\":\"Post-Video\",\"media\":\"" + base + "media/ABC/clip.mp4\"}",
                get(base + "index?url=https://www.instagram.com/p/ABC/?igsh=x", "local-media-key"));
        assertEquals("200 {\"Type\":\"Video\",\"media\":\"" + base + "media/ABC/clip.mp4\"}",
                get(base + "index?url=https://www.instagram.com/reel/ABC/", "local-media-key"));
        assertEquals("200 {\"Type\":\"Carousel\",\"media\":[\"" + base + "media/XYZ/1.jpg\",\"" + base + "media/XYZ/2.png\"]}",
                get(base + "index?url=https://www.instagram.com/tv/XYZ/", "local-media-key"));
        String stories = "200 {\"stories\":[{\"media\":\"" + base + "media/alice/s1.jpg\"},{\"media\":\"" + base + "media/alice/s2.mp4\"}]}";
        assertEquals(stories, get(base + "story/index?url=alice", "local-media-key"));
        assertEquals(stories, get(base + "story/index?url=https://www.instagram.com/stories/alice/123/", "local-media-key"));
        assertEquals("200 XYZ/2.png", get(base + "media/XYZ/2.png", ""));
    }

    @Test
    public void unknownLinksAnswer500AndKeyIsChecked() throws IOException {
        assertEquals(500, code(get(base + "index?url=https://www.instagram.com/p/NONE/", "local-media-key")));
        assertEquals(500, code(get(base + "index?url=https://www.instagram.com/alice/", "local-media-key")));
        assertEquals(500, code(get(base + "story/index?url=bob", "local-media-key")));
        assertEquals(403, code(get(base + "index?url=https://www.instagram.com/p/ABC/", "wrong")));
    }

    private static int code(String answer) {
        return Integer.parseInt(answer.substring(0, 3));
    }
}
