/*
 * Fabric's platform implementation, found by name from ChargedMobsPlatform, returning Fabric
 * Loader's config directory.
 */
package com.norvatro.chargedmobs.fabric;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ChargedMobsPlatformImpl {
    public static Path getConfigDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }
}
