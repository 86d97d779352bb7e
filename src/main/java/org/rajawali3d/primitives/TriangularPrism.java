package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A triangle (base at the bottom, point at the top) of width x height, extruded in depth.
 */
public class TriangularPrism extends Object3D {

    public TriangularPrism(float width, float height, float depth) {
        super();
        Shapes.extrude(this, width, height, depth, new float[] { -1, -1, 1, -1, 0, 1 });
    }
}
