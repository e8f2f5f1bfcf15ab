// Stand-in for the Getui push SDK's GTCmdMessage: only the members this app calls.
package com.igexin.sdk.message;

/**
 * Result of a command sent to the push service. The stand-in sends no commands, so none is made.
 */
public class GTCmdMessage {
}
