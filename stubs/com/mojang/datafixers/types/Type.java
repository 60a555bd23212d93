// Stand-in for the host (DataFixerUpper): only the type exists; callers pass null.
package com.mojang.datafixers.types;

/**
 * Empty and concrete here; the real class is abstract, with many methods.
 */
public class Type<A> {
}
