// Stand-in for the SDK's Jackson module of com.xiaomi.common.Optional: registers the tree's own
// jackson-datatype-jdk8 copy (jdk8/), so that Optional is a reference type, written as its value,
// left out when absent under NON_ABSENT, and read back from the value.
package com.xiaomi.common;

import com.fasterxml.jackson.databind.module.SimpleModule;

import jdk8.ModuleVersion;
import jdk8.OptionalDeserializerResolver;
import jdk8.OptionalSerializerResolver;
import jdk8.OptionalTypeModifier;

public class OptionalModule extends SimpleModule {
    public OptionalModule() {
        super("OptionalModule", ModuleVersion.version);
    }

    @Override
    public void setupModule(SetupContext context) {
        super.setupModule(context);
        context.addTypeModifier(new OptionalTypeModifier());
        context.addSerializers(new OptionalSerializerResolver());
        context.addDeserializers(new OptionalDeserializerResolver());
    }
}
