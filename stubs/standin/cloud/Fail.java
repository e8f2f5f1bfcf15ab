// Part of the stand-in for the app's cloud service: a refused request.
package standin.cloud;

/**
 * Thrown by a handler to answer with an error code (the codes the app's ErrorCodeData knows:
 * -12 bad parameter, -30 wrong code, -110 unknown phone, -111 wrong password, -115 phone taken,
 * -102 signed in elsewhere, -602 token invalid, -312 not bound to the robot, -314 already bound,
 * -321 robot offline, -403 not paid / VIP only, -5 not yet).
 */
public class Fail extends RuntimeException {
    final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
