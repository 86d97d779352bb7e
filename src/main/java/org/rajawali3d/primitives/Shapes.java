package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * Geometry shared by the app's own primitives: solids of revolution about the y axis (lathe)
 * and convex outlines extruded along z (extrude). Both set vertices, normals, texture
 * coordinates and indices on the given object.
 */
final class Shapes {

    private Shapes() {
    }

    /** Profile rows (r, y, normal r, normal y) on a straight line, normal facing the outside. */
    static float[] line(float r0, float y0, float r1, float y1, int steps) {
        float[] s = new float[4 * (steps + 1)];
        for (int k = 0; k <= steps; k++) {
            s[4 * k] = r0 + (r1 - r0) * k / steps;
            s[4 * k + 1] = y0 + (y1 - y0) * k / steps;
            s[4 * k + 2] = y0 - y1;
            s[4 * k + 3] = r1 - r0;
        }
        return s;
    }

    /** Profile rows on the ellipse r = a sin t, y = b cos t, for t from t0 to t1. */
    static float[] arc(float a, float b, double t0, double t1, int steps) {
        float[] s = new float[4 * (steps + 1)];
        for (int k = 0; k <= steps; k++) {
            double t = t0 + (t1 - t0) * k / steps;
            s[4 * k] = a * (float) Math.sin(t);
            s[4 * k + 1] = b * (float) Math.cos(t);
            s[4 * k + 2] = b * (float) Math.sin(t);
            s[4 * k + 3] = a * (float) Math.cos(t);
        }
        return s;
    }

    /** Turns profile strips, given top to bottom, around the y axis in segC segments. */
    static void lathe(Object3D o, int segC, float[]... strips) {
        int cols = segC + 1, rows = 0, quads = 0;
        for (float[] s : strips) {
            rows += s.length / 4;
            quads += s.length / 4 - 1;
        }
        float[] v = new float[3 * rows * cols], n = new float[v.length];
        float[] t = new float[2 * rows * cols];
        int[] idx = new int[6 * quads * segC];
        int row = 0, q = 0;
        for (float[] s : strips) {
            for (int k = 0; k < s.length; k += 4, row++) {
                float len = (float) Math.hypot(s[k + 2], s[k + 3]);
                for (int j = 0; j < cols; j++) {
                    double a = 2 * Math.PI * j / segC;
                    float c = (float) Math.cos(a), z = (float) -Math.sin(a);
                    int i = row * cols + j;
                    v[3 * i] = s[k] * c;
                    v[3 * i + 1] = s[k + 1];
                    v[3 * i + 2] = s[k] * z;
                    n[3 * i] = s[k + 2] / len * c;
                    n[3 * i + 1] = s[k + 3] / len;
                    n[3 * i + 2] = s[k + 2] / len * z;
                    t[2 * i] = (float) j / segC;
                    t[2 * i + 1] = (float) row / (rows - 1);
                    if (k > 0 && j < segC) {
                        int b = i - cols;
                        idx[q++] = i;
                        idx[q++] = i + 1;
                        idx[q++] = b + 1;
                        idx[q++] = i;
                        idx[q++] = b + 1;
                        idx[q++] = b;
                    }
                }
            }
        }
        o.setData(v, n, t, null, idx, true);
    }

    /**
     * Extrudes convex outlines, corners (x, y) counter-clockwise in -1..1, to width x height x
     * depth: a front face, a back face and one flat side per edge.
     */
    static void extrude(Object3D o, float width, float height, float depth, float[]... polys) {
        int nv = 0, ni = 0;
        for (float[] p : polys) {
            nv += 3 * p.length;
            ni += 6 * (p.length / 2 - 2) + 3 * p.length;
        }
        float[] v = new float[3 * nv], n = new float[3 * nv], t = new float[2 * nv];
        int[] idx = new int[ni];
        int b = 0, q = 0;
        float w = width / 2, h = height / 2, d = depth / 2;
        for (float[] p : polys) {
            int c = p.length / 2;
            for (int i = 0; i < c; i++) {
                int i2 = (i + 1) % c;
                float x = p[2 * i], y = p[2 * i + 1], x2 = p[2 * i2], y2 = p[2 * i2 + 1];
                float ex = (x2 - x) * w, ey = (y2 - y) * h, len = (float) Math.hypot(ex, ey);
                int f = b + i, k = b + c + i, s = b + 2 * c + 4 * i;
                float[] corners = { x, y, d, 0, 0, 1, (x + 1) / 2, (1 - y) / 2, x, y, -d, 0, 0, -1,
                        (1 - x) / 2, (1 - y) / 2, x, y, d, ey / len, -ex / len, 0, 0, 0, x2, y2, d,
                        ey / len, -ex / len, 0, 1, 0, x2, y2, -d, ey / len, -ex / len, 0, 1, 1, x,
                        y, -d, ey / len, -ex / len, 0, 0, 1 };
                int[] at = { f, k, s, s + 1, s + 2, s + 3 };
                for (int m = 0; m < 6; m++) {
                    int a = at[m], e = 8 * m;
                    v[3 * a] = corners[e] * w;
                    v[3 * a + 1] = corners[e + 1] * h;
                    v[3 * a + 2] = corners[e + 2];
                    System.arraycopy(corners, e + 3, n, 3 * a, 3);
                    System.arraycopy(corners, e + 6, t, 2 * a, 2);
                }
                if (i > 1) {
                    int[] tris = { b, f - 1, f, b + c, k, k - 1 };
                    System.arraycopy(tris, 0, idx, q, 6);
                    q += 6;
                }
                int[] side = { s, s + 2, s + 1, s, s + 3, s + 2 };
                System.arraycopy(side, 0, idx, q, 6);
                q += 6;
            }
            b += 6 * c;
        }
        o.setData(v, n, t, null, idx, true);
    }
}
