/*
 * Writes each outgoing message to the session as an IoBuffer and flushes it; any other message
 * type fails with ClassCastException.
 */
package com.seldelin.welfare.service.socket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class PacketEncoder extends ProtocolEncoderAdapter{
    @Override
    public void encode(IoSession ioSession, Object msg, ProtocolEncoderOutput out) throws Exception {
        IoBuffer buffer = (IoBuffer) msg;
        out.write(buffer);
        out.flush();
    }
}
