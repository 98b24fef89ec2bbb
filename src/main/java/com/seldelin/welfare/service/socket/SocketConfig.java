/*
 * Holds socket settings that have getters but no setters and are filled through Builder. The
 * builder starts from defaults (port 8888, a 4096-byte buffer, timeout 10000), the fluent with*
 * calls override them, and build copies the current values into a new SocketConfig.
 */
package com.seldelin.welfare.service.socket;

import android.content.Context;

public class SocketConfig {

    public Context getContext() {
        return context;
    }

    private Context context;
    private String host;
    private int port;

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    private int bufferSize;
    private long timeout;


    public static class Builder {
        private Context context;
        private String host = "192.168.0.1";
        private int port = 8888;
        private int bufferSize = 1024 * 4;
        private long timeout = 10000;

        /**
         * A Context is required; every other setting has a default.
         */
        public Builder(Context context) {
            this.context = context;
        }

        private void applyTo(SocketConfig config){
            config.context = this.context;
            config.host = this.host;
            config.port = this.port;
            config.bufferSize = this.bufferSize;
            config.timeout = this.timeout;
        }

        /**
         * Each build returns a new SocketConfig, so later with* calls on the same builder leave
         * configs already built unchanged.
         */
        public SocketConfig build(){
            SocketConfig config = new SocketConfig();
            applyTo(config);
            return config;
        }

        public Builder withTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }
        public Builder withHost(String host){
            this.host = host;
            return this;
        }
        public Builder withPort(int port){
            this.port = port;
            return this;
        }
        public Builder withBufferSize( int bufferSize){
            this.bufferSize = bufferSize;
            return this;
        }
    }
}
