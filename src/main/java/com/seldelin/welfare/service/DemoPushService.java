/*
 * Empty subclass of the push SDK's PushService, adding no behavior.
 */
package com.seldelin.welfare.service;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {}
