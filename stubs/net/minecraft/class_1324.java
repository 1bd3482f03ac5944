package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for Minecraft's attribute instance: a base value and its modifiers by UUID. */
public class class_1324 {
    private final double base;
    private final Map<UUID, class_1322> modifiers = new HashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier " + modifier.id() + " is already applied");
        }
    }

    public void method_6200(UUID id) {
        modifiers.remove(id);
    }

    /** (base + each addition) x each (1 + multiplier). */
    public double method_6194() {
        double sum = base;
        double product = 1;
        for (class_1322 modifier : modifiers.values()) {
            if (modifier.operation() == class_1322.class_1323.field_6328) {
                sum += modifier.value();
            } else {
                product *= 1 + modifier.value();
            }
        }
        // The result is not clamped to the attribute's range, unlike Minecraft, which clamps the
        // computed value.
        return sum * product;
    }
}
