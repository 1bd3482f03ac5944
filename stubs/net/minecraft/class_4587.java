package net.minecraft;

/** Stand-in for Minecraft's matrix stack; nothing here transforms vertices. */
public class class_4587 {
}
