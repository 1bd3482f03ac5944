package com.norvatro.chargedmobs.api;

/** Added to every living entity by a mixin, so the renderer can ask whether to draw the overlay. */
public interface ChargedEntity {
    /**
     * Prefixed because the mixin adds it to the entity class itself, where other names could
     * clash.
     */
    boolean chargedMobs_1_21_4$isCharged();
}
