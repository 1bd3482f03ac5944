package net.minecraft.client.main;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for the game: starts the mods. */
public class Main {
    public static void main(String[] args) {
        for (ModInitializer initializer : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            initializer.onInitialize();
        }
    }
}
