package com.xiaomi.ai.android.utils;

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

public final class VisionUtils {
  private VisionUtils() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static final class ImageInfo extends
      GeneratedMessageLite<
        ImageInfo, ImageInfo.Builder> implements
      ImageInfoOrBuilder {
    private ImageInfo() {
      format_ = "";
    }

    private int bitField0_;
    public static final int WIDTH_FIELD_NUMBER = 1;
    private int width_;
    public boolean hasWidth() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getWidth() {
      return width_;
    }
    private void setWidth(int value) {
      bitField0_ |= 0x00000001;
      width_ = value;
    }
    private void clearWidth() {
      bitField0_ = (bitField0_ & ~0x00000001);
      width_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 2;
    private int height_;
    public boolean hasHeight() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public int getHeight() {
      return height_;
    }
    private void setHeight(int value) {
      bitField0_ |= 0x00000002;
      height_ = value;
    }
    private void clearHeight() {
      bitField0_ = (bitField0_ & ~0x00000002);
      height_ = 0;
    }

    public static final int FORMAT_FIELD_NUMBER = 3;
    private String format_;
    public boolean hasFormat() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public String getFormat() {
      return format_;
    }
    @SuppressWarnings("unused")
    public ByteString
        getFormatBytes() {
      return ByteString.copyFromUtf8(format_);
    }
    private void setFormat(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      format_ = value;
    }
    private void clearFormat() {
      bitField0_ = (bitField0_ & ~0x00000004);
      format_ = getDefaultInstance().getFormat();
    }
    private void setFormatBytes(
        ByteString value) {
      format_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int IMAGE_SOURCE_FIELD_NUMBER = 4;
    private int imageSource_;
    public boolean hasImageSource() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public ImageSource getImageSource() {
      ImageSource result = ImageSource.forNumber(imageSource_);
      return result == null ? ImageSource.CAMERA_FOV30 : result;
    }
    private void setImageSource(ImageSource value) {
      imageSource_ = value.getNumber();
      bitField0_ |= 0x00000008;
    }
    private void clearImageSource() {
      bitField0_ = (bitField0_ & ~0x00000008);
      imageSource_ = 0;
    }

    public static ImageInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ImageInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ImageInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageInfo parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ImageInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ImageInfo parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ImageInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImageInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ImageInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ImageInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ImageInfo parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry
        )
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ImageInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ImageInfo, Builder> implements
        ImageInfoOrBuilder {
      // Construct using VisionUtils.ImageInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *图像宽度
       * </pre>
       *
       * <code>optional int32 width = 1;</code>
       * @return Whether the width field is set.
       */
      public boolean hasWidth() {
        return instance.hasWidth();
      }
      /**
       * <pre>
       *图像宽度
       * </pre>
       *
       * <code>optional int32 width = 1;</code>
       * @return The width.
       */
      public int getWidth() {
        return instance.getWidth();
      }
      /**
       * <pre>
       *图像宽度
       * </pre>
       *
       * <code>optional int32 width = 1;</code>
       * @param value The width to set.
       * @return This builder for chaining.
       */
      public Builder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
      }
      /**
       * <pre>
       *图像宽度
       * </pre>
       *
       * <code>optional int32 width = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearWidth() {
        copyOnWrite();
        instance.clearWidth();
        return this;
      }

      /**
       * <pre>
       *图像高度
       * </pre>
       *
       * <code>optional int32 height = 2;</code>
       * @return Whether the height field is set.
       */
      public boolean hasHeight() {
        return instance.hasHeight();
      }
      /**
       * <pre>
       *图像高度
       * </pre>
       *
       * <code>optional int32 height = 2;</code>
       * @return The height.
       */
      public int getHeight() {
        return instance.getHeight();
      }
      /**
       * <pre>
       *图像高度
       * </pre>
       *
       * <code>optional int32 height = 2;</code>
       * @param value The height to set.
       * @return This builder for chaining.
       */
      public Builder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
      }
      /**
       * <pre>
       *图像高度
       * </pre>
       *
       * <code>optional int32 height = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearHeight() {
        copyOnWrite();
        instance.clearHeight();
        return this;
      }

      /**
       * <pre>
       *图像格式
       * </pre>
       *
       * <code>optional string format = 3;</code>
       * @return Whether the format field is set.
       */
      public boolean hasFormat() {
        return instance.hasFormat();
      }
      /**
       * <pre>
       *图像格式
       * </pre>
       *
       * <code>optional string format = 3;</code>
       * @return The format.
       */
      public String getFormat() {
        return instance.getFormat();
      }
      /**
       * <pre>
       *图像格式
       * </pre>
       *
       * <code>optional string format = 3;</code>
       * @return The bytes for format.
       */
      public ByteString
          getFormatBytes() {
        return instance.getFormatBytes();
      }
      /**
       * <pre>
       *图像格式
       * </pre>
       *
       * <code>optional string format = 3;</code>
       * @param value The format to set.
       * @return This builder for chaining.
       */
      public Builder setFormat(
          String value) {
        copyOnWrite();
        instance.setFormat(value);
        return this;
      }
      /**
       * <pre>
       *图像格式
       * </pre>
       *
       * <code>optional string format = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFormat() {
        copyOnWrite();
        instance.clearFormat();
        return this;
      }
      /**
       * <pre>
       *图像格式
       * </pre>
       *
       * <code>optional string format = 3;</code>
       * @param value The bytes for format to set.
       * @return This builder for chaining.
       */
      public Builder setFormatBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFormatBytes(value);
        return this;
      }

