/*
 * Adds the charged check to living entities, and when an entity is constructed and counts as
 * charged, hands it to ChargedHelper with the loaded config and its type's registry id.
 */
package com.norvatro.chargedmobs.mixin;

import com.norvatro.chargedmobs.ChargedHelper;
import com.norvatro.chargedmobs.ChargedMobs;
import com.norvatro.chargedmobs.api.ChargedEntity;

import net.minecraft.class_1309;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives configured mobs their modifiers as they are created, and tells the renderer which are
 * charged.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin implements ChargedEntity {
    @Override
    public boolean chargedMobs_1_21_4$isCharged() {
        // Only method_5864's result is passed on, so the answer comes from
        // ChargedMobs.enabledCharged for that value, not from this entity's own fields.
        return ChargedMobs.enabledCharged(((class_1309) (Object) this).method_5864());
    }

    /**
     * At the tail the constructor has finished, so the entity's attributes exist before modifiers
     * are applied.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void chargedMobs$applyModifiers(CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        if (this.chargedMobs_1_21_4$isCharged()) {
            // The key is the registry id as text, such as "minecraft:zombie".
            ChargedHelper.applyAttributeModifiers(entity, ChargedMobs.getConfig(),
                class_7923.field_41177.method_10221(entity.method_5864()).toString());
        }
    }
}
