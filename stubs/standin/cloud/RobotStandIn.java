// Part of the stand-in for the app's cloud service: the robot at the other end of the BluFi
// (Bluetooth Wi-Fi setup) link. It joins the Wi-Fi it is given, when in reach and with the right
// password, and binds itself in the cloud to the user named in the setup text, as the real robot
// does after provisioning.
package standin.cloud;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import blufi.espressif.BlufiClient;
import blufi.espressif.params.BlufiConfigureParams;

/**
 * The password field the app sends is "v1#wifi password#user id#timestamp#" with '#' and '\'
 * escaped by '\'. The robot joins only a network within its reach whose password is right: a wrong
 * one is refused over Bluetooth, and a network out of reach leaves it off line and unbound. The
 * first user becomes the robot's manager; a robot managed by someone else reports isBinded=false
 * with the manager's phone.
 */
public class RobotStandIn implements BlufiClient.Robot {
    /** The Wi-Fi networks within the robots' reach: SSID to password. */
    private static final Map<String, String> NETWORKS = new HashMap<>();

    private final State state;

    RobotStandIn(State state) {
        this.state = state;
    }

    /** A Wi-Fi network the robots can reach (see CloudStandIn.wifiNetwork). */
    static void network(String ssid, String password) {
        synchronized (NETWORKS) {
            NETWORKS.put(ssid, password);
        }
    }

    @Override
    public boolean onConfigure(BluetoothDevice device, BlufiConfigureParams params) {
        String ssid = new String(java.util.Base64.getDecoder().decode(params.getStaSSIDBytes()), StandardCharsets.UTF_8);
        List<String> fields = split(params.getStaPassword());
        if (fields.size() < 4 || !"v1".equals(fields.get(0))) {
            return false;
        }
        String password;
        synchronized (NETWORKS) {
            password = NETWORKS.get(ssid);
        }
        if (password == null) {
            // Out of its reach: it takes the settings and goes on looking for the network, off line.
            return true;
        }
        if (!password.equals(fields.get(1))) {
            // It cannot join the network and says so over Bluetooth.
            return false;
        }
        synchronized (state) {
            State.Robot robot = state.robotByMac(device.getAddress());
            robot.wifissid = ssid;
            robot.online = true;
            robot.lastSeen = System.currentTimeMillis();
            State.User user = state.users.get(fields.get(2));
            if (user == null) {
                return true;
            }
            State.BindResult bind = new State.BindResult();
            bind.robotId = robot.id;
            bind.timestamp = fields.get(3);
            if (robot.manager == null) {
                robot.users.clear();
                robot.users.add(user.id);
                robot.manager = user.id;
            }
            bind.isBinded = robot.users.contains(user.id);
            if (bind.isBinded) {
                state.notify(user, robot, 2, robot.name + "已联网并绑定",
                        Json.obj("mt", 66, "mcid", robot.id, "content", robot.name));
            } else {
                bind.bindtel = state.users.get(robot.manager).phone;
            }
            state.binds.put(user.id, bind);
        }
        return true;
    }

    /** Splits on '#' not escaped by '\', removing the escapes. */
    static List<String> split(String text) {
        List<String> out = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        for (int i = 0; text != null && i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\\' && i + 1 < text.length()) {
                field.append(text.charAt(++i));
            } else if (ch == '#') {
                out.add(field.toString());
                field.setLength(0);
            } else {
                field.append(ch);
            }
        }
        if (field.length() > 0) {
            out.add(field.toString());
        }
        return out;
    }
}
