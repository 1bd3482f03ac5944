package net.minecraft;

/** Stand-in for Minecraft's entity attribute, with the base value a mob starts at. */
public record class_1320(String name, double base) {
}
