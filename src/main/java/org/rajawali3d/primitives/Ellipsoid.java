package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A sphere of the given radius stretched to 1.5 times that radius along the y axis.
 */
public class Ellipsoid extends Object3D {

    public Ellipsoid(float radius, int segmentsW, int segmentsH) {
        super();
        Shapes.lathe(this, segmentsW, Shapes.arc(radius, radius * 1.5f, 0, Math.PI, segmentsH));
    }
}
