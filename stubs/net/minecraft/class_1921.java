package net.minecraft;

/** Stand-in for Minecraft's render layer: its name, texture and texture offsets. */
public record class_1921(String name, class_2960 texture, float x, float y) {
    public static class_1921 method_23018(class_2960 texture, float x, float y) {
        return new class_1921("energy_swirl", texture, x, y);
    }
}
