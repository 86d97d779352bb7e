package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * The upper half of a sphere centred on the origin, closed by its flat base disc.
 */
public class Hemisphere extends Object3D {

    public Hemisphere(float radius, int segmentsW, int segmentsH) {
        super();
        Shapes.lathe(this, segmentsW, Shapes.arc(radius, radius, 0, Math.PI / 2, segmentsH),
                Shapes.line(radius, 0, 0, 0, 1));
    }
}
