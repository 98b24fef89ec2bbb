package com.seldelin.welfare.service.socket;

import android.util.Log;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;

/**
 * Holds the pay-code socket session that CoreService opens, and writes PacketBuilder packets to it.
 * A packet sent while no session is open is dropped.
 */
public class ServiceManager {
    private static volatile ServiceManager instance;
    private volatile IoSession session;

    public static ServiceManager getInstance() {
        if (instance == null) {
            synchronized (ServiceManager.class) {
                if (instance == null) {
                    instance = new ServiceManager();
                }
            }
        }
        return instance;
    }

    void setSession(IoSession session) {
        this.session = session;
    }

    void sessionClosed(IoSession closed) {
        if (session == closed) {
            session = null;
        }
    }

    public void sendPacket(IoBuffer packet) {
        IoSession current = session;
        if (current == null) {
            Log.d("SocketService", "no session, packet dropped");
            return;
        }
        // PacketBuilder leaves the buffer at its end; the written bytes run from 0 to there.
        packet.flip();
        current.write(packet);
    }
}
