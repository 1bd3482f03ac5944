/*
 * Finds the config directory by reflection: the current Architectury target names a package under
 * com.norvatro.chargedmobs, so a target of "fabric" loads
 * com.norvatro.chargedmobs.fabric.ChargedMobsPlatformImpl, and that class's static no-argument
 * getConfigDirectory is invoked with a null receiver.
 */
package com.norvatro.chargedmobs;

import architectury_inject_chargedmobs_common_4cd7f9a9220b4b43bf7486e8e7076322_ffcfb9834d0fdf7819243e95b11f3fc3144357f508d07cc0c7941f1494b3d7bdChargedMobscommon211devjar.PlatformMethods;

import java.nio.file.Path;

/** Architectury's expect-platform convention: calls the platform's ChargedMobsPlatformImpl. */
public final class ChargedMobsPlatform {
    public static Path getConfigDirectory() {
        try {
            return (Path) Class.forName("com.norvatro.chargedmobs." + PlatformMethods.getCurrentTarget() + ".ChargedMobsPlatformImpl")
                .getMethod("getConfigDirectory").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any failure to find or call that class or method is rethrown unchecked, with its
            // cause kept.
            throw new IllegalStateException(e);
        }
    }
}
