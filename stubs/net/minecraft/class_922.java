package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's living entity renderer: draws each of its features over the entity. */
public class class_922<T extends class_1309, M extends class_583<T>> implements class_3883<T, M> {
    private final M model;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    public class_922(M model) {
        this.model = model;
    }

    @Override
    public M method_4038() {
        return model;
    }

    protected boolean method_4046(class_3887<T, M> feature) {
        return features.add(feature);
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        for (class_3887<T, M> feature : features) {
            // Draws only the features and passes 0 for the angles, whereas Minecraft also draws
            // the model itself.
            feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, tickDelta, entity.field_6012 + tickDelta, 0, 0);
        }
    }
}
