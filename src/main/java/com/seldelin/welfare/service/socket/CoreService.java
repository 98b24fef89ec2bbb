package com.seldelin.welfare.service.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.scan.PayResponse;
import com.seldelin.welfare.mvp.bean.scan.Response;
import com.seldelin.welfare.mvp.bean.scan.SocketEvent;
import com.seldelin.welfare.util.RxBus;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * Keeps the pay-code socket open while the code screen runs. Every whole packet the server sends
 * is posted on RxBus as a SocketEvent with its event code; the JSON body becomes a Response for 201
 * and a PayResponse for 103 and 104. The screens answer the events themselves.
 */
public class CoreService extends Service {
    private NioSocketConnector connector;

    @Override
    public void onCreate() {
        super.onCreate();
        SocketConfig config = new SocketConfig.Builder(this)
                .withHost(getString(R.string.socket_host))
                .withPort(getResources().getInteger(R.integer.socket_port))
                .build();
        connector = new NioSocketConnector();
        connector.getSessionConfig().setReadBufferSize(config.getBufferSize());
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new SocketCodecFactory()));
        connector.setHandler(new PacketHandler());
        // Resolving the host and connecting wait on the network, so they run off the main thread.
        new Thread(() -> {
            ConnectFuture future = connector.connect(new InetSocketAddress(config.getHost(), config.getPort()));
            future.awaitUninterruptibly();
            if (!future.isConnected()) {
                Log.e("SocketService", "connect failed", future.getException());
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        connector.dispose();
    }

    private static class PacketHandler extends IoHandlerAdapter {
        private final Gson gson = new Gson();

        @Override
        public void sessionOpened(IoSession session) {
            ServiceManager.getInstance().setSession(session);
        }

        @Override
        public void sessionClosed(IoSession session) {
            ServiceManager.getInstance().sessionClosed(session);
        }

        @Override
        public void messageReceived(IoSession session, Object message) {
            // The decoder hands over the whole packet: event, userId, dataLength, then the body.
            byte[] packet = (byte[]) message;
            ByteBuffer header = ByteBuffer.wrap(packet);
            SocketEvent<Object> event = new SocketEvent<>(header.getInt(0));
            String body = new String(packet, 12, header.getInt(8), StandardCharsets.UTF_8);
            Log.d("SocketService", "event=" + event.event + " data=" + body);
            if (event.event == 201) {
                event.t = gson.fromJson(body, Response.class);
            } else if (event.event == 103 || event.event == 104) {
                event.t = gson.fromJson(body, PayResponse.class);
            }
            RxBus.getInstance().post(event);
        }

        @Override
        public void exceptionCaught(IoSession session, Throwable cause) {
            Log.e("SocketService", "socket error", cause);
            session.closeNow();
        }
    }
}
