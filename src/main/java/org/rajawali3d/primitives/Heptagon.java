/*
 * Generates the side walls of an open seven-sided prism as mesh data. The constructor stores the
 * sizes and flags, then calls init. init lays out a top ring and a bottom ring of seven vertices
 * and joins each pair of neighbouring columns with two triangles. It snaps the normals to axes,
 * optionally adds UVs and white colors, and calls setData.
 */
package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A seven sided 3D shape where all of the sides are of the same length
 */
public class Heptagon extends Object3D {

    /**
     * Float pi, so angles stay float until Math.cos and Math.sin widen them.
     */
    private final float PI = 3.1415927f;

    /**
     * Rings sit at plus and minus mLength / 4, so a length of 4 gives y = 1 and y = -1.
     */
    private float mLength;
    private float mRadius;

    private int mNumberOfSides;

    private boolean mCreateTextureCoords;
    private boolean mCreateVertexColorBuffer;

    /**
     * Fields are assigned before init because init reads all of them; createVBOs is not stored and
     * only reaches setData.
     */
    public Heptagon(float length, float radius, boolean createTextureCoordinates,
            boolean createVertexColorBuffer, boolean createVBOs) {
        super();
        mLength = length;
        mRadius = radius;
        mNumberOfSides = 7;
        mCreateTextureCoords = createTextureCoordinates;
        mCreateVertexColorBuffer = createVertexColorBuffer;
        setDoubleSided(true);
        setBackSided(true);
        init(createVBOs);
    }

    public Heptagon(float length, float radius) {
        this(length, radius, true, false, true);
    }

    protected void init(boolean createVBOs) {
        float normalPosition = 1f;

        // Fourteen vertices of three floats each: the top ring fills slots 0 to 6 and the bottom
        // ring fills 7 to 13.
        float[] vertices = new float[6 * mNumberOfSides];
        float[] normals = new float[6 * mNumberOfSides];
        float[] textureCoords = null;
        float[] colors = null;
        // Side i becomes (i, i+1, 8+i) and (8+i, 7+i, i), and the last side wraps round to 6, 0, 7
        // and 7, 13, 6.
        int[] indices = { 0, 1, 8, 8, 7, 0, 1, 2, 9, 9, 8, 1, 2, 3, 10, 10, 9, 2, 3, 4, 11, 11,
                10, 3, 4, 5, 12, 12, 11, 4, 5, 6, 13, 13, 12, 5, 6, 0, 7, 7, 13, 6, };

        // -- first create the vertices
        int j = 0;
        float yPos = mLength * 0.25f;
        for (int i = 0; i < mNumberOfSides; ++i) {
            // get the angle
            float verAngle = 2.0f * PI * i / mNumberOfSides;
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

            // Normals snap to an axis by the sign of z. Only an exact zero, as at i = 0 where the
            // sine is 0, gets +x; with mRadius 0 all fourteen do.
            if (z == 0) {
                normals[j] = normalPosition;
                normals[j + 1] = 0;
                normals[j + 2] = 0;
                normals[j + (3 * mNumberOfSides)] = normalPosition;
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

            j += 3;
        }

        // A fixed table that does not depend on mRadius or mLength.
        if (mCreateTextureCoords) {
            textureCoords = new float[] { 0.0f, 0.0f, 0.0f, 0.25f, 1.0f, 0.25f, 1.0f, 0.0f, 0.0f,
                    0.25f, 0.0f, 0.5f, 1.0f, 0.5f, 1.0f, 0.25f, 0.0f, 0.5f, 0.0f, 0.75f, 1.0f,
                    0.75f, 1.0f, 0.5f, 0.0f, 0.75f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.75f, 0.0f,
                    0.0f, 0.0f, 0.25f, 1.0f, 0.25f, 1.0f, 0.0f, 0.0f, 0.25f, 0.0f, 0.5f, 1.0f, 0.5f,
                    1.0f, 0.25f, 0.0f, 0.5f, 0.0f, 0.75f, 1.0f, 0.75f, 1.0f, 0.5f, };
        }

        if (mCreateVertexColorBuffer) {
            // vertices.length counts floats, so size is 42 * 4 = 168.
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

        // Buffers that were not requested reach setData as null.
        this.setData(vertices, normals, textureCoords, colors, indices, createVBOs);
    }
}
