/*
 * Serves the pay-code events in memory on one MINA acceptor. A connection is tied to a user only
 * after event 101 with a known sid. Events from a session with no user get event 101 again.
 */
package backend;

import static backend.State.find;
import static backend.State.obj;
import static backend.State.s;

import backend.State.Fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

/**
 * Backend stand-in (see StubServer) for the pay-code socket (service/socket in the app). A frame
 * is int event, int userId, int dataLength (bytes), then dataLength bytes of UTF-8 JSON, both ways.
 * On connect the server asks for the sid (101 "{}"); a known sid is answered 102 "{}", an unknown
 * one closes the connection; a code request (102) is answered 201 {"result":code}; a collection
 * made with the code arrives as 103, a revoke as 104 (PayResponse); 105 {orderId} cancels an unpaid
 * order and is answered 104.
 */
final class PayCodeSocket extends IoHandlerAdapter {
    private final State st;
    private final NioSocketAcceptor acceptor = new NioSocketAcceptor();

    PayCodeSocket(State st) {
        this.st = st;
    }

    void start(String host, int port) throws IOException {
        acceptor.getFilterChain().addLast("frames", new ProtocolCodecFilter(new ProtocolEncoderAdapter() {
            @Override
            public void encode(IoSession session, Object message, ProtocolEncoderOutput out) {
                out.write(IoBuffer.wrap((byte[]) message));
            }
        }, new CumulativeProtocolDecoder() {
            @Override
            protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) {
                // A frame is held back until the 12-byte header and its whole body are buffered: a
                // length of 20 needs 32 bytes.
                if (in.remaining() < 12 || in.remaining() < 12 + in.getInt(in.position() + 8)) return false;
                byte[] frame = new byte[12 + in.getInt(in.position() + 8)];
                in.get(frame);
                out.write(frame);
                return true;
            }
        }));
        acceptor.setHandler(this);
        acceptor.setReuseAddress(true);
        acceptor.bind(new InetSocketAddress(host, port));
    }

    @Override
    public void sessionOpened(IoSession session) {
        write(session, 101, 0, new JsonObject());
    }

    @Override
    public void messageReceived(IoSession session, Object message) {
        ByteBuffer frame = ByteBuffer.wrap((byte[]) message);
        int event = frame.getInt();
        frame.getInt();
        int length = frame.getInt();
        JsonObject body = JsonParser.parseString(new String(frame.array(), 12, length, StandardCharsets.UTF_8)).getAsJsonObject();
        Integer userId = (Integer) session.getAttribute("userId");
        synchronized (st) {
            if (event == 101) {
                try {
                    userId = State.i(st.userBySid(s(body, "sid")), "userId", 0);
                    session.setAttribute("userId", userId);
                    write(session, 102, userId, new JsonObject());
                } catch (Fail f) {
                    session.closeNow();
                }
            } else if (userId == null) {
                write(session, 101, 0, new JsonObject());
            } else if (event == 102) {
                write(session, 201, userId, obj("result", st.newPayCode(userId)));
            } else if (event == 105) {
                JsonObject order = find(State.a(st.user(userId), "orders"), "orderId", s(body, "orderId"));
                boolean open = order != null && "unpaid".equals(s(order, "status"));
                if (open) order.addProperty("status", "cancelled");
                write(session, 104, userId, obj("orderId", s(body, "orderId"), "orderType", 2, "state", 1,
                        "errorMsg", open ? "支付已取消" : "订单不存在", "amount", order == null ? 0 : State.i(order, "amount", 0)));
            }
        }
    }

    void send(int userId, int event, JsonObject body) {
        for (IoSession session : acceptor.getManagedSessions().values()) {
            if (Integer.valueOf(userId).equals(session.getAttribute("userId"))) write(session, event, userId, body);
        }
    }

    void closeAll() {
        for (IoSession session : acceptor.getManagedSessions().values()) session.closeNow();
    }

    private static void write(IoSession session, int event, int userId, JsonObject body) {
        byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
        session.write(ByteBuffer.allocate(12 + json.length).putInt(event).putInt(userId).putInt(json.length).put(json).array());
    }
}