      /**
       * @return Whether the imageSource field is set.
       */
      public boolean hasImageSource() {
        return instance.hasImageSource();
      }
      /**
       * @return The imageSource.
       */
      public ImageSource getImageSource() {
        return instance.getImageSource();
      }
      /**
       * @param value The imageSource to set.
       * @return This builder for chaining.
       */
      public Builder setImageSource(ImageSource value) {
        copyOnWrite();
        instance.setImageSource(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearImageSource() {
        copyOnWrite();
        instance.clearImageSource();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ImageInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "width_",
              "height_",
              "format_",
              "imageSource_",
              ImageSource.internalGetVerifier(),
            };
            String info =
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1004\u0000" +
                "\u0002\u1004\u0001\u0003\u1008\u0002\u0004\u180c\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ImageInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ImageInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<ImageInfo>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final ImageInfo DEFAULT_INSTANCE;
    static {
      ImageInfo defaultInstance = new ImageInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ImageInfo.class, defaultInstance);
    }

    public static ImageInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ImageInfo> PARSER;

    public static Parser<ImageInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ImageInfoOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <pre>
     *图像宽度
     * </pre>
     *
     * <code>optional int32 width = 1;</code>
     * @return Whether the width field is set.
     */
    boolean hasWidth();
    /**
     * <pre>
     *图像宽度
     * </pre>
     *
     * <code>optional int32 width = 1;</code>
     * @return The width.
     */
    int getWidth();

    /**
     * <pre>
     *图像高度
     * </pre>
     *
     * <code>optional int32 height = 2;</code>
     * @return Whether the height field is set.
     */
    boolean hasHeight();
    /**
     * <pre>
     *图像高度
     * </pre>
     *
     * <code>optional int32 height = 2;</code>
     * @return The height.
     */
    int getHeight();

    /**
     * <pre>
     *图像格式
     * </pre>
     *
     * <code>optional string format = 3;</code>
     * @return Whether the format field is set.
     */
    boolean hasFormat();
    /**
     * <pre>
     *图像格式
     * </pre>
     *
     * <code>optional string format = 3;</code>
     * @return The format.
     */
    String getFormat();
    /**
     * <pre>
     *图像格式
     * </pre>
     *
     * <code>optional string format = 3;</code>
     * @return The bytes for format.
     */
    ByteString
        getFormatBytes();

    /**
     * @return Whether the imageSource field is set.
     */
    boolean hasImageSource();
    /**
     * @return The imageSource.
     */
    ImageSource getImageSource();

    @Override
    boolean isInitialized();
  }

