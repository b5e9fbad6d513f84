/*
 * Describes one instruction's dependence on another: an id plus an optional predicate and an
 * optional name of the field to fill. The getters never hand out the stored wrapper. They unwrap
 * it and build a fresh Optional, so a field that was never set is handled without a null check by
 * the caller.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class InstructionDependence {
  private String id;
  private Optional<String> predicate;
  private Optional<String> to_fill_field_name;

  public InstructionDependence() {}

  /**
   * Leaves to_fill_field_name null, and the no-argument constructor leaves both optional fields
   * null.
   */
  public InstructionDependence(String id, Optional<String> predicate) {
    this.id = id;
    this.predicate = predicate;
  }

  public InstructionDependence(String id, Optional<String> predicate, Optional<String> field) {
    this.id = id;
    this.predicate = predicate;
    this.to_fill_field_name = field;
  }

  public String getId() {
    return id;
  }

  public Optional<String> getPredicate() {
    // Passes the inner value only when the field is non-null and present; otherwise it passes null
    // to Optional.of.
    return Optional.of(predicate != null && predicate.isPresent() ? predicate.get() : null);
  }

  public Optional<String> getToFillFieldName() {
    return Optional.of(to_fill_field_name != null && to_fill_field_name.isPresent() ? to_fill_field_name.get() : null);
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPredicate(String predicate) {
    this.predicate = Optional.of(predicate);
  }

  public void setToFillFieldName(String toFill) {
    this.to_fill_field_name = Optional.of(toFill);
  }

}
