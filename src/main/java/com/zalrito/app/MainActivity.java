/*
 * Android activity whose behavior is inherited, unchanged, from Capacitor's BridgeActivity.
 */
package com.zalrito.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
