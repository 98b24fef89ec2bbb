package com.seldelin.welfare.testsupport;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in once per JVM and resets it from its data file before each test:
 * {@code @Rule public BackendRule backend = new BackendRule();}
 */
public class BackendRule extends ExternalResource {
    @Override
    protected void before() {
        Backend.start();
        Backend.reset();
    }
}
