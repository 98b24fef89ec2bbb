/*
 * Stand-in for ihsanbal's LoggingInterceptor (com.ihsanbal.logging, not served by any registry
 * here): how much is logged; BODY logs the request and response lines, headers and bodies.
 */
package com.ihsanbal.logging;

public enum Level {
    BODY
}
