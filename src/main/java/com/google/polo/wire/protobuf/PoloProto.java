// Generated-style protobuf-lite classes for the polo pairing messages (polo.proto, proto3 syntax,
// java_outer_classname "PoloProto", LITE_RUNTIME), holding only the messages and fields that
// AndroidTvRemoteV2Client uses. Fields the client does not know are kept as unknown fields.
package com.google.polo.wire.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class PoloProto {
  private PoloProto() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public interface OuterMessageOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>uint32 protocol_version = 1;</code>
     */
    int getProtocolVersion();

    /**
     * <code>.polo.wire.protobuf.OuterMessage.Status status = 2;</code>
     */
    int getStatusValue();
    /**
     * <code>.polo.wire.protobuf.OuterMessage.Status status = 2;</code>
     */
    OuterMessage.Status getStatus();

    /**
     * <code>.polo.wire.protobuf.PairingRequest pairing_request = 10;</code>
     */
    boolean hasPairingRequest();
    PairingRequest getPairingRequest();

    /**
     * <code>.polo.wire.protobuf.Options options = 20;</code>
     */
    boolean hasOptions();
    Options getOptions();

    /**
     * <code>.polo.wire.protobuf.Configuration configuration = 30;</code>
     */
    boolean hasConfiguration();
    Configuration getConfiguration();

    /**
     * <code>.polo.wire.protobuf.Secret secret = 40;</code>
     */
    boolean hasSecret();
    Secret getSecret();
  }

  /**
   * Protobuf type {@code polo.wire.protobuf.OuterMessage}
   */
  public static final class OuterMessage extends
      GeneratedMessageLite<OuterMessage, OuterMessage.Builder> implements
      OuterMessageOrBuilder {
    private OuterMessage() {
    }

    /**
     * Protobuf enum {@code polo.wire.protobuf.OuterMessage.Status}
     */
    public enum Status
        implements Internal.EnumLite {
      STATUS_UNKNOWN(0),
      STATUS_OK(200),
      STATUS_ERROR(400),
      STATUS_BAD_CONFIGURATION(401),
      STATUS_BAD_SECRET(402),
      UNRECOGNIZED(-1),
      ;

      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      public static Status forNumber(int value) {
        switch (value) {
          case 0: return STATUS_UNKNOWN;
          case 200: return STATUS_OK;
          case 400: return STATUS_ERROR;
          case 401: return STATUS_BAD_CONFIGURATION;
          case 402: return STATUS_BAD_SECRET;
          default: return null;
        }
      }

      private final int value;

      private Status(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    private int protocolVersion_;
    @Override
    public int getProtocolVersion() {
      return protocolVersion_;
    }
    private void setProtocolVersion(int value) {
      protocolVersion_ = value;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    @Override
    public int getStatusValue() {
      return status_;
    }
    @Override
    public Status getStatus() {
      Status result = Status.forNumber(status_);
      return result == null ? Status.UNRECOGNIZED : result;
    }
    private void setStatus(Status value) {
      status_ = value.getNumber();
    }

    public static final int PAIRING_REQUEST_FIELD_NUMBER = 10;
    private PairingRequest pairingRequest_;
    @Override
    public boolean hasPairingRequest() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public PairingRequest getPairingRequest() {
      return pairingRequest_ == null ? PairingRequest.getDefaultInstance() : pairingRequest_;
    }
    private void setPairingRequest(PairingRequest value) {
      value.getClass();
      pairingRequest_ = value;
      bitField0_ |= 0x00000001;
    }

    public static final int OPTIONS_FIELD_NUMBER = 20;
    private Options options_;
    @Override
    public boolean hasOptions() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public Options getOptions() {
      return options_ == null ? Options.getDefaultInstance() : options_;
    }
    private void setOptions(Options value) {
      value.getClass();
      options_ = value;
      bitField0_ |= 0x00000002;
    }

    public static final int CONFIGURATION_FIELD_NUMBER = 30;
    private Configuration configuration_;
    @Override
    public boolean hasConfiguration() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public Configuration getConfiguration() {
      return configuration_ == null ? Configuration.getDefaultInstance() : configuration_;
    }
    private void setConfiguration(Configuration value) {
      value.getClass();
      configuration_ = value;
      bitField0_ |= 0x00000004;
    }

    public static final int SECRET_FIELD_NUMBER = 40;
    private Secret secret_;
    @Override
    public boolean hasSecret() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @Override
    public Secret getSecret() {
      return secret_ == null ? Secret.getDefaultInstance() : secret_;
    }
    private void setSecret(Secret value) {
      value.getClass();
      secret_ = value;
      bitField0_ |= 0x00000008;
    }

    public static OuterMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OuterMessage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OuterMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OuterMessage prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code polo.wire.protobuf.OuterMessage}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<OuterMessage, Builder> implements
        OuterMessageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getProtocolVersion() {
        return instance.getProtocolVersion();
      }
      public Builder setProtocolVersion(int value) {
        copyOnWrite();
        instance.setProtocolVersion(value);
        return this;
      }

      @Override
      public int getStatusValue() {
        return instance.getStatusValue();
      }
      @Override
      public Status getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(Status value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }

      @Override
      public boolean hasPairingRequest() {
        return instance.hasPairingRequest();
      }
      @Override
      public PairingRequest getPairingRequest() {
        return instance.getPairingRequest();
      }
      public Builder setPairingRequest(PairingRequest value) {
        copyOnWrite();
        instance.setPairingRequest(value);
        return this;
      }

      @Override
      public boolean hasOptions() {
        return instance.hasOptions();
      }
      @Override
      public Options getOptions() {
        return instance.getOptions();
      }
      public Builder setOptions(Options value) {
        copyOnWrite();
        instance.setOptions(value);
        return this;
      }

      @Override
      public boolean hasConfiguration() {
        return instance.hasConfiguration();
      }
      @Override
      public Configuration getConfiguration() {
        return instance.getConfiguration();
      }
      public Builder setConfiguration(Configuration value) {
        copyOnWrite();
        instance.setConfiguration(value);
        return this;
      }

      @Override
      public boolean hasSecret() {
        return instance.hasSecret();
      }
      @Override
      public Secret getSecret() {
        return instance.getSecret();
      }
      public Builder setSecret(Secret value) {
        copyOnWrite();
        instance.setSecret(value);
        return this;
      }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OuterMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "protocolVersion_",
              "status_",
              "pairingRequest_",
              "options_",
              "configuration_",
              "secret_",
            };
            String info =
                "\u0000\u0006\u0000\u0001\u0001(\u0006\u0000\u0000\u0000\u0001\u000b\u0002\f\n\u1009\u0000" +
                "\u0014\u1009\u0001\u001e\u1009\u0002(\u1009\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<OuterMessage> parser = PARSER;
          if (parser == null) {
            synchronized (OuterMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<OuterMessage>(
                        DEFAULT_INSTANCE);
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

    private static final OuterMessage DEFAULT_INSTANCE;
    static {
      OuterMessage defaultInstance = new OuterMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        OuterMessage.class, defaultInstance);
    }

    public static OuterMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OuterMessage> PARSER;

    public static Parser<OuterMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PairingRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string service_name = 1;</code>
     */
    String getServiceName();

    /**
     * <code>string client_name = 2;</code>
     */
    String getClientName();
  }

  /**
   * Protobuf type {@code polo.wire.protobuf.PairingRequest}
   */
  public static final class PairingRequest extends
      GeneratedMessageLite<PairingRequest, PairingRequest.Builder> implements
      PairingRequestOrBuilder {
    private PairingRequest() {
      serviceName_ = "";
      clientName_ = "";
    }
    public static final int SERVICE_NAME_FIELD_NUMBER = 1;
    private String serviceName_;
    @Override
    public String getServiceName() {
      return serviceName_;
    }
    private void setServiceName(String value) {
      value.getClass();
      serviceName_ = value;
    }

    public static final int CLIENT_NAME_FIELD_NUMBER = 2;
    private String clientName_;
    @Override
    public String getClientName() {
      return clientName_;
    }
    private void setClientName(String value) {
      value.getClass();
      clientName_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Protobuf type {@code polo.wire.protobuf.PairingRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<PairingRequest, Builder> implements
        PairingRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public String getServiceName() {
        return instance.getServiceName();
      }
      public Builder setServiceName(String value) {
        copyOnWrite();
        instance.setServiceName(value);
        return this;
      }

      @Override
      public String getClientName() {
        return instance.getClientName();
      }
      public Builder setClientName(String value) {
        copyOnWrite();
        instance.setClientName(value);
        return this;
      }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PairingRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "serviceName_",
              "clientName_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PairingRequest> parser = PARSER;
          if (parser == null) {
            synchronized (PairingRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PairingRequest>(
                        DEFAULT_INSTANCE);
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

    private static final PairingRequest DEFAULT_INSTANCE;
    static {
      PairingRequest defaultInstance = new PairingRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PairingRequest.class, defaultInstance);
    }

    public static PairingRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PairingRequest> PARSER;

    public static Parser<PairingRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OptionsOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>.polo.wire.protobuf.Options.RoleType preferred_role = 3;</code>
     */
    int getPreferredRoleValue();
    /**
     * <code>.polo.wire.protobuf.Options.RoleType preferred_role = 3;</code>
     */
    Options.RoleType getPreferredRole();
  }

  /**
   * Protobuf type {@code polo.wire.protobuf.Options}
   */
  public static final class Options extends
      GeneratedMessageLite<Options, Options.Builder> implements
      OptionsOrBuilder {
    private Options() {
    }

    /**
     * Protobuf enum {@code polo.wire.protobuf.Options.RoleType}
     */
    public enum RoleType
        implements Internal.EnumLite {
      ROLE_TYPE_UNKNOWN(0),
      ROLE_TYPE_INPUT(1),
      ROLE_TYPE_OUTPUT(2),
      UNRECOGNIZED(-1),
      ;

      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      public static RoleType forNumber(int value) {
        switch (value) {
          case 0: return ROLE_TYPE_UNKNOWN;
          case 1: return ROLE_TYPE_INPUT;
          case 2: return ROLE_TYPE_OUTPUT;
          default: return null;
        }
      }

      private final int value;

      private RoleType(int value) {
        this.value = value;
      }
    }

    public static final int PREFERRED_ROLE_FIELD_NUMBER = 3;
    private int preferredRole_;
    @Override
    public int getPreferredRoleValue() {
      return preferredRole_;
    }
    @Override
    public RoleType getPreferredRole() {
      RoleType result = RoleType.forNumber(preferredRole_);
      return result == null ? RoleType.UNRECOGNIZED : result;
    }
    private void setPreferredRole(RoleType value) {
      preferredRole_ = value.getNumber();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Protobuf type {@code polo.wire.protobuf.Options}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<Options, Builder> implements
        OptionsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getPreferredRoleValue() {
        return instance.getPreferredRoleValue();
      }
      @Override
      public RoleType getPreferredRole() {
        return instance.getPreferredRole();
      }
      public Builder setPreferredRole(RoleType value) {
        copyOnWrite();
        instance.setPreferredRole(value);
        return this;
      }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Options();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "preferredRole_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0000\u0000\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Options> parser = PARSER;
          if (parser == null) {
            synchronized (Options.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Options>(
                        DEFAULT_INSTANCE);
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

    private static final Options DEFAULT_INSTANCE;
    static {
      Options defaultInstance = new Options();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Options.class, defaultInstance);
    }

    public static Options getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Options> PARSER;

    public static Parser<Options> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConfigurationOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>.polo.wire.protobuf.Options.RoleType client_role = 2;</code>
     */
    int getClientRoleValue();
    /**
     * <code>.polo.wire.protobuf.Options.RoleType client_role = 2;</code>
     */
    Options.RoleType getClientRole();
  }

  /**
   * Protobuf type {@code polo.wire.protobuf.Configuration}
   */
  public static final class Configuration extends
      GeneratedMessageLite<Configuration, Configuration.Builder> implements
      ConfigurationOrBuilder {
    private Configuration() {
    }
    public static final int CLIENT_ROLE_FIELD_NUMBER = 2;
    private int clientRole_;
    @Override
    public int getClientRoleValue() {
      return clientRole_;
    }
    @Override
    public Options.RoleType getClientRole() {
      Options.RoleType result = Options.RoleType.forNumber(clientRole_);
      return result == null ? Options.RoleType.UNRECOGNIZED : result;
    }
    private void setClientRole(Options.RoleType value) {
      clientRole_ = value.getNumber();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Protobuf type {@code polo.wire.protobuf.Configuration}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<Configuration, Builder> implements
        ConfigurationOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getClientRoleValue() {
        return instance.getClientRoleValue();
      }
      @Override
      public Options.RoleType getClientRole() {
        return instance.getClientRole();
      }
      public Builder setClientRole(Options.RoleType value) {
        copyOnWrite();
        instance.setClientRole(value);
        return this;
      }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Configuration();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "clientRole_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Configuration> parser = PARSER;
          if (parser == null) {
            synchronized (Configuration.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Configuration>(
                        DEFAULT_INSTANCE);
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

    private static final Configuration DEFAULT_INSTANCE;
    static {
      Configuration defaultInstance = new Configuration();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Configuration.class, defaultInstance);
    }

    public static Configuration getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Configuration> PARSER;

    public static Parser<Configuration> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SecretOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bytes secret = 1;</code>
     */
    ByteString getSecret();
  }

  /**
   * Protobuf type {@code polo.wire.protobuf.Secret}
   */
  public static final class Secret extends
      GeneratedMessageLite<Secret, Secret.Builder> implements
      SecretOrBuilder {
    private Secret() {
      secret_ = ByteString.EMPTY;
    }
    public static final int SECRET_FIELD_NUMBER = 1;
    private ByteString secret_;
    @Override
    public ByteString getSecret() {
      return secret_;
    }
    private void setSecret(ByteString value) {
      value.getClass();
      secret_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Protobuf type {@code polo.wire.protobuf.Secret}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<Secret, Builder> implements
        SecretOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public ByteString getSecret() {
        return instance.getSecret();
      }
      public Builder setSecret(ByteString value) {
        copyOnWrite();
        instance.setSecret(value);
        return this;
      }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Secret();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "secret_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Secret> parser = PARSER;
          if (parser == null) {
            synchronized (Secret.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Secret>(
                        DEFAULT_INSTANCE);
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

    private static final Secret DEFAULT_INSTANCE;
    static {
      Secret defaultInstance = new Secret();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Secret.class, defaultInstance);
    }

    public static Secret getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Secret> PARSER;

    public static Parser<Secret> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
