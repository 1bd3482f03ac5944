/*
 * Draws an extra layer over living entities whose ChargedEntity flag is set. The layer reuses the
 * parent renderer's model and a texture whose offset scrolls with the entity's age. The three
 * protected getters supply the texture, the model and the horizontal offset, so subclasses can
 * replace them.
 */
package com.norvatro.chargedmobs.client.render.entity.feature;

import com.norvatro.chargedmobs.api.ChargedEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_583;

public class ChargedFeatureRenderer extends class_3887<class_1309, class_583<class_1309>> {
    private final class_583<class_1309> model;
    private static final class_2960 SKIN = class_2960.method_12829("textures/entity/creeper/creeper_armor.png");

    public ChargedFeatureRenderer(class_3883<class_1309, class_583<class_1309>> context) {
        super(context);
        // The model is taken once from the context at construction and reused for every frame.
        this.model = context.method_4038();
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumerProvider, int light, class_1309 entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        // The cast requires every entity rendered through this layer to implement ChargedEntity,
        // otherwise a ClassCastException is thrown.
        if (((ChargedEntity) entity).chargedMobs_1_21_4$isCharged()) {
            // Adding tickDelta to the tick counter makes the scroll move smoothly between ticks.
            float age = entity.field_6012 + tickDelta;
            class_583<class_1309> entityModel = this.getEnergySwirlModel();
            entityModel.method_2816(entity, limbAngle, limbDistance, tickDelta);
            this.method_17165().method_17081(entityModel);
            // Both texture offsets wrap into [0, 1). For example, at age 250.5 the value is 2.505
            // % 1.0, which gives 0.505 for both axes, since getEnergySwirlX uses the same 0.01
            // factor.
            class_4588 vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23018(this.getEnergySwirlTexture(), this.getEnergySwirlX(age) % 1.0f, age * 0.01f % 1.0f));
            entityModel.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
            // The colour arguments 0.5, 0.5, 0.5 halve the red, green and blue channels, and alpha
            // stays at 1.0.
            entityModel.method_2828(matrices, vertexConsumer, light, class_4608.field_21444, 0.5f, 0.5f, 0.5f, 1.0f);
        }
    }

    /**
     * Subclasses can override this to change the horizontal scroll speed, and the result is
     * wrapped with % 1.0 where it is used.
     */
    protected float getEnergySwirlX(float partialAge) {
        return partialAge * 0.01f;
    }

    protected class_2960 getEnergySwirlTexture() {
        return SKIN;
    }

    protected class_583<class_1309> getEnergySwirlModel() {
        return this.model;
    }
}
