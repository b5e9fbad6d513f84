/*
 * Models an IoT device command as a required entity type plus up to six optional slots: position,
 * target position, device, property, an all-devices flag and a timing datetime. read first gets
 * the entity type from IntentUtils.readEntityType with the name "IoTDevice" and the domain. It
 * then adds each slot only when its key is present. write starts from the node that
 * writeEntityType returns and sets the present slots on that same object. The device, position and
 * property slots carry the IoTDeviceDevice, IoTDevicePosition and IoTDeviceProperty holders, whose
 * own fields are also optional.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class IoTDevice<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {


    public static IoTDevice read(JsonNode obj, Optional<String> domain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The entity type is read unconditionally and before the slots, because the constructor
        // needs it; each slot key below is checked with has.
        IoTDevice<EntityType> value = new IoTDevice<>(IntentUtils.readEntityType(obj, "IoTDevice", domain));
        if (obj.has("position")) {
            // readSlot is given the class to build for each key; e.g. position becomes an
            // IoTDevicePosition and timing becomes a Miai.Datetime.
            value.setPosition(IntentUtils.readSlot(obj.get("position"), IoTDevicePosition.class));
        }
        if (obj.has("target_position")) {
            value.setTargetPosition(IntentUtils.readSlot(obj.get("target_position"), TargetPosition.class));
        }
        if (obj.has("device")) {
            value.setDevice(IntentUtils.readSlot(obj.get("device"), IoTDeviceDevice.class));
        }
        if (obj.has("property")) {
            value.setProperty(IntentUtils.readSlot(obj.get("property"), IoTDeviceProperty.class));
        }
        if (obj.has("is_all_operate")) {
            value.setIsAllOperate(IntentUtils.readSlot(obj.get("is_all_operate"), Boolean.class));
        }
        if (obj.has("timing")) {
            value.setTiming(IntentUtils.readSlot(obj.get("timing"), Miai.Datetime.class));
        }

        return value;
    }


    public static JsonNode write(IoTDevice value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The slot keys are set on the entity-type node itself, so they share one JSON object, and
        // set replaces any key of the same name already in that node.
        ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // These key names match the ones in read, so a round trip keeps exactly the slots that
        // were present.
        if (value.position.isPresent()) {
            obj.set("position", IntentUtils.writeSlot((Slot<IoTDevicePosition>) value.position.get()));
        }
        if (value.target_position.isPresent()) {
            obj.set("target_position", IntentUtils.writeSlot((Slot<TargetPosition>) value.target_position.get()));
        }
        if (value.device.isPresent()) {
            obj.set("device", IntentUtils.writeSlot((Slot<IoTDeviceDevice>) value.device.get()));
        }
        if (value.property.isPresent()) {
            obj.set("property", IntentUtils.writeSlot((Slot<IoTDeviceProperty>) value.property.get()));
        }
        if (value.is_all_operate.isPresent()) {
            obj.set("is_all_operate", IntentUtils.writeSlot((Slot<Boolean>) value.is_all_operate.get()));
        }
        if (value.timing.isPresent()) {
            obj.set("timing", IntentUtils.writeSlot((Slot<Miai.Datetime>) value.timing.get()));
        }
        return obj;

    }


    /**
     * Leaves entity_type null and all six slots empty until they are set.
     */
    public IoTDevice() {
    }


    public IoTDevice(T entity_type) {
        this.entity_type = entity_type;
    }


    /**
     * All slots default to Optional.EMPTY, so write skips each one unless a setter or read filled
     * it.
     */
    private Optional<Slot<IoTDevicePosition>> position = Optional.EMPTY;
    private Optional<Slot<TargetPosition>> target_position = Optional.EMPTY;
    private Optional<Slot<IoTDeviceDevice>> device = Optional.EMPTY;
    private Optional<Slot<IoTDeviceProperty>> property = Optional.EMPTY;
    private Optional<Slot<Boolean>> is_all_operate = Optional.EMPTY;
    private Optional<Slot<Miai.Datetime>> timing = Optional.EMPTY;


    /**
     * Each setter wraps the slot in a present Optional and returns this for chaining; no method
     * clears a slot back to empty.
     */
    public IoTDevice setPosition(Slot<IoTDevicePosition> position) {
        this.position = Optional.of(position);
        return this;
    }

    public IoTDevice setTargetPosition(Slot<TargetPosition> target_position) {
        this.target_position = Optional.of(target_position);
        return this;
    }


    public IoTDevice setDevice(Slot<IoTDeviceDevice> device) {
        this.device = Optional.of(device);
        return this;
    }

    public IoTDevice setProperty(Slot<IoTDeviceProperty> property) {
        this.property = Optional.of(property);
        return this;
    }

    public IoTDevice setIsAllOperate(Slot<Boolean> is_all_operate) {
        this.is_all_operate = Optional.of(is_all_operate);
        return this;
    }

    public IoTDevice setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * Each getter returns the stored Optional, so an unset slot reports isPresent false.
     */
    public Optional<Slot<IoTDevicePosition>> getPosition() {
        return this.position;
    }

    public Optional<Slot<TargetPosition>> getTargetPosition() {
        return this.target_position;
    }

    public Optional<Slot<IoTDeviceDevice>> getDevice() {
        return this.device;
    }

    public Optional<Slot<IoTDeviceProperty>> getProperty() {
        return this.property;
    }

    public Optional<Slot<Boolean>> getIsAllOperate() {
        return this.is_all_operate;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public IoTDevice setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }


    @Override
    public T entityType() {
        // Returns the same object as getEntityType.
        return this.entity_type;
    }

}
