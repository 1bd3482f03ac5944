package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's living entity: its type's attributes, and health starting at max. */
public class class_1309 {
    public int field_6012;
    private final class_1299<?> type;
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private float health;

    public class_1309(class_1299<?> type) {
        this.type = type;
        for (class_1320 attribute : type.attributes) {
            attributes.put(attribute, new class_1324(attribute.base()));
        }
        this.health = (float) method_5996(class_5134.field_23716).method_6194();
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        // Stores any value unclamped, unlike Minecraft, which clamps health between 0 and max
        // health.
        this.health = health;
    }
}
