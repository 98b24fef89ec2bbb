/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry here): a notification
 * message that arrived or was clicked.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTNotificationMessage implements Serializable {
}
