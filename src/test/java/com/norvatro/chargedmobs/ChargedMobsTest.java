package com.norvatro.chargedmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** In the mod's package, so that it sees the classes with the mixins applied. */
class ChargedMobsTest {
    private static final Path CONFIG = Path.of("config/chargedmobs.json");

    @Test
    void startCreatesMissingConfigThenLoadsPartialOne() throws IOException {
        Files.deleteIfExists(CONFIG);
        Main.main(new String[0]);
        assertTrue(Files.readString(CONFIG).contains("\"spawnReinforcementsAdd\": {}"));
        Files.writeString(CONFIG, "{\"healthAdd\": {\"minecraft:zombie\": 10}}");
        ChargedMobs.init();
        assertEquals(10, ChargedMobs.getConfig().healthAdd.get("minecraft:zombie"));
        assertTrue(ChargedMobs.getConfig().damageMul.isEmpty());
    }
}
