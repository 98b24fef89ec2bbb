/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry here): the result of
 * a command sent to the push service.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
}
