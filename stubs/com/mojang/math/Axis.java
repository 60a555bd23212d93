// Stand-in for the host (Minecraft 1.20.1): axis rotations as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

/**
 * Four constants here; the real interface also has XN and YN.
 */
@FunctionalInterface
public interface Axis {
    /** XP: positive X. */
    Axis f_252529_ = radians -> new Quaternionf().rotationX(radians);
    /** YP: positive Y. */
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);
    /** ZP: positive Z. */
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);
    /** ZN: negative Z. */
    Axis f_252393_ = radians -> new Quaternionf().rotationZ(-radians);

    Quaternionf rotation(float radians);

    /** rotationDegrees. */
    default Quaternionf m_252977_(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
