/*
 * Message header for events: it adds a string id and two optional boolean flags on top of
 * MessageHeader's namespace and name. The chained setters return this header.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class EventHeader extends MessageHeader<EventHeader> {
  private String id;
  /**
   * Neither flag is initialised, so both getters return null rather than an empty Optional until
   * their setter has been called.
   */
  private Optional<Boolean> is_passive;
  private Optional<Boolean> is_fetch_device_info;

  public EventHeader() {
  }

  public EventHeader(String namespace, String name) {
    super(namespace, name);
  }

  public String getId() {
    return id;
  }

  public Optional<Boolean> getIsFetchDeviceInfo() {
    return is_fetch_device_info;
  }

  public Optional<Boolean> getIsPassive() {
    return is_passive;
  }

  public EventHeader setId(String id) {
    this.id = id;
    return this;
  }

  public EventHeader setIsFetchDeviceInfo(Boolean isFetchDeviceInfo) {
    this.is_fetch_device_info = Optional.of(isFetchDeviceInfo);
    return this;
  }

  public EventHeader setIsPassive(Boolean isPassive) {
    this.is_passive =  Optional.of(isPassive);
    return this;
  }
}
