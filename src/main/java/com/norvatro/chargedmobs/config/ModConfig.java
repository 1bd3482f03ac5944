package com.norvatro.chargedmobs.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Per-mob attribute modifiers, each map keyed by an entity id such as "minecraft:zombie". */
public class ModConfig {
    /**
     * Pretty printing keeps the written file readable for the player to edit by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Gson fills these fields by name, so each field name is also the JSON key the player writes.
     */
    public Map<String, Double> damageMul = new HashMap<>(), damageAdd = new HashMap<>();
    public Map<String, Double> armorMul = new HashMap<>(), armorAdd = new HashMap<>();
    public Map<String, Double> toughnessMul = new HashMap<>(), toughnessAdd = new HashMap<>();
    public Map<String, Double> knockbackMul = new HashMap<>(), knockbackAdd = new HashMap<>();
    public Map<String, Double> knockbackResistanceMul = new HashMap<>(), knockbackResistanceAdd = new HashMap<>();
    public Map<String, Double> followRangeMul = new HashMap<>(), followRangeAdd = new HashMap<>();
    public Map<String, Double> healthMul = new HashMap<>(), healthAdd = new HashMap<>();
    public Map<String, Double> moveSpeedMul = new HashMap<>(), moveSpeedAdd = new HashMap<>();
    public Map<String, Double> flyingSpeedMul = new HashMap<>(), flyingSpeedAdd = new HashMap<>();
    public Map<String, Double> spawnReinforcementsMul = new HashMap<>(), spawnReinforcementsAdd = new HashMap<>();

    /**
     * Reads the file when it exists, so maps it leaves out stay empty; otherwise writes one with
     * every map empty for the player to fill in.
     */
    public static ModConfig loadConfig(File file) {
        try {
            if (file.exists()) {
                // Field initializers run before Gson fills the fields, so a map the file leaves
                // out stays an empty map rather than null.
                return GSON.fromJson(Files.readString(file.toPath()), ModConfig.class);
            }
            ModConfig config = new ModConfig();
            // The result of mkdirs is ignored; if the folder cannot be made, writeString fails
            // instead.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), GSON.toJson(config));
            return config;
        } catch (IOException e) {
            // Unchecked, so an unreadable or unwritable file stops the caller instead of giving no
            // config.
            throw new UncheckedIOException(e);
        }
    }
}