  public static final class VisionProto extends
      GeneratedMessageLite<
        VisionProto, VisionProto.Builder> implements
      VisionProtoOrBuilder {
    private VisionProto() {
      visionType_ = "";
      data_ = ByteString.EMPTY;
    }

    private int bitField0_;
    public static final int VISION_TYPE_FIELD_NUMBER = 1;
    private String visionType_;
    public boolean hasVisionType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public String getVisionType() {
      return visionType_;
    }
    @SuppressWarnings("unused")
    public ByteString
        getVisionTypeBytes() {
      return ByteString.copyFromUtf8(visionType_);
    }
    private void setVisionType(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      visionType_ = value;
    }
    private void clearVisionType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      visionType_ = getDefaultInstance().getVisionType();
    }
    private void setVisionTypeBytes(
        ByteString value) {
      visionType_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private ByteString data_;
    public boolean hasData() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public ByteString getData() {
      return data_;
    }
    private void setData(ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      data_ = value;
    }
    private void clearData() {
      bitField0_ = (bitField0_ & ~0x00000002);
      data_ = getDefaultInstance().getData();
    }

    public static final int INDEX_FIELD_NUMBER = 3;
    private int index_;
    public boolean hasIndex() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public int getIndex() {
      return index_;
    }
    private void setIndex(int value) {
      bitField0_ |= 0x00000004;
      index_ = value;
    }
    private void clearIndex() {
      bitField0_ = (bitField0_ & ~0x00000004);
      index_ = 0;
    }

    public static final int FINISH_FIELD_NUMBER = 4;
    private boolean finish_;
    public boolean hasFinish() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public boolean getFinish() {
      return finish_;
    }
    private void setFinish(boolean value) {
      bitField0_ |= 0x00000008;
      finish_ = value;
    }
    private void clearFinish() {
      bitField0_ = (bitField0_ & ~0x00000008);
      finish_ = false;
    }

    public static final int IMAGE_INFO_FIELD_NUMBER = 5;
    private ImageInfo imageInfo_;
    public boolean hasImageInfo() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public ImageInfo getImageInfo() {
      return imageInfo_ == null ? ImageInfo.getDefaultInstance() : imageInfo_;
    }
    private void setImageInfo(ImageInfo value) {
      value.getClass();
    imageInfo_ = value;
      bitField0_ |= 0x00000010;
      }
    private void mergeImageInfo(ImageInfo value) {
      value.getClass();
      if (imageInfo_ != null &&
          imageInfo_ != ImageInfo.getDefaultInstance()) {
        imageInfo_ =
          ImageInfo.newBuilder(imageInfo_).mergeFrom(value).buildPartial();
      } else {
        imageInfo_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    private void clearImageInfo() {
      imageInfo_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static VisionProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VisionProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VisionProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VisionProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VisionProto parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VisionProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VisionProto parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VisionProto parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VisionProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VisionProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VisionProto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VisionProto parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry
        )
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(VisionProto prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          VisionProto, Builder> implements
        VisionProtoOrBuilder {
      // Construct using VisionUtils.VisionProto.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required string vision_type = 1;</code>
       * @return Whether the visionType field is set.
       */
      public boolean hasVisionType() {
        return instance.hasVisionType();
      }
      /**
       * <code>required string vision_type = 1;</code>
       * @return The visionType.
       */
      public String getVisionType() {
        return instance.getVisionType();
      }
      /**
       * <code>required string vision_type = 1;</code>
       * @return The bytes for visionType.
       */
      public ByteString
          getVisionTypeBytes() {
        return instance.getVisionTypeBytes();
      }
      /**
       * <code>required string vision_type = 1;</code>
       * @param value The visionType to set.
       * @return This builder for chaining.
       */
      public Builder setVisionType(
          String value) {
        copyOnWrite();
        instance.setVisionType(value);
        return this;
      }
      /**
       * <code>required string vision_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearVisionType() {
        copyOnWrite();
        instance.clearVisionType();
        return this;
      }
      /**
       * <code>required string vision_type = 1;</code>
       * @param value The bytes for visionType to set.
       * @return This builder for chaining.
       */
      public Builder setVisionTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setVisionTypeBytes(value);
        return this;
      }

      /**
       * <code>required bytes data = 2;</code>
       * @return Whether the data field is set.
       */
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>required bytes data = 2;</code>
       * @return The data.
       */
      public ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>required bytes data = 2;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>required bytes data = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * <code>required int32 index = 3;</code>
       * @return Whether the index field is set.
       */
      public boolean hasIndex() {
        return instance.hasIndex();
      }
      /**
       * <code>required int32 index = 3;</code>
       * @return The index.
       */
      public int getIndex() {
        return instance.getIndex();
      }
      /**
       * <code>required int32 index = 3;</code>
       * @param value The index to set.
       * @return This builder for chaining.
       */
      public Builder setIndex(int value) {
        copyOnWrite();
        instance.setIndex(value);
        return this;
      }
      /**
       * <code>required int32 index = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearIndex() {
        copyOnWrite();
        instance.clearIndex();
        return this;
      }

      /**
       * <pre>
       *是否结束图像传输
       * </pre>
       *
       * <code>required bool finish = 4;</code>
       * @return Whether the finish field is set.
       */
      public boolean hasFinish() {
        return instance.hasFinish();
      }
      /**
       * <pre>
       *是否结束图像传输
       * </pre>
       *
       * <code>required bool finish = 4;</code>
       * @return The finish.
       */
      public boolean getFinish() {
        return instance.getFinish();
      }
      /**
       * <pre>
       *是否结束图像传输
       * </pre>
       *
       * <code>required bool finish = 4;</code>
       * @param value The finish to set.
       * @return This builder for chaining.
       */
      public Builder setFinish(boolean value) {
        copyOnWrite();
        instance.setFinish(value);
        return this;
      }
      /**
       * <pre>
       *是否结束图像传输
       * </pre>
       *
       * <code>required bool finish = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearFinish() {
        copyOnWrite();
        instance.clearFinish();
        return this;
      }

      /**
       * <pre>
       *图像信息
       * </pre>
       *
       * @return Whether the imageInfo field is set.
       */
      public boolean hasImageInfo() {
        return instance.hasImageInfo();
      }
      /**
       * <pre>
       *图像信息
       * </pre>
       *
       * @return The imageInfo.
       */
      public ImageInfo getImageInfo() {
        return instance.getImageInfo();
      }
      /**
       * <pre>
       *图像信息
       * </pre>
       */
      public Builder setImageInfo(ImageInfo value) {
        copyOnWrite();
        instance.setImageInfo(value);
        return this;
        }
      /**
       * <pre>
       *图像信息
       * </pre>
       */
      public Builder setImageInfo(
          ImageInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setImageInfo(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *图像信息
       * </pre>
       */
      public Builder mergeImageInfo(ImageInfo value) {
        copyOnWrite();
        instance.mergeImageInfo(value);
        return this;
      }
      /**
       * <pre>
       *图像信息
       * </pre>
       */
      public Builder clearImageInfo() {
        copyOnWrite();
        instance.clearImageInfo();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VisionProto();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "visionType_",
              "data_",
              "index_",
              "finish_",
              "imageInfo_",
            };
            String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0004\u0001\u1508\u0000" +
                "\u0002\u150a\u0001\u0003\u1504\u0002\u0004\u1507\u0003\u0005\u1009\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<VisionProto> parser = PARSER;
          if (parser == null) {
            synchronized (VisionProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<VisionProto>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private byte memoizedIsInitialized = 2;

    private static final VisionProto DEFAULT_INSTANCE;
    static {
      VisionProto defaultInstance = new VisionProto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        VisionProto.class, defaultInstance);
    }

    public static VisionProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VisionProto> PARSER;

    public static Parser<VisionProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface VisionProtoOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>required string vision_type = 1;</code>
     * @return Whether the visionType field is set.
     */
    boolean hasVisionType();
    /**
     * <code>required string vision_type = 1;</code>
     * @return The visionType.
     */
    String getVisionType();
    /**
     * <code>required string vision_type = 1;</code>
     * @return The bytes for visionType.
     */
    ByteString
        getVisionTypeBytes();

    /**
     * <code>required bytes data = 2;</code>
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>required bytes data = 2;</code>
     * @return The data.
     */
    ByteString getData();

    /**
     * <code>required int32 index = 3;</code>
     * @return Whether the index field is set.
     */
    boolean hasIndex();
    /**
     * <code>required int32 index = 3;</code>
     * @return The index.
     */
    int getIndex();

    /**
     * <pre>
     *是否结束图像传输
     * </pre>
     *
     * <code>required bool finish = 4;</code>
     * @return Whether the finish field is set.
     */
    boolean hasFinish();
    /**
     * <pre>
     *是否结束图像传输
     * </pre>
     *
     * <code>required bool finish = 4;</code>
     * @return The finish.
     */
    boolean getFinish();

    /**
     * <pre>
     *图像信息
     * </pre>
     *
     * @return Whether the imageInfo field is set.
     */
    boolean hasImageInfo();
    /**
     * <pre>
     *图像信息
     * </pre>
     *
     * @return The imageInfo.
     */
    ImageInfo getImageInfo();

    @Override
    boolean isInitialized();
  }

  /**
   * <pre>
   *原始图像信息
   * </pre>
   */
  public enum ImageSource
      implements Internal.EnumLite {
    /**
     * <pre>
     *摄像头彩图
     * </pre>
     *
     * <code>CAMERA_FOV30 = 0;</code>
     */
    CAMERA_FOV30(0),
    /**
     * <pre>
     *120度鱼眼摄像头图像
     * </pre>
     *
     * <code>CAMERA_FOV120 = 1;</code>
     */
    CAMERA_FOV120(1),
    ;

    /**
     * <pre>
     *摄像头彩图
     * </pre>
     *
     * <code>CAMERA_FOV30 = 0;</code>
     */
    public static final int CAMERA_FOV30_VALUE = 0;
    /**
     * <pre>
     *120度鱼眼摄像头图像
     * </pre>
     *
     * <code>CAMERA_FOV120 = 1;</code>
     */
    public static final int CAMERA_FOV120_VALUE = 1;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ImageSource valueOf(int value) {
      return forNumber(value);
    }

    public static ImageSource forNumber(int value) {
      switch (value) {
        case 0: return CAMERA_FOV30;
        case 1: return CAMERA_FOV120;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ImageSource>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ImageSource> internalValueMap =
          new Internal.EnumLiteMap<ImageSource>() {
            public ImageSource findValueByNumber(int number) {
              return ImageSource.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return ImageSourceVerifier.INSTANCE;
    }

    public static final class ImageSourceVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new ImageSourceVerifier();

      private ImageSourceVerifier() {
      }

      public boolean isInRange(int number) {
        return ImageSource.forNumber(number) != null;
      }
    };

    private final int value;

    private ImageSource(int value) {
      this.value = value;
    }
  }
}
