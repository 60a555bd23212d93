// Stand-in for the host (Minecraft 1.20.1): the six directions.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y),
    UP(0, 1, 0, Axis.Y),
    NORTH(0, 0, -1, Axis.Z),
    SOUTH(0, 0, 1, Axis.Z),
    WEST(-1, 0, 0, Axis.X),
    EAST(1, 0, 0, Axis.X);

    /** Horizontal directions in the order of their y rotation: 0, 90, 180, 270 degrees. */
    private static final Direction[] BY_Y_ROT = {SOUTH, WEST, NORTH, EAST};
    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final Axis axis;

    Direction(int stepX, int stepY, int stepZ, Axis axis) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.axis = axis;
    }

    public int stepX() {
        return stepX;
    }

    public int stepY() {
        return stepY;
    }

    public int stepZ() {
        return stepZ;
    }

    public Direction m_122424_() {
        for (Direction direction : values()) {
            if (direction.stepX == -stepX && direction.stepY == -stepY && direction.stepZ == -stepZ) {
                return direction;
            }
        }
        throw new IllegalStateException();
    }

    /** The next horizontal direction turning clockwise seen from above: north, east, south, west. */
    public Direction m_122427_() {
        if (axis == Axis.Y) {
            throw new IllegalStateException("Unable to get clockwise facing of " + this);
        }
        return BY_Y_ROT[(yRotIndex() + 1) % 4];
    }

    public Axis m_122434_() {
        return axis;
    }

    public float m_122435_() {
        return axis == Axis.Y ? 0 : yRotIndex() * 90;
    }

    private int yRotIndex() {
        for (int i = 0; i < BY_Y_ROT.length; i++) {
            if (BY_Y_ROT[i] == this) {
                return i;
            }
        }
        return 0;
    }

    /** The horizontal direction an entity with this y rotation looks toward. */
    public static Direction fromYRot(double yRot) {
        return BY_Y_ROT[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    public enum Axis {
        X, Y, Z;

        public boolean m_122479_() {
            return this != Y;
        }
    }
}
