package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A parallelogram leaning right, in width x height, extruded in depth.
 */
public class Parallelogram extends Object3D {

    public Parallelogram(float width, float height, float depth) {
        super();
        Shapes.extrude(this, width, height, depth,
                new float[] { -1, -1, 0.5f, -1, 1, 1, -0.5f, 1 });
    }
}
