package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's entity type: here it also lists the attributes its mobs get. */
public class class_1299<T extends class_1309> {
    final List<class_1320> attributes;

    public class_1299(List<class_1320> attributes) {
        this.attributes = attributes;
    }
}
