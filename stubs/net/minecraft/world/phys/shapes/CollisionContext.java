// Stand-in for the host (Minecraft 1.20.1): who asks for a shape; no entity here.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return new CollisionContext() {
        };
    }
}
