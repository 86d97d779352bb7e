/*
 * Builds the side walls of an open six-sided prism as mesh data. The constructor stores the sizes
 * and flags before calling init. init builds a top and a bottom ring of six vertices and stitches
 * neighbouring columns into two triangles each. It snaps each normal to an axis, optionally adds a
 * UV table and white colors, and passes the result to setData.
 */
package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A six sided 3D shape where all of the sides are of the same length
 */
public class Hexagon extends Object3D {

    private final float PI = 3.1415927f;

    /**
     * Used as mLength / 4, so a length of 4 puts the rings at y = 1 and y = -1.
     */
    private float mLength;
    private float mRadius;

    private int mNumberOfSides;

    private boolean mCreateTextureCoords;
    private boolean mCreateVertexColorBuffer;

    /**
     * init reads every field, so all of them are set before it runs; createVBOs goes straight
     * through to setData.
     */
    public Hexagon(float length, float radius, boolean createTextureCoordinates,
            boolean createVertexColorBuffer, boolean createVBOs) {
        super();
        mLength = length;
        mRadius = radius;
        mNumberOfSides = 6;
        mCreateTextureCoords = createTextureCoordinates;
        mCreateVertexColorBuffer = createVertexColorBuffer;
        setDoubleSided(true);
        setBackSided(true);
        init(createVBOs);
    }

    /**
     * Defaults: UVs on, vertex colors off, VBOs on.
     */
    public Hexagon(float length, float radius) {
        this(length, radius, true, false, true);
    }

    protected void init(boolean createVBOs) {
        float normalPosition = 1f;

        // Twelve vertices of three floats each; the top ring is vertices 0 to 5 and the bottom
        // ring is 6 to 11.
        float[] vertices = new float[6 * mNumberOfSides];
        float[] normals = new float[6 * mNumberOfSides];
        float[] textureCoords = null;
        float[] colors = null;
        // Side i gives (i, i+1, 7+i) and (7+i, 6+i, i), and the last side wraps to 5, 0, 6 and 6,
        // 11, 5.
        int[] indices = { 0, 1, 7, 7, 6, 0, 1, 2, 8, 8, 7, 1, 2, 3, 9, 9, 8, 2, 3, 4, 10, 10, 9,
                3, 4, 5, 11, 11, 10, 4, 5, 0, 6, 6, 11, 5, };

        // -- first create the vertices
        int j = 0;
        float yPos = mLength * 0.25f;
        for (int i = 0; i < mNumberOfSides; ++i) {
            // get the angle
            float verAngle = 2.0f * PI * i / mNumberOfSides;
            // At i = 1 the point lies about 1.047 radians round a circle of radius mRadius in the
            // XZ plane.
            float x = mRadius * (float) Math.cos(verAngle);
            float z = mRadius * (float) Math.sin(verAngle);

            float y1 = yPos;
            float y2 = -yPos;

            // top vertex
            vertices[j] = x;
            vertices[j + 1] = y1;
            vertices[j + 2] = z;

            // bottom vertex
            vertices[j + (3 * mNumberOfSides)] = x;
            vertices[j + 1 + (3 * mNumberOfSides)] = y2;
            vertices[j + 2 + (3 * mNumberOfSides)] = z;

            // Normals are snapped to axes by the sign of z. For i = 0 and i = 3 the float sine is
            // only nearly 0, so those two vertices face along x, outwards by the sign of x.
            if (Math.abs(z) < 1e-5f) {
                normals[j] = Math.signum(x) * normalPosition;
                normals[j + 1] = 0;
                normals[j + 2] = 0;
                normals[j + (3 * mNumberOfSides)] = Math.signum(x) * normalPosition;
                normals[j + 1 + (3 * mNumberOfSides)] = 0;
                normals[j + 2 + (3 * mNumberOfSides)] = 0;
            } else if (z > 0) {
                normals[j] = 0;
                normals[j + 1] = 0;
                normals[j + 2] = normalPosition;
                normals[j + (3 * mNumberOfSides)] = 0;
                normals[j + 1 + (3 * mNumberOfSides)] = 0;
                normals[j + 2 + (3 * mNumberOfSides)] = normalPosition;
            } else if (z < 0) {
                normals[j] = 0;
                normals[j + 1] = 0;
                normals[j + 2] = -normalPosition;
                normals[j + (3 * mNumberOfSides)] = 0;
                normals[j + 1 + (3 * mNumberOfSides)] = 0;
                normals[j + 2 + (3 * mNumberOfSides)] = -normalPosition;
            }

            // j tracks the float offset of top vertex i.
            j += 3;
        }

        if (mCreateTextureCoords) {
            textureCoords = new float[] { 0.0f, 0.0f, 0.5f, 0.0f, 0.5f, 1.0f, 0.0f, 1.0f, 0.5f,
                    0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.5f, 1.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.5f, 1.0f,
                    0.0f, 1.0f, 0.5f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.5f, 1.0f, 0.0f, 0.0f, 0.5f,
                    0.0f, 0.5f, 1.0f, 0.0f, 1.0f, 0.5f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.5f, 1.0f, };
        }

        if (mCreateVertexColorBuffer) {
            // A float count, so size is 36 * 4 = 144.
            int numVertices = vertices.length;
            int size = numVertices * 4;
            colors = new float[size];

            for (int i = 0; i < size; i += 4) {
                colors[i] = 1;
                colors[i + 1] = 1;
                colors[i + 2] = 1;
                colors[i + 3] = 1;
            }
        }

        // Buffers that were not requested are handed to setData as null.
        this.setData(vertices, normals, textureCoords, colors, indices, createVBOs);
    }
}
