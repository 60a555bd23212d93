// Stand-in for the host (Minecraft 1.20.1): how two shapes combine (the union is the one used).
package net.minecraft.world.phys.shapes;

public final class BooleanOp {
    public static final BooleanOp f_82695_ = new BooleanOp();

    private BooleanOp() {
    }
}
