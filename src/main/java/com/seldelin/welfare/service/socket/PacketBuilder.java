/*
 * Builds outgoing socket packets as MINA IoBuffers. Each method fills a MinaMsgHead with an event
 * code and the UserSession user id, serializes a bean to JSON with Gson, then writes a 12-byte
 * header of three ints (event, userId, dataLength) followed by the JSON in a field dataLength
 * bytes wide. PacketEncoder sends these buffers as given, and PacketDecoder reads the same header
 * layout.
 */
package com.seldelin.welfare.service.socket;

import android.util.Log;

import com.google.gson.Gson;
import com.seldelin.welfare.mvp.bean.scan.CreateCode;
import com.seldelin.welfare.mvp.bean.scan.OrderId;
import com.seldelin.welfare.mvp.bean.scan.Sid;
import com.seldelin.welfare.service.socket.mina.MinaMsgHead;
import com.seldelin.welfare.util.UserSession;

import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import org.apache.mina.core.buffer.IoBuffer;

public class PacketBuilder {

    /**
     * Event 105 carries the order id. Example: 20 UTF-8 bytes of JSON give dataLength 20 and a
     * 32-byte buffer of 4 bytes event, 4 userId, 4 length and 20 body.
     */
    public static IoBuffer buildOrderPacket(String orderId) {
        MinaMsgHead msgHead = new MinaMsgHead();
        msgHead.event = 105;
        msgHead.userId = UserSession.getUserId();
        OrderId orderBean = new OrderId();
        orderBean.orderId = orderId;
        String json = new Gson().toJson(orderBean);
        // dataLength counts UTF-8 bytes of the JSON string. The buffer size and the string field
        // width are both taken from it.
        msgHead.dataLength = json.getBytes(Charset.forName("utf-8")).length;
        IoBuffer ioBuffer = IoBuffer.allocate(12 + msgHead.dataLength);
        Log.d("SocketService", "\u7ec4\u5408\u6570\u636e------" + msgHead.toString() + "data=" + json);
        ioBuffer.putInt(msgHead.event);
        try {
            ioBuffer.putInt(msgHead.userId);
            ioBuffer.putInt(msgHead.dataLength);
            CharsetEncoder charsetEncoder = Charset.forName("utf-8").newEncoder();
            // The field width equals the encoded length, so the body fills the buffer exactly.
            ioBuffer.putString(json, msgHead.dataLength, charsetEncoder);
        } catch (CharacterCodingException e) {
            e.printStackTrace();
        }
        return ioBuffer;
    }


    /**
     * Event 102 sends a CreateCode with no fields set here; dataLength counts chars, not UTF-8
     * bytes, and the two agree only when the JSON is all ASCII.
     */
    public static IoBuffer buildCreateCodePacket(int codeType) {
        MinaMsgHead msgHead = new MinaMsgHead();
        msgHead.event = 102;
        msgHead.userId = UserSession.getUserId();
        CreateCode codeBean = new CreateCode();
        String json = new Gson().toJson(codeBean);
        msgHead.dataLength = json.toCharArray().length;
        IoBuffer ioBuffer = IoBuffer.allocate(12 + msgHead.dataLength);
        Log.d("SocketService", "\u7ec4\u5408\u6570\u636e------" + msgHead.toString() + "data=" + json);
        ioBuffer.putInt(msgHead.event);
        try {
            ioBuffer.putInt(msgHead.userId);
            ioBuffer.putInt(msgHead.dataLength);
            CharsetEncoder charsetEncoder = Charset.forName("utf-8").newEncoder();
            ioBuffer.putString(json, msgHead.dataLength, charsetEncoder);
        } catch (CharacterCodingException e) {
            e.printStackTrace();
        }
        return ioBuffer;
    }

    /**
     * Event 101 sends the UserSession sid, sized by UTF-8 bytes like the order packet.
     */
    public static IoBuffer buildSidPacket() {
        MinaMsgHead msgHead = new MinaMsgHead();
        msgHead.event = 101;
        msgHead.userId = UserSession.getUserId();
        Sid sidBean = new Sid();
        sidBean.sid = UserSession.getUserSid();
        String json = new Gson().toJson(sidBean);
        msgHead.dataLength = json.getBytes(Charset.forName("utf-8")).length;
        IoBuffer ioBuffer = IoBuffer.allocate(12 + msgHead.dataLength);
        Log.d("SocketService", "\u7ec4\u5408\u6570\u636e------" + msgHead.toString() + "data=" + json);
        ioBuffer.putInt(msgHead.event);
        try {
            ioBuffer.putInt(msgHead.userId);
            ioBuffer.putInt(msgHead.dataLength);
            CharsetEncoder charsetEncoder = Charset.forName("utf-8").newEncoder();
            ioBuffer.putString(json, msgHead.dataLength, charsetEncoder);
        } catch (CharacterCodingException e) {
            e.printStackTrace();
        }
        return ioBuffer;
    }
}
