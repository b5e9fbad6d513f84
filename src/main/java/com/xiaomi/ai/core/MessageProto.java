package com.xiaomi.ai.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageProto {
    private MessageProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static final class Packet extends GeneratedMessageLite<Packet, Packet.Builder> implements PacketOrBuilder {
        public static final int PACKET_TYPE_FIELD_NUMBER = 1;
        public static final int PAYLOAD_FIELD_NUMBER = 2;
        private static final Packet DEFAULT_INSTANCE = new Packet();
        private static volatile Parser<Packet> PARSER = null;
        private int bitField0_;
        private int packetType_ = 1;
        private ByteString payload_ = ByteString.EMPTY;

        static {
            GeneratedMessageLite.registerDefaultInstance(Packet.class, DEFAULT_INSTANCE);
        }

        private Packet() {
        }

        private void clearPacketType() {
            this.bitField0_ &= -2;
            this.packetType_ = 1;
        }

        private void clearPayload() {
            this.bitField0_ &= -3;
            this.payload_ = getDefaultInstance().getPayload();
        }

        public static Packet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Packet packet) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(packet);
        }

        public static Packet parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Packet parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Packet parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Packet parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Packet parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Packet parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static Packet parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Packet parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Packet parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Packet parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Packet parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Packet parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Packet) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<Packet> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setPacketType(PacketType packetType) {
            this.packetType_ = packetType.getNumber();
            this.bitField0_ |= 1;
        }

        private void setPayload(ByteString byteString) {
            byteString.getClass();
            this.bitField0_ |= 2;
            this.payload_ = byteString;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Packet();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Packet> parser = PARSER;
                    if (parser == null) {
                        synchronized (Packet.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u100a\u0001", new Object[]{"bitField0_", "packetType_", PacketType.internalGetVerifier(), "payload_"});
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // com.xiaomi.ai.core.MessageProto.PacketOrBuilder
        public PacketType getPacketType() {
            PacketType forNumber = PacketType.forNumber(this.packetType_);
            return forNumber == null ? PacketType.AUDIO_DATA : forNumber;
        }

        @Override // com.xiaomi.ai.core.MessageProto.PacketOrBuilder
        public ByteString getPayload() {
            return this.payload_;
        }

        @Override // com.xiaomi.ai.core.MessageProto.PacketOrBuilder
        public boolean hasPacketType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.xiaomi.ai.core.MessageProto.PacketOrBuilder
        public boolean hasPayload() {
            return (this.bitField0_ & 2) != 0;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Packet, Builder> implements PacketOrBuilder {
            private Builder() {
                super(Packet.DEFAULT_INSTANCE);
            }

            public Builder clearPacketType() {
                copyOnWrite();
                ((Packet) this.instance).clearPacketType();
                return this;
            }

            public Builder clearPayload() {
                copyOnWrite();
                ((Packet) this.instance).clearPayload();
                return this;
            }

            @Override // com.xiaomi.ai.core.MessageProto.PacketOrBuilder
            public PacketType getPacketType() {
                return ((Packet) this.instance).getPacketType();
            }

            @Override // com.xiaomi.ai.core.MessageProto.PacketOrBuilder
            public ByteString getPayload() {
                return ((Packet) this.instance).getPayload();
            }

            @Override // com.xiaomi.ai.core.MessageProto.PacketOrBuilder
            public boolean hasPacketType() {
                return ((Packet) this.instance).hasPacketType();
            }

            @Override // com.xiaomi.ai.core.MessageProto.PacketOrBuilder
            public boolean hasPayload() {
                return ((Packet) this.instance).hasPayload();
            }

            public Builder setPacketType(PacketType packetType) {
                copyOnWrite();
                ((Packet) this.instance).setPacketType(packetType);
                return this;
            }

            public Builder setPayload(ByteString byteString) {
                copyOnWrite();
                ((Packet) this.instance).setPayload(byteString);
                return this;
            }
        }
    }

    public interface PacketOrBuilder extends MessageLiteOrBuilder {
        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        PacketType getPacketType();

        ByteString getPayload();

        boolean hasPacketType();

        boolean hasPayload();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

    public enum PacketType implements Internal.EnumLite {
        AUDIO_DATA(1),
        TEXT_DATA(2);
        
        public static final int AUDIO_DATA_VALUE = 1;
        public static final int TEXT_DATA_VALUE = 2;
        private static final Internal.EnumLiteMap<PacketType> internalValueMap = new Internal.EnumLiteMap<PacketType>() {
            @Override
            public PacketType findValueByNumber(int i) {
                return PacketType.forNumber(i);
            }
        };
        private final int value;

        @Deprecated
        public static PacketType valueOf(int i) {
            return forNumber(i);
        }

        public static PacketType forNumber(int i) {
            if (i == 1) {
                return AUDIO_DATA;
            }
            if (i != 2) {
                return null;
            }
            return TEXT_DATA;
        }

        public static Internal.EnumLiteMap<PacketType> internalGetValueMap() {
            return internalValueMap;
        }

        public static final class EngineSession implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EngineSession();

            private EngineSession() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return PacketType.forNumber(i) != null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return EngineSession.INSTANCE;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        private PacketType(int i) {
            this.value = i;
        }
    }
}
