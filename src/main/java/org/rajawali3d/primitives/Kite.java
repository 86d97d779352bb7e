package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A kite, widest a quarter of the height below its top, in width x height, extruded in
 * depth.
 */
public class Kite extends Object3D {

    public Kite(float width, float height, float depth) {
        super();
        Shapes.extrude(this, width, height, depth, new float[] { 0, -1, 1, 0.5f, 0, 1, -1, 0.5f });
    }
}
