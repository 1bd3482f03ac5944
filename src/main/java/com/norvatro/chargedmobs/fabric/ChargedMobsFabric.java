package com.norvatro.chargedmobs.fabric;

import com.norvatro.chargedmobs.ChargedMobs;

import net.fabricmc.api.ModInitializer;

/** The main entrypoint named in fabric.mod.json. */
public class ChargedMobsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // All shared setup runs in the common ChargedMobs.init.
        ChargedMobs.init();
    }
}
