// Stand-in for the app's cloud service: every host the app talks to (SDKConfig.URL_HOST
// ".../robot", URL_UPDATE_HOST, getApiUrlSite() for the player and SD-card calls, the picture-book
// report host, the reading cloud) answered by one HTTP server on loopback, from in-memory state.
// It also plays the robot at the other end of the Bluetooth Wi-Fi setup and pushes to the phone.
package standin.cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.StpBaseApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import blufi.espressif.BlufiClient;

/**
 * start() serves the cloud on a free loopback port and points the app at it (SDKConfig.useSite);
 * hosts that are constants elsewhere in the app are served under the same site with their own
 * paths (/interact/report/..., /api-cloud/...). Content comes from catalog.json (resource
 * standin/cloud/catalog.json, else the file named by -Dstandin.catalog, else
 * stubs/standin/cloud/catalog.json). Other helpers add calls through router().on(path, action, handler).
 */
public final class CloudStandIn {
    private static HttpServer server;
    private static State state;
    private static Router router;
    private static String site;

    private CloudStandIn() {
    }

    /** Starts the cloud (once) and points SDKConfig at it; returns the site, e.g. http://127.0.0.1:40123. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            state = new State(loadCatalog());
            router = new Router(state);
            AccountArea.register(router);
            DeviceArea.register(router);
            ResourceArea.register(router);
            BabyArea.register(router);
            MessageArea.register(router);
            SdcardArea.register(router);
            PlayerArea.register(router);
            StudyArea.register(router);
            PictureBookArea.register(router);
            UpdateArea.register(router);
            FileArea.register(router);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", router);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "cloud-stand-in");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts the server:
            // starting it from a daemon thread lets the JVM end without stop().
            final HttpServer starting = server;
            Thread starter = new Thread(starting::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            site = "http://127.0.0.1:" + server.getAddress().getPort();
            router.site = site;
            state.pusher = CloudStandIn::push;
            BlufiClient.setRobot(new RobotStandIn(state));
        }
        SDKConfig.useSite(site);
        return site;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            BlufiClient.setRobot(null);
        }
    }

    public static String site() {
        return site;
    }

    /** The cloud's memory, for tests (synchronize on it while reading or changing it). */
    public static State state() {
        return state;
    }

    public static Router router() {
        return router;
    }

    /** How many requests the cloud is answering right now. */
    public static int busy() {
        return router.busy.get();
    }

    /** "path action" of every request served so far. */
    public static List<String> requests() {
        synchronized (router.log) {
            return new ArrayList<>(router.log);
        }
    }

    /** The newest SMS the cloud sent to phone, as the phone shows it; null when none. */
    public static String lastSms(String phone) {
        synchronized (state) {
            for (int i = state.sms.size() - 1; i >= 0; i--) {
                if (state.sms.get(i).phone.equals(phone)) {
                    return state.sms.get(i).text;
                }
            }
            return null;
        }
    }

    /** The code in the newest SMS sent to phone; null when none. */
    public static String lastCode(String phone) {
        synchronized (state) {
            for (int i = state.sms.size() - 1; i >= 0; i--) {
                if (state.sms.get(i).phone.equals(phone)) {
                    return state.sms.get(i).code;
                }
            }
            return null;
        }
    }

    /**
     * The child reads a picture book on the robot: seconds of reading, pointReads touches of the
     * pen, and one follow-reading per text (scored by the robot).
     */
    public static void robotReadsBook(String robotId, int bookId, int seconds, int pointReads, String... followTexts) {
        synchronized (state) {
            State.Reading reading = new State.Reading();
            reading.robotId = robotId;
            reading.bookId = bookId;
            reading.time = System.currentTimeMillis();
            reading.seconds = seconds;
            reading.pointReads = pointReads;
            for (String text : followTexts) {
                State.Follow f = new State.Follow();
                f.text = text;
                f.url = "/files/audio/follow-" + state.nextId() + ".wav";
                f.score = 60 + Math.abs(text.hashCode() % 41);
                reading.follows.add(f);
            }
            state.readings.add(reading);
        }
    }

    /** Powers the robot on (it comes back online) or off. */
    public static void setRobotOnline(String robotId, boolean online) {
        synchronized (state) {
            state.robots.get(robotId).online = online;
        }
    }

    /** A Wi-Fi network within the robots' reach, with its password (robots join no other). */
    public static void wifiNetwork(String ssid, String password) {
        RobotStandIn.network(ssid, password);
    }

    /** Sends a payload to the app's push receiver when the user's push id is this app's client id. */
    private static void push(State.User user, JsonObject payload) {
        StpBaseApplication app = StpBaseApplication.getInstance();
        if (app == null || user == null || user.pushid == null || user.pushid.isEmpty()) {
            return;
        }
        com.igexin.sdk.PushManager push = com.igexin.sdk.PushManager.getInstance();
        if (user.pushid.equals(push.getClientid(app))) {
            push.deliverPayload(app, payload.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject loadCatalog() throws Exception {
        InputStream in = CloudStandIn.class.getClassLoader().getResourceAsStream("standin/cloud/catalog.json");
        if (in == null) {
            File file = new File(System.getProperty("standin.catalog", "stubs/standin/cloud/catalog.json"));
            in = Files.newInputStream(file.toPath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
