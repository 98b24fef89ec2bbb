/*
 * Splits the inbound byte stream into whole packets using PacketBuilder's 12-byte header, whose
 * third int is the body length. CumulativeProtocolDecoder keeps unread bytes between reads and
 * calls doDecode again while it returns true.
 */
package com.seldelin.welfare.service.socket;

import android.util.Log;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class PacketDecoder extends CumulativeProtocolDecoder {

    @Override
    public boolean doDecode(IoSession ioSession, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        Log.d("SocketService", "\u5f00\u59cb\u957f\u5ea6=" + in.remaining());
        // 包头为event、userId、data长度三个int，共12字节
        if (in.remaining() < 12) { return false;

        }else if(in.remaining()>1) {
            // mark lets the header be re-read: reset rewinds to it when the body is incomplete and
            // before the whole packet is copied.
            in.mark();
            // 跳过event和userId
            in.getInt();
            in.getInt();
            int lenth = in.getInt();
            Log.d("SocketService", "data\u7684\u957f\u5ea6=" + lenth);
            Log.d("SocketService", "data\u7684\u5269\u4f59=" + in.remaining());
            if (lenth < 0) {
                throw new ProtocolDecoderException("Invalid data length: " + lenth);
            }
            // Example: the header says 20 but only 15 body bytes have arrived, so the buffer is
            // rewound and false waits for more data.
            if (lenth > in.remaining()) {
                in.reset();
                return false;
            }
            in.reset();
            int packageLength = lenth + 12;
            Log.d("SocketService", "\u6570\u636e\u5305\u603b\u957f"+packageLength);
            byte[] tmpbuf = new byte[packageLength];
            in.get(tmpbuf, 0, packageLength);
            final IoBuffer buffer = IoBuffer.allocate(packageLength);
            buffer.put(tmpbuf);
            buffer.flip();
            // Header and body go downstream together as one byte array of lenth + 12 bytes.
            out.write(tmpbuf);
            // Returning true with bytes left makes MINA call doDecode again for the next packet in
            // the same buffer.
            if (in.remaining() > 0) {
                return true;
            }
        }
        return false;
    }
}
