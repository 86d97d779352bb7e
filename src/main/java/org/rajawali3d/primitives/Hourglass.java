package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * Two cones joined at their points: the radius goes from the top disc at +length/2 to
 * nothing at the middle and back to the bottom disc at -length/2.
 */
public class Hourglass extends Object3D {

    public Hourglass(float length, float radius, int segmentsL, int segmentsC) {
        super();
        float y = length / 2;
        int half = (segmentsL + 1) / 2;
        Shapes.lathe(this, segmentsC, Shapes.line(0, y, radius, y, 1),
                Shapes.line(radius, y, 0, 0, half), Shapes.line(0, 0, radius, -y, half),
                Shapes.line(radius, -y, 0, -y, 1));
    }
}
