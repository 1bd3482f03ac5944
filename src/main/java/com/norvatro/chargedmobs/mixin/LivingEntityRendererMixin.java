/*
 * Hooks the end of the living entity renderer's constructor to add one ChargedFeatureRenderer,
 * giving it the renderer itself as its context; the shadowed method_4046 lets the mixin call the
 * renderer's protected feature-adding method.
 */
package com.norvatro.chargedmobs.mixin;

import com.norvatro.chargedmobs.client.render.entity.feature.ChargedFeatureRenderer;

import net.minecraft.class_1309;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Every living entity renderer gets the overlay; the feature itself skips uncharged entities. */
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin {
    @Shadow
    protected abstract boolean method_4046(class_3887<class_1309, class_583<class_1309>> feature);

    /**
     * Unchecked because the compiler cannot verify the cast through Object to the context type
     * with class_1309 and class_583 arguments.
     */
    @SuppressWarnings("unchecked")
    @Inject(method = "<init>", at = @At("TAIL"))
    private void chargedMobs$addFeature(CallbackInfo ci) {
        this.method_4046(new ChargedFeatureRenderer((class_3883<class_1309, class_583<class_1309>>) (Object) this));
    }
}
