/*
 * Runs the game's Main with the mod loaded and reads what it prints, or calls ChargedHelper
 * directly; config/chargedmobs.json under the working directory is shared by all tests, so each
 * one writes or deletes it before starting the game.
 */
package com.norvatro.chargedmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvatro.chargedmobs.config.ModConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** In the mod's package, so that it sees the classes with the mixins applied. */
class ChargedMobsTest {
    private static final Path CONFIG = Path.of("config/chargedmobs.json");

    /** Runs the stand-in game with a config for the zombie and the husk; a block of output a mob. */
    private static String[] play(String... mobs) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        // With healthAdd 10 and healthMul 0.5, the zombie's max health is (20 + 10) x (1 + 0.5) =
        // 45, which configuredMobsGetTheirModifiersWhenCreated checks.
        Files.writeString(CONFIG, "{\"healthAdd\": {\"minecraft:zombie\": 10}, \"healthMul\": {\"minecraft:zombie\": 0.5},"
            + " \"armorMul\": {\"minecraft:zombie\": null}, \"damageAdd\": {\"minecraft:husk\": 0}}");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Main.main(mobs);
        System.setOut(out);
        // Splits only at newlines not followed by a space, so each block begins with an unindented
        // "id health" line and keeps its indented attribute and draw lines; the zombie's block
        // therefore ends at its draw line.
        return printed.toString().split("\n(?! )");
    }

    @Test
    void startCreatesMissingConfigThenLoadsPartialOne() throws IOException {
        // With no file present, starting the game must create one that holds every map, each
        // empty.
        Files.deleteIfExists(CONFIG);
        Main.main(new String[0]);
        assertTrue(Files.readString(CONFIG).contains("\"spawnReinforcementsAdd\": {}"));
        Files.writeString(CONFIG, "{\"healthAdd\": {\"minecraft:zombie\": 10}}");
        // Loading again reads the partial file, and the maps it omits keep their empty defaults
        // rather than becoming null.
        ChargedMobs.init();
        assertEquals(10, ChargedMobs.getConfig().healthAdd.get("minecraft:zombie"));
        assertTrue(ChargedMobs.getConfig().damageMul.isEmpty());
    }

    @Test
    void configuredMobsGetTheirModifiersWhenCreated() throws IOException {
        String[] mobs = play("minecraft:zombie", "minecraft:husk");
        assertTrue(mobs[0].startsWith("minecraft:zombie health 45.0\n  max_health 45.0\n"));
        // The null armor multiplier must leave armor at its base value of 0.0.
        assertTrue(mobs[0].contains("  armor 0.0\n"));
        assertTrue(mobs[1].startsWith("minecraft:husk health 20.0\n  max_health 20.0\n"));
    }

    @Test
    void chargedMobsAreDrawnWithTheOverlay() throws IOException {
        String[] mobs = play("minecraft:zombie", "minecraft:pig");
        assertTrue(mobs[0].endsWith("0.0\n  draw class_1921[name=energy_swirl, texture=minecraft:textures/entity/creeper/creeper_armor.png,"
            + " x=0.005, y=0.005] colour 0.5 0.5 0.5 1.0"));
        // The pig has no config entry, so its block must have no draw line.
        assertFalse(mobs[1].contains("draw"));
    }

    /** Health moves with max health, down to 0, and applying again changes nothing. */
    @Test
    void healthFollowsMaxHealthOnce() {
        ChargedMobs.init();
        ModConfig config = new ModConfig();
        config.healthMul.put("test:mob", -0.5);
        class_1299<class_1309> type = class_2378.method_10230(class_7923.field_41177, class_2960.method_12829("test:mob"),
            new class_1299<>(List.of(class_5134.field_23716)));
        // Each pair is health before and after: healthMul -0.5 halves max health from 20 to 10, so
        // full health 20 becomes 10, 15 drops by the same 10 to 5, and 5 stops at 0 instead of -5.
        for (float[] healthBeforeAndAfter : new float[][] {{20, 10}, {15, 5}, {5, 0}}) {
            class_1309 mob = new class_1309(type);
            mob.method_6033(healthBeforeAndAfter[0]);
            ChargedHelper.applyAttributeModifiers(mob, config, "test:mob");
            ChargedHelper.applyAttributeModifiers(mob, config, "test:mob");
            assertEquals(healthBeforeAndAfter[1], mob.method_6032());
        }
    }
}
