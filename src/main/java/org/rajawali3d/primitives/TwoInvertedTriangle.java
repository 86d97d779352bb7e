package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * Two triangles meeting at their points in the middle, the upper one upside down, in
 * width x height, extruded in depth.
 */
public class TwoInvertedTriangle extends Object3D {

    public TwoInvertedTriangle(float width, float height, float depth) {
        super();
        Shapes.extrude(this, width, height, depth, new float[] { -1, -1, 1, -1, 0, 0 },
                new float[] { 0, 0, 1, 1, -1, 1 });
    }
}
