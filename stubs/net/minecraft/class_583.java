package net.minecraft;

/** Stand-in for Minecraft's entity model: drawing prints the layer and colour. */
public class class_583<T> {
    /**
     * These three methods have empty bodies here, unlike Minecraft's models, whose methods update
     * part poses.
     */
    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {
    }

    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    public void method_17081(class_583<T> model) {
    }

    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        System.out.println("  draw " + vertices.layer() + " colour " + red + " " + green + " " + blue + " " + alpha);
    }
}
