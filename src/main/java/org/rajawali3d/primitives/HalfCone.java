package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A half cone: a cone cut halfway along its length (a frustum), with a top disc of half
 * the radius at +length/2 and a base disc of the given radius at -length/2.
 */
public class HalfCone extends Object3D {

    public HalfCone(float length, float radius, int segmentsL, int segmentsC) {
        super();
        float y = length / 2, top = radius / 2;
        Shapes.lathe(this, segmentsC, Shapes.line(0, y, top, y, 1),
                Shapes.line(top, y, radius, -y, segmentsL), Shapes.line(radius, -y, 0, -y, 1));
    }
}
