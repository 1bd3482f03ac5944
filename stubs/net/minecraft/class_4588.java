package net.minecraft;

/** Stand-in for Minecraft's vertex consumer: what is drawn to it lands in its layer. */
public record class_4588(class_1921 layer) {
}
