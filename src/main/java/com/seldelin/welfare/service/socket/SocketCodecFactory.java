/*
 * Gives MINA one PacketEncoder and one PacketDecoder, created in the constructor and returned for
 * every session.
 */
package com.seldelin.welfare.service.socket;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

public class SocketCodecFactory implements ProtocolCodecFactory {
    private PacketEncoder encoder;
    private PacketDecoder decoder;

    public SocketCodecFactory(){
        encoder = new PacketEncoder();
        decoder = new PacketDecoder();
    }

    /**
     * Sharing one decoder works because CumulativeProtocolDecoder keeps its pending bytes on the
     * session.
     */
    @Override
    public ProtocolDecoder getDecoder(IoSession ioSession) throws Exception {
        return decoder;
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession ioSession) throws Exception {
        return encoder;
    }
}
