package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A cone about the y axis: a point at +length/2 widening to a base disc of the given
 * radius at -length/2.
 */
public class Cone extends Object3D {

    public Cone(float length, float radius, int segmentsL, int segmentsC) {
        super();
        float y = length / 2;
        Shapes.lathe(this, segmentsC, Shapes.line(0, y, radius, -y, segmentsL),
                Shapes.line(radius, -y, 0, -y, 1));
    }
}
