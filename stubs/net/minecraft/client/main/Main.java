package net.minecraft.client.main;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

/** Stand-in for the game: starts the mods, then creates, prints and renders a mob for each id. */
public class Main {
    public static void main(String[] args) {
        for (ModInitializer initializer : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            initializer.onInitialize();
        }
        List<class_1320> attributes = List.of(class_5134.field_23716, class_5134.field_23717, class_5134.field_23718,
            class_5134.field_23719, class_5134.field_23720, class_5134.field_23721, class_5134.field_23722,
            class_5134.field_23724, class_5134.field_23725, class_5134.field_23727);
        for (String id : args) {
            class_1309 mob = new class_1309(class_2378.method_10230(class_7923.field_41177, class_2960.method_12829(id), new class_1299<>(attributes)));
            System.out.println(id + " health " + mob.method_6032());
            for (class_1320 attribute : attributes) {
                System.out.println("  " + attribute.name() + " " + mob.method_5996(attribute).method_6194());
            }
            // A new renderer is built for each mob, unlike the game, which keeps one renderer per
            // entity type.
            new class_922<>(new class_583<class_1309>()).method_4054(mob, 0, 0.5f, new class_4587(), class_4588::new, 15728880);
        }
    }
}
