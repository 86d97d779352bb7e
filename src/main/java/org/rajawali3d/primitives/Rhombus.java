package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A rhombus (corners at the middle of each side of width x height), extruded in depth.
 */
public class Rhombus extends Object3D {

    public Rhombus(float width, float height, float depth) {
        super();
        Shapes.extrude(this, width, height, depth, new float[] { 0, -1, 1, 0, 0, 1, -1, 0 });
    }
}
