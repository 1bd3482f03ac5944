/*
 * Loads the mod's configuration and decides whether an entity type has any configured attribute
 * change. init reads chargedmobs.json from the platform config directory into a static field.
 * getConfig returns that field, and enabledCharged uses it directly, so init has to run before
 * enabledCharged is called.
 */
package com.norvatro.chargedmobs;

import com.norvatro.chargedmobs.config.ModConfig;

import java.io.File;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ChargedMobs {
    public static final String MOD_ID = "chargedmobs";
    private static ModConfig config;

    public static void init() {
        config = ModConfig.loadConfig(
            new File(ChargedMobsPlatform.getConfigDirectory() + "/chargedmobs.json")
        );
    }

    public static ModConfig getConfig() {
        return config;
    }

    public static boolean enabledCharged(class_1299<?> entityType) {
        // The type is turned into its registry identifier, whose string form is matched against
        // the config map keys.
        class_2960 id = class_7923.field_41177.method_10221(entityType);
        ModConfig config = getConfig();

        // 检查所有可能的属性修改
        return isChargedInMap(id, config.damageMul) ||
               isChargedInMap(id, config.damageAdd) ||
               isChargedInMap(id, config.armorMul) ||
               isChargedInMap(id, config.armorAdd) ||
               isChargedInMap(id, config.toughnessMul) ||
               isChargedInMap(id, config.toughnessAdd) ||
               isChargedInMap(id, config.knockbackMul) ||
               isChargedInMap(id, config.knockbackAdd) ||
               isChargedInMap(id, config.knockbackResistanceMul) ||
               isChargedInMap(id, config.knockbackResistanceAdd) ||
               isChargedInMap(id, config.followRangeMul) ||
               isChargedInMap(id, config.followRangeAdd) ||
               isChargedInMap(id, config.healthMul) ||
               isChargedInMap(id, config.healthAdd) ||
               isChargedInMap(id, config.moveSpeedMul) ||
               isChargedInMap(id, config.moveSpeedAdd) ||
               isChargedInMap(id, config.flyingSpeedMul) ||
               isChargedInMap(id, config.flyingSpeedAdd) ||
               isChargedInMap(id, config.spawnReinforcementsMul) ||
               isChargedInMap(id, config.spawnReinforcementsAdd);
    }

    /**
     * Only the presence of the key matters, so an entry with value 0 still enables the type.
     */
    private static boolean isChargedInMap(class_2960 id, Map<String, Double> configMap) {
        return configMap.containsKey(id.toString());
    }
}
