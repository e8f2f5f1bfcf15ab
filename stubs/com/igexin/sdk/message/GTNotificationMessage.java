// Stand-in for the Getui push SDK's GTNotificationMessage: only the members this app calls.
package com.igexin.sdk.message;

/**
 * A notification shown by the push service. The stand-in shows none, so none is made.
 */
public class GTNotificationMessage {
}
