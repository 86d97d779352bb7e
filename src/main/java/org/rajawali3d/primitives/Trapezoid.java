package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A trapezoid with a full-width base and a top half as wide, in width x height, extruded in
 * depth.
 */
public class Trapezoid extends Object3D {

    public Trapezoid(float width, float height, float depth) {
        super();
        Shapes.extrude(this, width, height, depth,
                new float[] { -1, -1, 1, -1, 0.5f, 1, -0.5f, 1 });
    }
}
